/*
 * Callbacks from the PPT upload result pages: enter the subject, upload again, or show the
 * converted result.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;

/**
 * The host of the PPT upload result pages.
 */
public interface PPTActionListener {
    void enterSubject();

    /**
     * Uploads the PPT again after a failure.
     */
    void reupload();

    /**
     * The converted PPT arrived.
     */
    void refreshView(PPTInfoBean pptInfo);
}
