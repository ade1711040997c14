// Stands in for the framework's EOActionAssociation: a button that invokes the "action" key as a
// method on its group's selected object, passing the "argument" aspect's value where bound.
package com.webobjects.eointerface;

import com.webobjects.foundation.NSKeyValueCoding;

import java.lang.reflect.Method;

import javax.swing.AbstractButton;

public class EOActionAssociation extends EOAssociation {
    public EOActionAssociation(AbstractButton button) {
        super(button);
        button.addActionListener(event -> performAction());
    }

    void performAction() {
        Object target = displayGroupForAspect("action").selectedObject();
        if (target != null) {
            boolean hasArgument = isBound("argument");
            Method method = NSKeyValueCoding.Utility.method(target, keyForAspect("action"), hasArgument ? 1 : 0);
            if (method == null)
                throw new IllegalArgumentException(target.getClass().getName() + " has no action " + keyForAspect("action"));
            if (hasArgument)
                NSKeyValueCoding.Utility.invoke(target, method, valueForAspect("argument"));
            else
                NSKeyValueCoding.Utility.invoke(target, method);
        }
        refreshAll();
    }

    void refresh() {
        ((AbstractButton) object()).setEnabled(isEnabled());
    }
}
