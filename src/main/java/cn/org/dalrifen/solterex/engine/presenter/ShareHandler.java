/*
 * Lets a share presenter try the app's own channels before a platform share; returning true means
 * the channel was consumed.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;

/**
 * Does the share channels the app handles itself. channel is one of the SocialCustomlUtil channel
 * numbers; returns false when the channel is not handled here.
 */
public interface ShareHandler {
    boolean handleShare(int channel, ShareInfoBean shareInfo);
}
