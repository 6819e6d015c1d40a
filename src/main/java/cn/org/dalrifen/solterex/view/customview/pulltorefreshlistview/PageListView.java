/*
 * A pull-to-refresh list with a paging footer at its bottom and a hasMore flag that is only stored
 * and returned here. ensureFooterView must run before showFooterMessage, which reads footerText,
 * loadingView and footerView without null checks; setFooterViewVisible instead does nothing until
 * the footer exists.
 */
package cn.org.dalrifen.solterex.view.customview.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;

public class PageListView extends PullToRefreshListView {

    public TextView footerText;
    public View loadingView;
    public View footerView = null;
    public boolean hasMore = true;

    public void ensureFooterView() {
        boolean isNewFooter = null == footerView;
        // The footer is inflated and attached once, so repeated calls reuse it and never add the
        // same view twice.
        if (isNewFooter) {
            LayoutInflater inflater = LayoutInflater.from(AppEngine.getInstance().getApplication());
            // With attachToRoot false, the list only supplies layout params, and addFooterView
            // below does the attaching.
            footerView = inflater.inflate(R.layout.footer, getRefreshableView(), false);
            footerText = (TextView) footerView.findViewById(R.id.textViewListFooter);
            loadingView = footerView.findViewById(R.id.progressBarLoading);
        }

         if (isNewFooter) {
              getRefreshableView().addFooterView(footerView);
          }
        //禁止点击屏幕底部使其是刷新
        footerView.setClickable(false);
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void showFooterMessage(String message, boolean showLoading) {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the spinner's space in the layout.
            loadingView.setVisibility(View.INVISIBLE);
        }
        footerText.setText(message);
        footerView.setVisibility(View.VISIBLE);
    }

    public void setFooterViewVisible(boolean visible) {
        if (footerView != null) {
            footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this two-argument constructor hides the indicator.
        this.setShowIndicator(false);
    }

    public PageListView(Context context) {
        super(context);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


}
