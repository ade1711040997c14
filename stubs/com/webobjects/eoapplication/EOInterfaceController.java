// Stands in for the framework's EOInterfaceController: the controller of one window, whose archive
// is named after the controller's class and is loaded when the window is first needed.
package com.webobjects.eoapplication;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDisposableRegistry;

public class EOInterfaceController {
    private EODisplayGroup displayGroup;
    private EOEditingContext editingContext;
    private EOFrame component;
    private EODisplayGroup controllerDisplayGroup;
    private boolean archiveLoaded;

    private void loadArchive() {
        if (archiveLoaded)
            return;
        archiveLoaded = true;
        EOArchive.loadArchiveNamed(getClass().getSimpleName(), this, new NSDisposableRegistry());
        // The controller group's one selected object is this controller, so that keys bound on the
        // group reach the controller's methods.
        controllerDisplayGroup.setObjectArray(new NSArray<Object>(new Object[] {this}));
        controllerDisplayGroup.selectObject(this);
    }

    public EODisplayGroup displayGroup() {
        loadArchive();
        return displayGroup;
    }

    public EOEditingContext editingContext() {
        loadArchive();
        return editingContext;
    }

    public EOFrame component() {
        loadArchive();
        return component;
    }

    public EODisplayGroup controllerDisplayGroup() {
        loadArchive();
        return controllerDisplayGroup;
    }

    public void makeVisible() {
        component().setVisible(true);
    }

    /** Hides the window and disposes it. */
    public void makeInvisible() {
        component().dispose();
    }

    /** Whether the editing context has unsaved changes. */
    public boolean isEdited() {
        return editingContext().hasChanges();
    }

    public void saveAndMakeInvisible() {
        editingContext().saveChanges();
        makeInvisible();
    }

    public void revertAndMakeInvisible() {
        editingContext().revert();
        makeInvisible();
    }
}
