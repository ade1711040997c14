// Stands in for the framework's EOGenericRecord, the base of the enterprise objects: values by
// key, whose changes are recorded in the object's editing context.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCoding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EOGenericRecord implements NSKeyValueCoding {
    private final String entityName;
    final Map<String, Object> values = new HashMap<String, Object>();
    EOEditingContext editingContext;
    EOObjectStore.GlobalID globalID;

    /** An object of the entity named after its class. */
    public EOGenericRecord() {
        entityName = getClass().getSimpleName();
    }

    public EOGenericRecord(String entityName) {
        this.entityName = entityName;
    }

    public String entityName() {
        return entityName;
    }

    public EOEditingContext editingContext() {
        return editingContext;
    }

    /** A public method of the key's name where there is one, else the stored value; keys may form a path. */
    public Object valueForKey(String key) {
        if (key.indexOf('.') >= 0)
            return NSKeyValueCoding.Utility.valueForKey(this, key);
        Method method = NSKeyValueCoding.Utility.method(this, key, 0);
        return method != null ? NSKeyValueCoding.Utility.invoke(this, method) : storedValueForKey(key);
    }

    public Object storedValueForKey(String key) {
        return values.get(key);
    }

    public void takeStoredValueForKey(Object value, String key) {
        if (editingContext != null)
            editingContext.recordSnapshot(this);
        values.put(key, value);
    }
}
