/*
 * Carries a NewsListItemBean list with the AppEngine server result type and refresh type it goes
 * with.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;

import java.util.List;

public class NewsListDataEvent {
    public AppEngine.ServerResultType resultType;
    public List<NewsListItemBean> newsList;
    public AppEngine.RefreshType refreshType;
}
