/*
 * Comment screen contract: close the view, optionally handing back an Intent as data.
 */
package cn.org.dalrifen.solterex.engine.view;

import android.content.Intent;

/**
 * 评论
 */

public interface ICommentView extends IBaseActivity {

    void finishAndSetData(Intent data);

    void finishView();
}
