/*
 * Decides each retry for RetryWithDelay. The shared counter is pre-incremented, so errors one to
 * three each emit a 3000 ms timer that triggers a resubscribe, and the fourth error is passed on,
 * which ends the retries.
 */
package app.push;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class RetryDelayFunction implements Function<Throwable, ObservableSource<?>> {
    public final RetryWithDelay retryWithDelay;

    public RetryDelayFunction(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    @Override
    public ObservableSource<?> apply(Throwable throwable) throws Exception {
        if (++retryWithDelay.retryCount <= retryWithDelay.maxRetries) {
            // 延时
            return Observable.timer(retryWithDelay.retryDelayMs, TimeUnit.MILLISECONDS);
        }
        // 多于最大重新次数，则发出请求失败错误
        return Observable.error(throwable);
    }
}
