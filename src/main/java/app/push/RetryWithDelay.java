package app.push;

import ne.E_2;
import ne.z_2;

import se.o_2;

/*
 * 网络请求失败时，重试发送三次请求
 * */
public class RetryWithDelay implements o_2<z_2<Throwable>, E_2<?>> {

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

    /**
     * Every error of the request is mapped by RetryDelayFunction. They share this instance's
     * retryCount, which is never reset.
     */
    @Override
    public E_2<?> apply(z_2<Throwable> apiCall) throws Exception {

        return apiCall.l2(new RetryDelayFunction(this));

    }
}
