/*
 * Followed-users list presenter: rows, follow toggling and paging are inherited from
 * BaseUserListPresenterImpl, and only the request names, tag suffix and list key are supplied.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import cn.org.dalrifen.solterex.engine.listener.MvpListView;

/**
 * The paged list of the users the current user follows, with follow / unfollow on each row;
 * service, method and listKey name the request and the reply's list field.
 */
public class ListPresenterImpl extends BaseUserListPresenterImpl {

    public ListPresenterImpl(MvpListView view, String service, String method, String tagSuffix, String listKey) {
        super(view, service, method, tagSuffix, listKey);
    }
}
