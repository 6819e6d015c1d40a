/*
 * Holds one page-name string constant and a single INSTANCE behind a private constructor.
 */
package app.constants2;

/**
 * UGC 页面名称常量
 */
public final class UgcPages {
    private UgcPages() {}

    public static final UgcPages INSTANCE = new UgcPages();

    public static final String UGC_AGGREGATE_PAGE = "UGC视频聚合页"; // UGC聚合页 页面标识
}
