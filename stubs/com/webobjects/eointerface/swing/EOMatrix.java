// Stands in for the framework's EOMatrix: a panel of buttons whose children keep the bounds they
// were given.
package com.webobjects.eointerface.swing;

import javax.swing.JPanel;

public class EOMatrix extends JPanel {
    public EOMatrix(int rows, int columns, int horizontalSpacing, int verticalSpacing) {
        super(null);
    }
}
