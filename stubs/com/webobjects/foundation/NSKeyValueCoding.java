// Stands in for the framework's NSKeyValueCoding: reaching an object's values by key name.
package com.webobjects.foundation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public interface NSKeyValueCoding {
    Object valueForKey(String key);

    final class Utility {
        private Utility() {
        }

        /**
         * The value at a key path such as "unit.video.movie.title". Each key reaches the object's
         * own valueForKey, or else its public method of that name; the empty key is the object
         * itself, and a null along the path gives null.
         */
        public static Object valueForKey(Object object, String keyPath) {
            for (String key : keyPath.split("\\.")) {
                if (object == null || key.isEmpty())
                    break;
                if (object instanceof NSKeyValueCoding) {
                    object = ((NSKeyValueCoding) object).valueForKey(key);
                    continue;
                }
                Method method = method(object, key, 0);
                if (method == null)
                    throw new IllegalArgumentException(object.getClass().getName() + " has no key " + key);
                object = invoke(object, method);
            }
            return object;
        }

        /** The object's public method of that name and number of arguments, or null. */
        public static Method method(Object object, String name, int argumentCount) {
            for (Method method : object.getClass().getMethods())
                if (method.getName().equals(name) && method.getParameterCount() == argumentCount)
                    return method;
            return null;
        }

        public static Object invoke(Object object, Method method, Object... arguments) {
            try {
                return method.invoke(object, arguments);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException)
                    throw (RuntimeException) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
