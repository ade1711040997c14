// Stands in for the framework's EODataSource: fetches all objects of one entity into its editing
// context.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

public class EODataSource {
    private EOEditingContext editingContext;
    private final String entityName;

    public EODataSource(EOEditingContext editingContext, String entityName) {
        this.editingContext = editingContext;
        this.entityName = entityName;
    }

    public EOEditingContext editingContext() {
        return editingContext;
    }

    public void setEditingContext(EOEditingContext editingContext) {
        this.editingContext = editingContext;
    }

    public NSArray<?> fetchObjects() {
        return editingContext.objectsForEntityNamed(entityName);
    }
}
