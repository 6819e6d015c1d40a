package app.presenter;

import app.rx.ApiCall;
import app.rx.StreamSource;
import app.rx.StreamTransformer;

import app.rxsupport.IoSchedulers;

import app.rxcore.RxSchedulers;

public class SchedulerUtils {
    public static <T> StreamTransformer<T, T> applyIoToMainScheduler() {
        return new StreamTransformer<T, T>() {

            @Override
            public StreamSource<T> apply(ApiCall<T> upstream) {
                // Work runs on the io scheduler and results are delivered on
                // IoSchedulers.defaultScheduler.
                return upstream.subscribeOn(RxSchedulers.io())
                        .observeOn(IoSchedulers.defaultScheduler());
            }
        };
    }


    public static <T> StreamTransformer<T, T> applyIoScheduler() {
        return new StreamTransformer<T, T>() {

            @Override
            public StreamSource<T> apply(ApiCall<T> upstream) {
                // Both the work and the delivery stay on io, so observers must not touch views
                // directly.
                return upstream.subscribeOn(RxSchedulers.io())
                        .observeOn(RxSchedulers.io());
            }
        };
    }
}
