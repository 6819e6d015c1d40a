/*
 * Delegates to ServiceLocator.get, so it returns the same cached instance for each interface.
 */
package cn.org.dalrifen.solterex.engine;

/**
 * The server managers by interface; the same shared instances as {@link ServiceLocator}.
 */
public final class ManagerFactory {
    private ManagerFactory() {
    }

    public static <T> T getManager(Class<T> type) {
        return ServiceLocator.get(type);
    }
}
