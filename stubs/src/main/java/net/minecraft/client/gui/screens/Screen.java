// Stand-in for Minecraft 1.19.4: a screen with widgets; clicks, keys and characters reach them here.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font f_96547_;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.m_86412_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack poseStack) {}

    /** Escape (256) closes the screen; other keys go to the focused widget. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, while Minecraft first asks shouldCloseOnEsc, which a screen
        // may override.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        // The first widget flagged as focused gets the key, while a Minecraft screen keeps its own
        // focused child.
        for (AbstractWidget widget : widgets)
            if (widget.m_93696_()) return widget.m_7933_(keyCode, scanCode, modifiers);
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        for (AbstractWidget widget : widgets)
            if (widget.m_93696_()) return widget.m_5534_(codePoint, modifiers);
        return false;
    }

    /** Each widget in the order it was added sees the click until one whose box holds the pointer takes it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets)
            if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    /**
     * Scrolling never reaches a widget here, while Minecraft passes it to the child under the
     * pointer.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public void m_7379_() { minecraft.m_91152_(null); }
}
