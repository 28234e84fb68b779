// Stand-in for Minecraft 1.19.4: drawing; text is recorded on the frame, shapes draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {}

    /**
     * The colour is ignored here, unlike Minecraft, which draws the text in it.
     */
    public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        poseStack.record(x - font.width(text) / 2, y, text);
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        poseStack.record(x, y, text);
    }

    protected void m_93154_(PoseStack poseStack, int x1, int x2, int y, int color) {}

    protected void m_93222_(PoseStack poseStack, int x, int y1, int y2, int color) {}
}
