// Stand-in for LLibrary (see README): the properties other mods keep per entity. Every entity
// has them, as if the mod owning the class had attached them.
package net.ilexiconn.llibrary.server.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;

public class EntityPropertiesHandler {

    public static final EntityPropertiesHandler INSTANCE = new EntityPropertiesHandler();

    private final Map<Entity, Map<Class<?>, Object>> properties = new WeakHashMap<>();

    public <T> T getProperties(Entity entity, Class<T> type) {
        Object found = properties.computeIfAbsent(entity, e -> new HashMap<>())
                .computeIfAbsent(type, EntityPropertiesHandler::create);
        return type.cast(found);
    }

    private static Object create(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + type, e);
        }
    }
}
