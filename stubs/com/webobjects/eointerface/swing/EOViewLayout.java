// Stands in for the framework's EOViewLayout: a layout manager that keeps each child at the bounds
// it was given, and stores each child's autosizing mask.
package com.webobjects.eointerface.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

public class EOViewLayout implements LayoutManager {
    private final Map<Component, Integer> autosizingMasks = new HashMap<Component, Integer>();

    public void setAutosizingMask(Component component, int mask) {
        autosizingMasks.put(component, mask);
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void removeLayoutComponent(Component component) {
        autosizingMasks.remove(component);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return parent.getSize();
    }

    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(0, 0);
    }

    public void layoutContainer(Container parent) {
    }
}
