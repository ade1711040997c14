// Stands in for the framework's EOEditingContext: the objects fetched from the object store, each
// once, and the changes made to them until they are saved to the store or reverted.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one object per global ID, snapshots an object's values before its first change, and on
 * save gives inserted objects new IDs and writes every changed object's values to the store,
 * turning related objects into global IDs.
 */
public class EOEditingContext {
    private final Map<EOObjectStore.GlobalID, EOGenericRecord> objects = new HashMap<EOObjectStore.GlobalID, EOGenericRecord>();
    private final List<EOGenericRecord> insertedObjects = new ArrayList<EOGenericRecord>();
    private final Map<EOGenericRecord, Map<String, Object>> snapshots = new LinkedHashMap<EOGenericRecord, Map<String, Object>>();

    /** No substitution editing context is ever set here. */
    public static EOEditingContext substitutionEditingContext() {
        return null;
    }

    public void insertObject(EOGenericRecord object) {
        object.editingContext = this;
        insertedObjects.add(object);
    }

    public boolean hasChanges() {
        return !insertedObjects.isEmpty() || !snapshots.isEmpty();
    }

    /**
     * Unlike the framework's saveChanges, this one runs no validation of the objects before
     * writing them, so it never throws a validation exception.
     */
    public void saveChanges() {
        for (EOGenericRecord object : insertedObjects) {
            object.globalID = EOObjectStore.newGlobalID(object.entityName());
            objects.put(object.globalID, object);
        }
        Set<EOGenericRecord> changed = new LinkedHashSet<EOGenericRecord>(insertedObjects);
        changed.addAll(snapshots.keySet());
        Map<EOObjectStore.GlobalID, Map<String, Object>> saved = new LinkedHashMap<EOObjectStore.GlobalID, Map<String, Object>>();
        for (EOGenericRecord object : changed) {
            Map<String, Object> row = new HashMap<String, Object>();
            for (Map.Entry<String, Object> entry : object.values.entrySet())
                row.put(entry.getKey(), storeValue(entry.getValue()));
            saved.put(object.globalID, row);
        }
        EOObjectStore.saveSnapshots(saved);
        insertedObjects.clear();
        snapshots.clear();
    }

    /** Undoes every change since the last save: inserted objects go, changed values come back. */
    public void revert() {
        for (Map.Entry<EOGenericRecord, Map<String, Object>> entry : snapshots.entrySet()) {
            entry.getKey().values.clear();
            entry.getKey().values.putAll(entry.getValue());
        }
        for (EOGenericRecord object : insertedObjects)
            object.editingContext = null;
        insertedObjects.clear();
        snapshots.clear();
    }

    void recordSnapshot(EOGenericRecord object) {
        if (!snapshots.containsKey(object))
            snapshots.put(object, new HashMap<String, Object>(object.values));
    }

    NSArray<EOGenericRecord> objectsForEntityNamed(String entityName) {
        List<EOGenericRecord> fetched = new ArrayList<EOGenericRecord>();
        for (EOObjectStore.GlobalID globalID : EOObjectStore.globalIDsForEntityNamed(entityName))
            fetched.add(objectForGlobalID(globalID));
        return new NSArray<EOGenericRecord>(fetched);
    }

    private EOGenericRecord objectForGlobalID(EOObjectStore.GlobalID globalID) {
        EOGenericRecord object = objects.get(globalID);
        if (object != null)
            return object;
        object = newObject(globalID.entityName());
        object.editingContext = this;
        object.globalID = globalID;
        objects.put(globalID, object);
        for (Map.Entry<String, Object> entry : EOObjectStore.snapshotForGlobalID(globalID).entrySet())
            object.values.put(entry.getKey(), objectValue(entry.getValue()));
        return object;
    }

    private static EOGenericRecord newObject(String entityName) {
        String className = EOObjectStore.classNameForEntityNamed(entityName);
        if (className == null)
            return new EOGenericRecord(entityName);
        try {
            return (EOGenericRecord) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make an object of " + className, e);
        }
    }

    private Object objectValue(Object storeValue) {
        if (storeValue instanceof EOObjectStore.GlobalID)
            return objectForGlobalID((EOObjectStore.GlobalID) storeValue);
        if (storeValue instanceof List) {
            List<EOGenericRecord> destinations = new ArrayList<EOGenericRecord>();
            for (Object globalID : (List<?>) storeValue)
                destinations.add(objectForGlobalID((EOObjectStore.GlobalID) globalID));
            return new NSArray<EOGenericRecord>(destinations);
        }
        return storeValue;
    }

    private static Object storeValue(Object value) {
        if (value instanceof EOGenericRecord)
            return ((EOGenericRecord) value).globalID;
        if (value instanceof NSArray) {
            List<EOObjectStore.GlobalID> globalIDs = new ArrayList<EOObjectStore.GlobalID>();
            for (Object object : (NSArray<?>) value)
                globalIDs.add(((EOGenericRecord) object).globalID);
            return globalIDs;
        }
        return value;
    }
}
