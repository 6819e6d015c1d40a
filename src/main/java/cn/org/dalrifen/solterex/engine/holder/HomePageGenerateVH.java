/*
 * Home page post that adds a content card to the base post row. addPictures builds the card while
 * the base constructor runs. bindData fills the base fields first, then the card's title, brief
 * and cover. Card taps are posted as a content action, and taps on other views fall through to the
 * base handler.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A post the app made for the owner (types 1, 2, 4 and 6: an article, a video or a live class):
 * the owner's line as in any post, then a card with the content's picture, title and brief.
 * Tapping the card posts CONTENT_CLICK, which opens the article, video or live class.
 */
public class HomePageGenerateVH extends HomePageImgTextVH {
    /**
     * These fields must stay without initializers. addPictures assigns them while the superclass
     * constructor runs, and an initializer, even = null, would run afterwards and overwrite them.
     */
    private LinearLayout card;
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    private DSTextView briefView;

    public HomePageGenerateVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void addPictures(Context context) {
        card = new LinearLayout(context);
        card.setPadding(0, DimenUtils.dpToPx(8), 0, 0);
        coverView = new SimpleDraweeView(context);
        int size = DimenUtils.dpToPx(60);
        card.addView(coverView, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(DimenUtils.dpToPx(8), 0, 0, 0);
        titleView = new DSTextView(context);
        briefView = new DSTextView(context);
        briefView.setMaxLines(2);
        texts.addView(titleView);
        texts.addView(briefView);
        card.addView(texts);
        // The base constructor calls this after adding the text views and before adding the action
        // bar, so the card sits between the text and the actions.
        body.addView(card);
        card.setOnClickListener(this);
    }

    @Override
    public void bindData(HomePageBean homePage, HomePageListBean data, long userId, String userKey) {
        super.bindData(homePage, data, userId, userKey);
        titleView.setText(data.title);
        briefView.setText(data.brief);
        // When pic is empty the cover is hidden and no image is loaded; otherwise it is shown and
        // loaded.
        coverView.setVisibility(TextUtils.isEmpty(data.pic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.pic)) {
            FrescoUtils.showImageWithCompress(coverView, data.pic, 3);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == card) {
            postAction(HomePageAdapter.CONTENT_CLICK);
            return;
        }
        super.onClick(v);
    }
}
