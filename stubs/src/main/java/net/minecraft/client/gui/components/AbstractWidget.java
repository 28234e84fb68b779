// Stand-in for Minecraft 1.19.4: a widget with a box and a message.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public boolean m_93696_() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible flag is checked here, while in Minecraft an inactive or hidden
        // widget is never under the pointer.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public abstract boolean m_6375_(double mouseX, double mouseY, int button);

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean m_5534_(char codePoint, int modifiers) { return false; }

    /** Records the widget's kind, box and text on the frame. */
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        poseStack.record(x, y, "[" + describe() + " " + width + "x" + height + "]");
    }

    protected abstract String describe();
}
