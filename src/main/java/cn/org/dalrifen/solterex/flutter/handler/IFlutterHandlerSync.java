package cn.org.dalrifen.solterex.flutter.handler;

/**
 * @desc: 双向同步的
 */
public interface IFlutterHandlerSync {
    /**
     * 关闭渠道直达弹窗
     */
    void closeChannelDirectDialog();
}
