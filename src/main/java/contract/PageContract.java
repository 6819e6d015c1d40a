/*
 * This is the shared contract for screens whose requests are RxJava Observables. The state methods
 * switch between loading, content, success and error displays, and the message and dialog methods
 * report outcomes. bindSchedulers, bindBackgroundThread and bindUntilDestroyView wrap or compose
 * an upstream so that its threads and lifetime follow the fragment's FragmentEvent lifecycle from
 * getLifecycleProvider.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

/**
 * A page that shows the states of its content (loading, content, success, errors), runs its
 * requests bound to its own lifecycle, and shows messages, dialogs and other screens.
 */
public interface PageContract {

    void showErrorView(int errorCode);

    void showServerErrorMessage(String msg);

    void showError(int errorType, @Nullable String message);

    void showLoading();

    void showSuccess();

    void showContent();

    void showLoadingMessage(String message);

    void hideLoading();

    void dismissDialog();

    void showErrorDialog();

    void showLoginError(@Nullable String errMsg);

    void showToast(@Nullable String text);

    void showToastByRes(@StringRes int resID);

    void handleResult(boolean requestSuccess, @Nullable String result);

    void openNetworkSettings();

    /** The request on IO, delivered on the main thread, cut when the view is destroyed. */
    <T> Observable<T> bindSchedulers(Observable<T> upstream);

    <T> Observable<T> bindBackgroundThread(Observable<T> upstream);

    <T> LifecycleTransformer<T> bindUntilDestroyView();

    LifecycleProvider<FragmentEvent> getLifecycleProvider();

    Context getViewContext();

    void launchActivity(Intent intent);

    void launchActivityForResult(Intent intent, int requestCode);

    /**
     * Lets callers check before touching views from a callback that arrives late.
     */
    boolean isViewAlive();
}
