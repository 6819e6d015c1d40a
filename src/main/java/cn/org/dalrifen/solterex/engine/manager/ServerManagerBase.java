package cn.org.dalrifen.solterex.engine.manager;

/**
 * Marks the server-manager interfaces that ServiceLocator hands out.
 */
public interface ServerManagerBase {
}
