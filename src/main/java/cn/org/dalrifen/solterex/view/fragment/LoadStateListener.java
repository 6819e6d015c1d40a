package cn.org.dalrifen.solterex.view.fragment;

/**
 * Receives loading-state changes and retry requests.
 */
public interface LoadStateListener {
    void onStateChanged(boolean isLoading);

    void onRetry();
}
