package cn.org.dalrifen.solterex.analytics.sensor;

/**
 * 神策页面上报接口
 */
public interface ISensorPageView {
    /**
     * 神策页面上报
     */
    void onSensorPageView();
}
