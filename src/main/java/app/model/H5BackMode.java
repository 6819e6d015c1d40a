/*
 * Two int constants naming back-navigation modes for H5 pages.
 */
package app.model;

public final class H5BackMode {
    /**
     * 系统-通用
     */
    public static final int H5_BACK_MODE_DEFALUT = 0;

    /**
     * 系统关闭页面
     */
    public static final int H5_BACK_MODE_SYSTEM = 1;

}
