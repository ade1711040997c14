// Stands in for the framework's EODetailDataSource: fetches a master object's value for a key.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

/**
 * Fetches the master object's array under the detail key, or an empty array without a master
 * object.
 */
public class EODetailDataSource extends EODataSource {
    private final EODataSource masterDataSource;
    private String detailKey;
    private Object masterObject;

    public EODetailDataSource(EODataSource masterDataSource, String detailKey) {
        super(null, null);
        this.masterDataSource = masterDataSource;
        this.detailKey = detailKey;
    }

    public EOEditingContext editingContext() {
        return masterDataSource.editingContext();
    }

    public void qualifyWithRelationshipKey(String key, Object masterObject) {
        this.detailKey = key;
        this.masterObject = masterObject;
    }

    public NSArray<?> fetchObjects() {
        Object detail = masterObject == null ? null : NSKeyValueCoding.Utility.valueForKey(masterObject, detailKey);
        return detail == null ? new NSArray<Object>(new Object[0]) : (NSArray<?>) detail;
    }
}
