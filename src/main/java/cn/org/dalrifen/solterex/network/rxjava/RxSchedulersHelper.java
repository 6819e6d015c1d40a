/*
 * Builds ObservableTransformers for compose() that move a request's subscription and disposal onto
 * the RxJava IO scheduler, and can also deliver its results on the Android main thread.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for request observables, applied with compose().
 */
public final class RxSchedulersHelper {
    private RxSchedulersHelper() {
    }

    /** Subscribes on the IO scheduler; the caller picks where results are observed. */
    public static <T> ObservableTransformer<T, T> ioThread() {
        // Disposal also runs on IO, so tearing down a network call never does its cleanup on the
        // caller's thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /** Subscribes on the IO scheduler and delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> ioMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
