package cn.org.dalrifen.solterex.engine.bean;

/*
 *WebView的模式。
 */

public final class H5ParamsKt {
    //开发侧返回
    public static final int H5_BACK_MODE_DEFALUT = 0;
    //系统返回
    public static final int H5_BACK_MODE_SYSTEM = 1;
}
