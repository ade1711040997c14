// Stands in for the framework's EOTextField: a text field that may be left out of selection and
// keyboard focus, as labels are.
package com.webobjects.eointerface.swing;

import javax.swing.JTextField;

public class EOTextField extends JTextField {
    public void setSelectable(boolean selectable) {
        setFocusable(selectable);
    }
}
