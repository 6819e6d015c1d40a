package cn.org.dalrifen.solterex.flutter.channel;

/**
 * Implemented by hosts whose status bar colour is set from the Flutter side.
 */
public interface IFlutterHandlerColor {
    /**
     * 更新状态栏颜色
     *
     * @param background 背景色
     */
    void setStatusBarColor(long background);
}
