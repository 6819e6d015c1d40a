/*
 * Builds a home page post row in code and routes its taps as events. The constructor adds a
 * vertical body to the item view holding the header, text, mention line, an optional picture area
 * and an action bar. bindData fills it from one post and remembers the post and userKey, and
 * onClick maps each tapped view to a tag. Subclasses hook in through addPictures and by checking
 * their own views in onClick before calling super. bindData must run before any tap, because the
 * tags and mention data come from the stored fields.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.presenter.impl.HomePagePresenterImpl;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * A post of the home page owner (text, optionally with pictures in the subclasses): the owner's
 * icon and name, the time, the text with the users it mentions, and the praise, reply and
 * delete/report actions. The row is built in code inside the item layout. Taps post
 * BaseListClickEvents that HomePagePresenterImpl reads: the row under CLICK_HOMEPAGE_ITEM_TAG,
 * each action under CLICK_HOMEPAGE_NUM_TAG with the action's HomePageAdapter number appended.
 */
public class HomePageImgTextVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final LinearLayout body;
    protected final SimpleDraweeView iconView;
    protected final DSTextView nameView;
    protected final DSTextView timeView;
    protected final DSTextView contentView;
    protected final DSTextView referView;
    protected final LinearLayout actionBar;
    protected final DSTextView praiseView;
    protected final DSTextView replyView;
    protected final DSTextView moreView;
    protected HomePageListBean data;
    protected String userKey;

    public HomePageImgTextVH(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null) {
            // Height is forced to wrap content so the row grows with the views added below; a
            // missing params object is left alone.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int pad = DimenUtils.dpToPx(12);
        // itemView must be a ViewGroup, because body is added to it directly; any other view type
        // fails with a ClassCastException.
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        ((ViewGroup) itemView).addView(body);

        LinearLayout head = new LinearLayout(context);
        iconView = new SimpleDraweeView(context);
        int iconSize = DimenUtils.dpToPx(40);
        head.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(LinearLayout.VERTICAL);
        names.setPadding(pad, 0, 0, 0);
        nameView = new DSTextView(context);
        timeView = new DSTextView(context);
        names.addView(nameView);
        names.addView(timeView);
        head.addView(names);
        body.addView(head);

        contentView = new DSTextView(context);
        contentView.setPadding(0, pad, 0, 0);
        body.addView(contentView);
        referView = new DSTextView(context);
        body.addView(referView);

        actionBar = new LinearLayout(context);
        actionBar.setPadding(0, pad, 0, 0);
        praiseView = new DSTextView(context);
        replyView = new DSTextView(context);
        moreView = new DSTextView(context);
        // Width 0 with weight 1 splits the bar into three equal columns. Each later child gets a
        // copy of these params rather than sharing one object.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        actionBar.addView(praiseView, weight);
        actionBar.addView(replyView, new LinearLayout.LayoutParams(weight));
        actionBar.addView(moreView, new LinearLayout.LayoutParams(weight));
        // Called from the constructor after the text views and before the action bar is added, so
        // subclass pictures land between them. Overrides run before the subclass constructor body
        // and its field initializers.
        addPictures(context);
        body.addView(actionBar);

        itemView.setOnClickListener(this);
        iconView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        referView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    /** Subclasses add their picture views to body here, below the text. */
    protected void addPictures(Context context) {
    }

    public void bindData(HomePageBean homePage, HomePageListBean data, long userId, String userKey) {
        this.data = data;
        this.userKey = userKey;
        // Without a homePage the name and icon are not touched, so a recycled row keeps its
        // previous values; an empty headUrl likewise leaves the old icon.
        if (homePage != null) {
            nameView.setText(homePage.name);
            if (!TextUtils.isEmpty(homePage.headUrl)) {
                FrescoUtils.showImageWithCompress(iconView, homePage.headUrl, 1);
            }
        }
        // time is in seconds
        timeView.setText(TimeHelper.formatPublishTime(data.time * 1000));
        contentView.setText(data.content);
        // Hidden for empty text so the row doesn't keep a blank gap.
        contentView.setVisibility(TextUtils.isEmpty(data.content) ? View.GONE : View.VISIBLE);
        if (data.referPerson != null && !data.referPerson.isEmpty()) {
            StringBuilder refer = new StringBuilder();
            for (FriendFocusItemBean person : data.referPerson) {
                refer.append('@').append(person.nickName).append(' ');
            }
            // Each mentioned user becomes "@nick " and the trailing space is trimmed, so two users
            // A and B give "@A @B".
            referView.setText(refer.toString().trim());
            referView.setVisibility(View.VISIBLE);
        } else {
            referView.setVisibility(View.GONE);
        }
        // The label switches between the two fixed prefixes on isPraise and is followed by the
        // count. For example, isPraise false with praise 5 reads "赞 5".
        praiseView.setText((data.isPraise ? "已赞 " : "赞 ") + data.praise);
        replyView.setText("评论 " + data.replyCount);
        // Compares the userId passed in with DSApplication.userInfo.uid. Both labels post the same
        // DELETE_CLICK action.
        moreView.setText(userId == cn.org.dalrifen.solterex.DSApplication.userInfo.uid ? "删除" : "举报");
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            BaseListClickEvent event = new BaseListClickEvent();
            // The row tap carries no view or data, only userKey in the tag and the adapter
            // position.
            event.tag = HomePagePresenterImpl.CLICK_HOMEPAGE_ITEM_TAG + userKey;
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
        } else if (v == iconView) {
            postAction(HomePageAdapter.ICON_CLICK);
        } else if (v == contentView) {
            // Text and reply taps both post ITEM_CLICK, so the two lead to the same handling.
            postAction(HomePageAdapter.ITEM_CLICK);
        } else if (v == referView) {
            // the first mentioned user's home page
            if (data != null && data.referPerson != null && !data.referPerson.isEmpty()) {
                // Only the first mentioned user's uid is sent, as data, even when the line lists
                // several users.
                postAction(HomePageAdapter.CLICK_AT_SPAN, data.referPerson.get(0).uid, getAdapterPosition());
            }
        } else if (v == praiseView) {
            postAction(HomePageAdapter.APPROVE_CLICK);
        } else if (v == replyView) {
            postAction(HomePageAdapter.ITEM_CLICK);
        } else if (v == moreView) {
            postAction(HomePageAdapter.DELETE_CLICK);
        }
    }

    protected void postAction(int action) {
        postAction(action, null, getAdapterPosition());
    }

    /** Posts action for this row; HomePagePresenterImpl reads the action number after the last "_". */
    protected void postAction(int action, Object data, int position) {
        BaseListClickEvent event = new BaseListClickEvent();
        // With userKey "k" and action 3, the tag ends in "k_3". Including userKey lets the events
        // of one page's rows be told apart from another's.
        event.tag = HomePagePresenterImpl.CLICK_HOMEPAGE_NUM_TAG + userKey + "_" + action;
        event.position = position;
        event.data = data;
        EventBus.getDefault().post(event);
    }
}
