// Stand-in for Minecraft 1.19.4: no renderer; a frame records the text and widgets drawn on it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class PoseStack {
    public final List<String> drawn = new ArrayList<>();

    public void record(int x, int y, String what) {
        drawn.add("(" + x + "," + y + ") " + what);
    }
}
