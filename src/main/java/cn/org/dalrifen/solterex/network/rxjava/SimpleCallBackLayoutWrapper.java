/*
 * Extends CommonCallbackWrapper and, after its error handling runs, replaces the page content with
 * an error layout chosen by the error code, or does nothing once the view is gone.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.engine.view.IBasicLayoutView;
import cn.org.dalrifen.solterex.network.base.BaseResult;

import java.lang.ref.WeakReference;

/**
 * <p>请求失败时在页面上显示错误布局</p>
 *
 */

public abstract class SimpleCallBackLayoutWrapper<T extends BaseResult>
        extends CommonCallbackWrapper<T> {

    /**
     * A weak reference lets the view be collected while a request is still pending; a null get()
     * skips the layout.
     */
    private final WeakReference<IBasicLayoutView> layoutViewRef;

    public SimpleCallBackLayoutWrapper(IBasicLayoutView basicView) {
        super(basicView);
        layoutViewRef = new WeakReference<>(basicView);
    }

    @Override
    public void onError(@NonNull String message, int code) {
        super.onError(message, code);
        // Login errors return before any error layout is shown.
        if (code == CLIENT_CODE_LOGIN_ERROR) {
            return;
        }
        IBasicLayoutView basicView = layoutViewRef.get();
        if (null != basicView) {
            // Code 10001 shows layout 10, code 10006 shows layout 30 with the message, and 10002
            // or any other code shows layout 20.
            switch (code) {
                case CLIENT_CODE_NET_ERROR:
                    basicView.showErrorLayout(10);
                    break;
                case CLIENT_CODE_SHOW_MSG_ERROR:
                    basicView.showErrorLayout(30, message);
                    break;
                case CLIENT_CODE_SERVER_ERROR:
                default:
                    basicView.showErrorLayout(20);
                    break;
            }
        }
    }
}
