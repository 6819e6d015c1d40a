/*
 * Save-video result: SaveVideoBean, failure text and result type, which stays NETERROR until a
 * caller sets it.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;

/**
 * 保存视频信息
 */
public class SaveVideoDataEvent {

    public SaveVideoBean saveVideoBean;
    public AppEngine.ServerResultType resultType = AppEngine.ServerResultType.NETERROR;
    public String failMsg;
}
