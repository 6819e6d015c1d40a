/*
 * Mutable task progress holding current and total counts, a message, a URL and an isShowTask flag.
 * All fields start at 0, null or false.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class TaskProgress {
    private int currentNum;
    @Nullable
    private String msg;
    private boolean isShowTask;
    /**
     * No check keeps currentNum within totalNum. A ratio such as 3 of 5 must be computed by the
     * caller, which must also guard against totalNum 0, since both counts start there.
     */
    private int totalNum;
    @Nullable
    private String url;

    public final int getCurrentNum() {
        return this.currentNum;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final int getTotalNum() {
        return this.totalNum;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * Reads false on a fresh instance until setShowTask(true) is called.
     */
    public final boolean isShowTask() {
        return this.isShowTask;
    }

    public final void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setShowTask(boolean isShowTask) {
        this.isShowTask = isShowTask;
    }

    public final void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
