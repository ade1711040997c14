// Stands in for the framework's EOFrame: a window whose close box disposes it.
package com.webobjects.eointerface.swing;

import java.awt.Dimension;

import javax.swing.JFrame;

public class EOFrame extends JFrame {
    public EOFrame() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** The size the archives give is that of the window's content, inside its title bar and borders. */
    public void setSize(int width, int height) {
        getContentPane().setPreferredSize(new Dimension(width, height));
        pack();
    }
}
