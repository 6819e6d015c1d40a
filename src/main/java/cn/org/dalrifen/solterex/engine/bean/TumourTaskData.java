/*
 * Holds task progress: total and current counts, a message, a URL and a flag for whether to show
 * the task, all mutable properties with getters and setters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class TumourTaskData {

    /**
     * Nothing here keeps currentNum within totalNum; both default to 0.
     */
    private int totalNum;

    private int currentNum;

    @Nullable
    private String msg;

    @Nullable
    private String url;

    /**
     * The field is named isShowTask, and its accessors are isShowTask() and setShowTask.
     */
    private boolean isShowTask;


    public final int getTotalNum() {
        return this.totalNum;
    }

    public final void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public final int getCurrentNum() {
        return this.currentNum;
    }

    public final void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final boolean isShowTask() {
        return this.isShowTask;
    }

    public final void setShowTask(boolean isShowTask) {
        this.isShowTask = isShowTask;
    }

}
