/*
 * Emits a countdown, one value per second, from the given seconds down to 0 and then completes,
 * delivering the values on the Android main thread.
 */
package app.countdown;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CountdownFlow {
    public static Observable<Integer> countdown(int seconds) {
        // Negative input is clamped to 0, so the stream emits a single 0 and completes.
        int duration = seconds < 0 ? 0 : seconds;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long originalValue) throws Exception {
                        // Tick n maps to duration minus n, and take(duration + 1) stops after 0;
                        // for example, 3 emits 3, 2, 1, 0.
                        return (int) (duration - originalValue);
                    }
                })
                .take(duration + 1);
    }
}
