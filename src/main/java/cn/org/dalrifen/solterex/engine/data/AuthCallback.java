/*
 * Callback for the authentication request; its result pairs a nullable reason string with an
 * AppEngine.ServerResultType.
 */
package cn.org.dalrifen.solterex.engine.data;

import cn.org.dalrifen.solterex.engine.AppEngine;

/**
 * Result of UserServerManager.auth(uid, callback): onStart before the request, then one onResult
 * with the failure reason (null on success) and the result type.
 */
public interface AuthCallback {
    void onStart();

    void onResult(String reason, AppEngine.ServerResultType resultType);
}
