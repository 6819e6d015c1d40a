package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcelable;

/**
 * 海报信息基类
 *
 */
public interface IPosterInfoBean extends Parcelable {

}
