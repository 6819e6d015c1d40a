/*
 * Integer codes for the app's custom chat message kinds, with an annotation that limits annotated
 * ints to these codes.
 */
package cn.org.dalrifen.solterex.engine.chat;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义消息类型
 */
public class CustomMsgType {

    public static final int TYPE_ADD_FRIEND = 1;
    public static final int TYPE_APPLY_FRIEND = 2;
    public static final int TYPE_LUCK_MONEY = 3;
    public static final int TYPE_LUCK_MONEY_UNPACK = 4;
    public static final int TYPE_SEND_COLLECT = 5;

    @IntDef({
            TYPE_ADD_FRIEND, TYPE_APPLY_FRIEND, TYPE_LUCK_MONEY,
            TYPE_LUCK_MONEY_UNPACK, TYPE_SEND_COLLECT, TYPE_SEND_STUDIO,
            TYPE_SEND_SUBJECT, TYPE_SEND_INTRODUCE
    })
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.CLASS)
    public @interface CustomChatMsgType {
    }

    /**
     * Compile-time constants may be used in the annotation above their declaration; a new type
     * must be added both here and to the IntDef list.
     */
    public static final int TYPE_SEND_STUDIO = 7;       //发送工作室链接

    public static final int TYPE_SEND_SUBJECT = 8;  //发送话题

    public static final int TYPE_SEND_INTRODUCE = 9; //发送自我介绍
}
