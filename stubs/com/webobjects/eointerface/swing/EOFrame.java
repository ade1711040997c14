// Stands in for the framework's EOFrame: a window whose close box disposes it.
package com.webobjects.eointerface.swing;

import javax.swing.JFrame;

public class EOFrame extends JFrame {
    public EOFrame() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
}
