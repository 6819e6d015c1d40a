/*
 * Expert list presenter: the rows, follow buttons and paging all come from
 * BaseUserListPresenterImpl, and this class only passes the request names and tag suffix through.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import cn.org.dalrifen.solterex.engine.listener.MvpListView;

/**
 * The paged list of the experts, with follow / unfollow on each row; service, method and listKey
 * name the request and the reply's list field.
 */
public class ExpertListPresenterImpl extends BaseUserListPresenterImpl {

    public ExpertListPresenterImpl(MvpListView view, String service, String method, String tagSuffix, String listKey) {
        super(view, service, method, tagSuffix, listKey);
    }
}
