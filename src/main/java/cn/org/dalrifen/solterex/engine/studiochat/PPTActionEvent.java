/*
 * Mutable event holder pairing a page flag with a PPTIndexInfoBean.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import cn.org.dalrifen.solterex.engine.bean.PPTIndexInfoBean;

public class PPTActionEvent {

    public boolean pageFlag;
    public PPTIndexInfoBean info;
}
