// Stands in for the framework's EODisplayGroup: the objects a window shows, fetched through a data
// source, and the one of them that is selected.
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.foundation.NSArray;

public class EODisplayGroup {
    private EODataSource dataSource;
    private NSArray<?> displayedObjects = new NSArray<Object>(new Object[0]);
    private Object selectedObject;
    private boolean fetchesOnLoad;
    private boolean selectsFirstObjectAfterFetch;
    private boolean validatesChangesImmediately;
    private boolean usesOptimisticRefresh;
    private NSArray<?> localKeys;

    public EODataSource dataSource() {
        return dataSource;
    }

    public void setDataSource(EODataSource dataSource) {
        this.dataSource = dataSource;
    }

    public boolean fetchesOnLoad() {
        return fetchesOnLoad;
    }

    public void setFetchesOnLoad(boolean fetchesOnLoad) {
        this.fetchesOnLoad = fetchesOnLoad;
    }

    public void setSelectsFirstObjectAfterFetch(boolean selectsFirstObjectAfterFetch) {
        this.selectsFirstObjectAfterFetch = selectsFirstObjectAfterFetch;
    }

    public void setValidatesChangesImmediately(boolean validatesChangesImmediately) {
        this.validatesChangesImmediately = validatesChangesImmediately;
    }

    public void setUsesOptimisticRefresh(boolean usesOptimisticRefresh) {
        this.usesOptimisticRefresh = usesOptimisticRefresh;
    }

    /** Keys the group accepts beyond its objects' own; they are only stored here. */
    public void setLocalKeys(NSArray<?> localKeys) {
        this.localKeys = localKeys;
    }

    public void fetch() {
        setObjectArray(dataSource.fetchObjects());
    }

    public NSArray<?> displayedObjects() {
        return displayedObjects;
    }

    /**
     * Shows these objects. The selection stays where its object is still shown; otherwise the first
     * object is selected where the group selects first objects after a fetch.
     */
    public void setObjectArray(NSArray<?> objects) {
        displayedObjects = objects;
        if (selectedObject == null || !objects.containsObject(selectedObject))
            selectedObject = selectsFirstObjectAfterFetch && objects.count() > 0 ? objects.objectAtIndex(0) : null;
        EOAssociation.refreshAll();
    }

    public Object selectedObject() {
        return selectedObject;
    }

    /** Selects one of the displayed objects, or nothing for null; answers whether it could. */
    public boolean selectObject(Object object) {
        if (object != null && !displayedObjects.containsObject(object))
            return false;
        selectedObject = object;
        EOAssociation.refreshAll();
        return true;
    }
}
