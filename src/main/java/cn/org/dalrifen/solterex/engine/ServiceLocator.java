/*
 * get checks the cache, builds a missing instance by reflection through create and newInstance,
 * and stores it. getService and getManager are aliases of get.
 */
package cn.org.dalrifen.solterex.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared implementation per server-manager interface. The implementation of
 * engine.manager.XxxManager is engine.manager.impl.XxxManagerImpl (public, no-argument
 * constructor); it is created on first use and kept for the life of the process.
 */
public final class ServiceLocator {
    /**
     * Touched only inside the synchronized get, so the plain HashMap needs no lock of its own.
     */
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized <T> T get(Class<T> type) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            instance = create(type);
            INSTANCES.put(type, instance);
        }
        // Throws ClassCastException if the Impl class found by name does not implement the
        // requested type.
        return type.cast(instance);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T getManager(Class<T> type) {
        return get(type);
    }

    private static Object create(Class<?> type) {
        if (!type.isInterface()) {
            return newInstance(type);
        }
        // For a.b.FooManager this gives a.b.impl.FooManagerImpl.
        String implName = type.getPackage().getName() + ".impl." + type.getSimpleName() + "Impl";
        try {
            return newInstance(Class.forName(implName));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No implementation " + implName + " for " + type.getName(), e);
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            // Any failure propagates before get stores anything, so the next call for that type
            // tries again.
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
