/*
 * Turns failures into page states on a weakly held FragmentView. Code 10001 maps to state 10,
 * 10006 maps to state 30 with the message, 10003 does nothing, and any other code maps to state
 * 20. Each branch skips the view call once the fragment view has been collected.
 */
package app.presenter;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.device.ApiResponse;


public abstract class FragmentApiObserver<T extends ApiResponse> extends BaseApiObserver<T> {
    public final WeakReference<FragmentView> viewRef;

    public FragmentApiObserver(FragmentView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onFailure(@NonNull String errInfo, int code) {
        super.onFailure(errInfo, code);
        switch (code) {
            case CODE_10001: {
                FragmentView view = viewRef.get();
                if (view != null) {
                    view.showPageState(10);
                }
            }
            break;
            // This includes backend codes that mapErrorCode folds into 10006, such as 700, 300,
            // 302 and 1001.
            case CODE_10006: {
                FragmentView view = viewRef.get();
                if (view != null) {
                    view.showPageStateWithMessage(30, errInfo);
                }
            }
            break;
            case CODE_10003:
                break;
            default: {
                FragmentView view = viewRef.get();
                if (view != null) {
                    view.showPageState(20);
                }
            }
            break;
        }
    }
}
