// Stands in for the framework's EOAssociation: ties a widget's aspects to keys of the selected
// objects of display groups. After an action runs or a selection changes, every connected
// association shows the current values and enabled states.
package com.webobjects.eointerface;

import com.webobjects.foundation.NSKeyValueCoding;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EOAssociation {
    private static final List<EOAssociation> connected = new ArrayList<EOAssociation>();
    private static boolean refreshing;

    private final Object object;
    private final Map<String, EODisplayGroup> displayGroups = new HashMap<String, EODisplayGroup>();
    private final Map<String, String> keys = new HashMap<String, String>();
    private Format formatter;

    public EOAssociation(Object object) {
        this.object = object;
    }

    public Object object() {
        return object;
    }

    public void bindAspect(String aspect, EODisplayGroup displayGroup, String key) {
        displayGroups.put(aspect, displayGroup);
        keys.put(aspect, key);
    }

    /** Connects the association until its widget's window is disposed. */
    public void establishConnection() {
        connected.add(this);
        if (object instanceof Component) {
            Component component = (Component) object;
            component.addHierarchyListener(event -> {
                if ((event.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0 && !component.isDisplayable())
                    connected.remove(this);
            });
        }
        refresh();
    }

    public boolean canSupportValueFormatter() {
        return false;
    }

    public void setValueFormatter(Format formatter) {
        this.formatter = formatter;
    }

    /** Shows the current values of the bound keys. */
    abstract void refresh();

    /** Refreshes every connected association, master-detail ones first so that details are current. */
    static void refreshAll() {
        if (refreshing)
            return;
        refreshing = true;
        try {
            List<EOAssociation> associations = new ArrayList<EOAssociation>(connected);
            for (EOAssociation association : associations)
                if (association instanceof EOMasterDetailAssociation)
                    association.refresh();
            for (EOAssociation association : associations)
                if (!(association instanceof EOMasterDetailAssociation))
                    association.refresh();
        } finally {
            refreshing = false;
        }
    }

    boolean isBound(String aspect) {
        return displayGroups.containsKey(aspect);
    }

    EODisplayGroup displayGroupForAspect(String aspect) {
        return displayGroups.get(aspect);
    }

    String keyForAspect(String aspect) {
        return keys.get(aspect);
    }

    /** The bound key's value for this object. */
    Object valueForAspect(String aspect, Object object) {
        return object == null ? null : NSKeyValueCoding.Utility.valueForKey(object, keys.get(aspect));
    }

    /** The bound key's value for the group's selected object; null where nothing is selected. */
    Object valueForAspect(String aspect) {
        EODisplayGroup displayGroup = displayGroups.get(aspect);
        return displayGroup == null ? null : valueForAspect(aspect, displayGroup.selectedObject());
    }

    /** Unbound, "enabled" is true; bound, it follows the key's Boolean, false where nothing is selected. */
    boolean isEnabled() {
        return !isBound("enabled") || Boolean.TRUE.equals(valueForAspect("enabled"));
    }

    String formattedValue(Object value) {
        if (value == null)
            return "";
        return formatter != null ? formatter.format(value) : value.toString();
    }
}
