/*
 * create returns ServiceLocator's cached instance, so every call for a type gives the same object.
 */
package cn.org.dalrifen.solterex.engine;

/**
 * The server managers by interface; the same shared instances as {@link ServiceLocator}.
 */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static <T> T create(Class<T> type) {
        return ServiceLocator.get(type);
    }
}
