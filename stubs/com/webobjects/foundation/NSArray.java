// Stands in for the framework's NSArray: an immutable ordered list of objects.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NSArray<E> implements Iterable<E> {
    private final List<E> objects;

    public NSArray(E[] objects) {
        this(Arrays.asList(objects));
    }

    public NSArray(List<? extends E> objects) {
        this.objects = Collections.unmodifiableList(new ArrayList<E>(objects));
    }

    public int count() {
        return objects.size();
    }

    public E objectAtIndex(int index) {
        return objects.get(index);
    }

    public boolean containsObject(Object object) {
        return objects.contains(object);
    }

    public NSArray<E> arrayByAddingObject(E object) {
        List<E> added = new ArrayList<E>(objects);
        // This stub accepts a null object, unlike the framework's NSArray, which rejects nulls
        // with IllegalArgumentException.
        added.add(object);
        return new NSArray<E>(added);
    }

    public Iterator<E> iterator() {
        return objects.iterator();
    }
}
