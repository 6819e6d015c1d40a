/*
 * Declares how a shared item is sent to a station, the int message kinds it can be, and a release
 * call.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface IShare2StationPresenter {

    /**
     * 发送给医站
     */
    void onSend2Station(ShareInfoBean shareInfoBean);

    public final static int TYPE_ARTICLE = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_STUDIO = 2;
    public final static int TYPE_SUBJECT = 3;
    /**
     * Marker for int fields or parameters holding one of the codes above; CLASS retention keeps it
     * in class files but not for runtime reflection.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.CLASS)
    @interface MsgType {
    }

    void release();
}
