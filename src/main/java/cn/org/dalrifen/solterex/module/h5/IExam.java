/*
 * Implementers may return null from getActivity, so callers must check the Activity before using
 * it.
 */
package cn.org.dalrifen.solterex.module.h5;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

public interface IExam {

    /** 获取持有页面 */
    @Nullable
    Activity getActivity();
}
