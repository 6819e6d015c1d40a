/*
 * retryWhen handler that holds the retry settings and count. apply() maps every upstream error
 * through one RetryDelayFunction, and because retryCount only ever increases, each instance allows
 * three retries in its lifetime.
 */
package app.push;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

/*
 * 网络请求失败时，重试发送三次请求
 * */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    // 最大重试次数
    public final int maxRetries = 3;
    // 重试间隔3s
    public final int retryDelayMs = 3000;
    // 当前已重试次数
    public int retryCount = 0;
    public final DeviceInfo deviceInfo;

    public RetryWithDelay(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> apiCall) throws Exception {

        return apiCall.flatMap(new RetryDelayFunction(this));

    }
}
