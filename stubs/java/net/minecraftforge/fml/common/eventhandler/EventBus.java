// Stand-in for Forge 14.23.5 (see README): calls the @SubscribeEvent methods that take an event,
// in EventPriority order. Cancelling is not modelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {

    private final Set<Object> targets = new HashSet<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Registers the static handlers of a class; a class registered before is left alone. */
    public void register(Object target) {
        if (!targets.add(target)) {
            return;
        }
        // Only a Class works here; Forge also takes an object and registers its instance handlers,
        // where this cast throws.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)
                    && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
                handlers.add(method);
            }
        }
        handlers.sort(Comparator.comparing(
                (Method method) -> method.getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event) {
        for (Method handler : new ArrayList<>(handlers)) {
            if (accepts(handler, event)) {
                try {
                    handler.invoke(null, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(handler + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Always false, where Forge returns whether a cancelable event was cancelled.
        return false;
    }

    private static boolean accepts(Method handler, Event event) {
        if (!handler.getParameterTypes()[0].isInstance(event)) {
            return false;
        }
        Type declared = handler.getGenericParameterTypes()[0];
        return !(event instanceof GenericEvent) || !(declared instanceof ParameterizedType)
                || ((ParameterizedType) declared).getActualTypeArguments()[0]
                        .equals(((GenericEvent<?>) event).getGenericType());
    }
}
