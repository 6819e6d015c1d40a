package app.push;

import java.util.concurrent.TimeUnit;

import ne.E_2;
import ne.z_2;

import se.o_2;

public class RetryDelayFunction implements o_2<Throwable, E_2<?>> {
    public final RetryWithDelay retryWithDelay;

    public RetryDelayFunction(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    @Override
    public E_2<?> apply(Throwable throwable) throws Exception {
        // The count rises before the test, so errors 1 to 3 each get the 3000 ms delay, and the
        // fourth takes the error branch.
        if (++retryWithDelay.retryCount <= retryWithDelay.maxRetries) {
            // 延时
            return z_2.P6(retryWithDelay.retryDelayMs, TimeUnit.MILLISECONDS);
        }
        // 多于最大重新次数，则发出请求失败错误
        return z_2.f2(throwable);
    }
}
