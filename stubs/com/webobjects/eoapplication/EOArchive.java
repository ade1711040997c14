// Stands in for the framework's EOArchive: the base of the generated window archives. Loading an
// archive builds its objects (_construct), connects them to the owner (_awaken), configures them
// (_init), then fetches every display group it built that fetches on load.
package com.webobjects.eoapplication;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class EOArchive {
    /** An owner that may supply its own object for an outlet path, or the "NullObject" marker. */
    public interface _ObjectInstantiationDelegate {
        Object objectForOutletPath(EOArchive archive, String outletPath);
    }

    protected NSMutableDictionary<String, Object> _replacedObjects = new NSMutableDictionary<String, Object>();
    private final Object owner;
    private final List<EODisplayGroup> displayGroups = new ArrayList<EODisplayGroup>();

    public EOArchive(Object owner, NSDisposableRegistry registry) {
        this.owner = owner;
        _construct();
        _awaken();
        _init();
        for (EODisplayGroup displayGroup : displayGroups)
            if (displayGroup.fetchesOnLoad())
                displayGroup.fetch();
    }

    /**
     * Loads the archive of that name for the owner: the class _Name_EOArchive_English in the
     * owner's package, or _Name_windows_EOArchive_English where os.name starts with "Windows".
     */
    public static void loadArchiveNamed(String name, Object owner, NSDisposableRegistry registry) {
        String variant = System.getProperty("os.name", "").startsWith("Windows") ? "_windows" : "";
        String className = owner.getClass().getPackageName() + "._" + name + variant + "_EOArchive_English";
        try {
            Class.forName(className).getConstructor(Object.class, NSDisposableRegistry.class).newInstance(owner, registry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the archive " + className, e);
        }
    }

    protected Object _owner() {
        return owner;
    }

    protected void _construct() {
    }

    protected void _awaken() {
    }

    protected void _init() {
    }

    protected Object _registered(Object object, String name) {
        if (object instanceof EODisplayGroup)
            displayGroups.add((EODisplayGroup) object);
        return object;
    }

    /** Sets the source's outlet or property named key to the destination, by setter or field. */
    protected void _connect(Object source, Object destination, String key) {
        String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : source.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1
                && method.getParameterTypes()[0].isInstance(destination)) {
                try {
                    method.invoke(source, destination);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot connect " + key, e);
                }
            }
        }
        for (Class<?> type = source.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                field.set(source, destination);
                return;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot connect " + key, e);
            }
        }
        throw new IllegalArgumentException(source.getClass().getName() + " has no outlet " + key);
    }

    protected void _setFontForComponent(Component component, String family, int size, int style) {
        component.setFont(new Font(family, style, size));
    }
}
