// Stand-in for Minecraft 1.19.4: a text box; typing goes to its end while it has the focus.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Predicate<String> filter = s -> true;
    private boolean canLoseFocus = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public void m_257771_(Component hint) { this.hint = hint; }
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94190_(boolean canLoseFocus) { this.canLoseFocus = canLoseFocus; }

    public void m_94144_(String text) {
        if (filter.test(text)) value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String m_94155_() { return value; }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean over = isMouseOver(mouseX, mouseY);
        if (over || canLoseFocus) setFocused(over);
        return over;
    }

    /** Backspace (259) deletes the last character. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_93696_() || keyCode != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_93696_()) return false;
        String typed = value + codePoint;
        // Any character is taken here, control ones too, while Minecraft accepts only allowed chat
        // characters and inserts at the cursor.
        if (typed.length() <= maxLength && filter.test(typed)) value = typed;
        return true;
    }

    @Override
    protected String describe() {
        String shown = value.isEmpty() && hint != null ? "(" + hint.getString() + ")" : "\"" + value + "\"";
        return "edit box " + shown + (m_93696_() ? " focused" : "");
    }
}
