/*
 * Delays a fragment's first data load until the Activity is created and a pager marks the page
 * visible, then maps later visibility changes to onVisible and onInvisible. tryLoadData is the
 * gate: the first call only sets viewCreated, and the second runs loadData and clears needLoad.
 * lazyEnabled turns off the onResume/onPause hooks, and skipFirstResume keeps the first onResume
 * silent.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;

import cn.org.dalrifen.solterex.view.StatefulFragment;

/**
 * 适配重新拉取数据逻辑，和ViewPage配合使用。
 */
public abstract class LazyLoadFragment extends StatefulFragment {
    public static final String TAG = "D0";
    /**
     * 标志位，标志已经初始化完成
     */
    public boolean viewCreated;
    /**
     * 是否请求可见，setUserVisibleHint可能在页面未初始化时调用，也可能在页面初始化后多次调用，因此需要此变量记录上次可见状态
     */
    public boolean userVisible;

    public boolean skipFirstResume = true;
    /**
     * WebViewFragment sets this back to true in onDestroyView, so a recreated view loads again.
     */
    public boolean needLoad = true;
    /**
     * The first false hint goes to onFirstHidden instead of onInvisible.
     */
    public boolean firstHidden = true;
    public boolean lazyEnabled = true;

    public void showToast(String message) {
        if (getActivity() != null) {
            super.showToast(message);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lazyEnabled) {
            if (getUserVisibleHint()) {
                onInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (lazyEnabled) {
            if (getUserVisibleHint()) {
                onVisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (needLoad) {
                tryLoadData();
            } else {
                onVisible();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onFirstHidden();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * Returns true when there is no error, and false after printing and toasting it.
     */
    public boolean handleError(Exception e) {
        if (e != null) {
            e.printStackTrace();
            showToast(e.getMessage());
            return false;
        } else {
            return true;
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    /**
     * 页面显示的时候调用
     */
    public void onVisible() {
    }

    /**
     * 页面不显示的时候调用
     */
    public void onInvisible() {
    }

    /**
     * 第一次不可见的时候调用
     */
    public void onFirstHidden() {
    }

    /**
     * 使用该方法和懒加载相关功能
     */
    public synchronized void tryLoadData() {
        // Example: onActivityCreated and then a true hint: the first call sets viewCreated and the
        // second loads. Either order works because both paths call here.
        if (viewCreated && needLoad) {
            loadData();
            needLoad = false;
        } else {
            viewCreated = true;
        }
    }

    /**
     * 子类通过实现此方法请求数据
     */
    public void loadData() {
        pausePageTimer();
    }
}
