/*
 * Supplies reusable transformers, used with compose(), that set the threads an Observable
 * subscribes and emits on.
 */
package app.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class SchedulerUtils {
    /**
     * Each call returns a new transformer that keeps the element type unchanged.
     */
    public static <T> ObservableTransformer<T, T> applyIoToMainScheduler() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Work runs on the io scheduler and results are delivered on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    public static <T> ObservableTransformer<T, T> applyIoScheduler() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Both subscription and delivery stay on the io scheduler, so downstream callbacks
                // must not touch views directly.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }
}
