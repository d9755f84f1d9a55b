/*
 * Copies a Firebase ComponentRegistrar's components into a new list. The factory of each named
 * component is replaced with one that runs creation inside a trace named after it. wrapInTrace
 * pops the trace in finally, so the trace stack stays balanced even when the factory throws.
 * Components with a null name are added unchanged.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class ComponentCollector implements ComponentRegistrarProcessor {
    private static Object wrapInTrace(String name, Component component, ComponentContainer container) {
        try {
            com.google.firebase.tracing.FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            com.google.firebase.tracing.FirebaseTrace.popTrace();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List components = new ArrayList();
        for (Component component : registrar.getComponents()) {
            // The loop variable is reassigned below, so the lambda captures this final copy to
            // keep calling the original factory.
            final Component tracedComponent = component;
            final String tag = tracedComponent.getName();
            if (tag != null) {
                component = tracedComponent.withFactory(container -> wrapInTrace(tag, tracedComponent, container));
            }
            components.add(component);
        }
        return components;
    }
}
