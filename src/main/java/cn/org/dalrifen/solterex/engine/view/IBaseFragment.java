/*
 * Fragment counterpart on IBaseView: supplies an RxLifecycle transformer and the provider of
 * FragmentEvent lifecycle events.
 */
package cn.org.dalrifen.solterex.engine.view;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * base fragment接口
 *
 */

public interface IBaseFragment extends IBaseView {
    <T> LifecycleTransformer<T> bindUntilDestroy();

    LifecycleProvider<FragmentEvent> getLifecycleProvider();
}
