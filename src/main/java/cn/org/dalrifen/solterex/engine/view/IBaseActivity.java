/*
 * Extends IBaseView with activity state checks, a transition override taking animation resource
 * ids, and an RxLifecycle transformer for binding streams.
 */
package cn.org.dalrifen.solterex.engine.view;

import androidx.annotation.AnimRes;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 基本的Activity
 *
 */

public interface IBaseActivity extends IBaseView {
    boolean isStart();

    boolean canResumed();

    void overrideTransition(@AnimRes int enterAnim, @AnimRes int exitAnim);

    <T> LifecycleTransformer<T> bindUntilDestroy();
}
