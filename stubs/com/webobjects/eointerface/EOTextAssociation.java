// Stands in for the framework's EOTextAssociation: a text field showing the formatted value of
// its group's selected object, read-only while "enabled" is false.
package com.webobjects.eointerface;

import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class EOTextAssociation extends EOAssociation {
    private boolean usesDefaultBackgroundColors = true;

    public EOTextAssociation(JTextComponent field) {
        super(field);
    }

    public boolean canSupportValueFormatter() {
        return true;
    }

    /** Whether the field takes the look and feel's background for its editable state. */
    public void setUsesDefaultBackgroundColors(boolean usesDefaultBackgroundColors) {
        this.usesDefaultBackgroundColors = usesDefaultBackgroundColors;
    }

    void refresh() {
        JTextComponent field = (JTextComponent) object();
        boolean enabled = isEnabled();
        field.setText(formattedValue(valueForAspect("value")));
        field.setEditable(enabled);
        if (usesDefaultBackgroundColors)
            field.setBackground(UIManager.getColor(enabled ? "TextField.background" : "TextField.inactiveBackground"));
    }
}
