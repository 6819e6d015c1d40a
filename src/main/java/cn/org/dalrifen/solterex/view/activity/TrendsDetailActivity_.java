/*
 * Concrete subclass of TrendsDetailActivity that binds the post header, body text, image area,
 * comment list and action bar views to the base class fields. It then routes five click targets to
 * onViewClicked and calls initViews. Binding runs from setContentView through the notifier that
 * onCreate installs, so it happens once activity_trends_detail is set, and again on any later
 * setContentView call. IntentBuilder_ builds the launch intent from a Context or from either
 * Fragment type and decides how to start it for a result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrendsDetailActivity_ extends TrendsDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only while the base onCreate runs, so listeners registered
        // during that call attach to this activity. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the base onCreate has returned. Its notification runs
        // onViewChanged, so every field is bound before initViews runs.
        setContentView(R.layout.activity_trends_detail);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each of the three overloads notifies after the layout changes, so replacing the content
     * later binds all fields again and runs initViews a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static TrendsDetailActivity_.IntentBuilder_ intent(Context context) {
        return new TrendsDetailActivity_.IntentBuilder_(context);
    }

    public static TrendsDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TrendsDetailActivity_.IntentBuilder_(fragment);
    }

    public static TrendsDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TrendsDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field receives the view with the matching ID in the current layout. An ID the
        // layout lacks leaves that field null, which is why the listener blocks below test for
        // null.
        headImageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_homepage_item_icon));
        vipBadgeView = ((ImageView) hasViews.internalFindViewById(R.id.sdv_homepage_item_is_v));
        nameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_name));
        subtitleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_hospital));
        moreImageView = ((ImageView) hasViews.internalFindViewById(R.id.iv_homepage_item_delete));
        contentView = ((TextViewFixTouchConsume) hasViews.internalFindViewById(R.id.tv_content));
        picContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_homepage_item_video));
        picGridView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_trends_img_list));
        singlePicView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_single_img));
        coverView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_homepage_item_classicon));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_title));
        briefView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_brief));
        extraTagView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_reply));
        outerTagView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_approve));
        timeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_time));
        commentListView = ((androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.rv_trends_detail_list));
        replyCountView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_comment_num));
        commentNumView = ((DSTextView) hasViews.internalFindViewById(R.id.commentNumView));
        approveLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_trends_detail_approve_click));
        praiseView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_trends_detail_approve));
        commentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_trends_detail_comment_click));
        shareView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_trends_detail_comment));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.sv_trends_detail_scroll));
        emptyTextView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        timeRangeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_homepage_item_live_time));
        // The back button is looked up only to attach its listener and is not kept in a field.
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // The five listeners all call the same onViewClicked and pass the tapped view, so that
        // base method has to branch on which view it receives.
        if (moreImageView!= null) {
            moreImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsDetailActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // Back also goes through onViewClicked rather than through a method of its own.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsDetailActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // The approve row and the comment row both report their own layout as the clicked view,
        // not the text views inside them.
        if (approveLayout!= null) {
            approveLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsDetailActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (commentLayout!= null) {
            commentLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsDetailActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // A tap on the image container also reaches onViewClicked. Taps on the grid or single
        // image are not wired here.
        if (picContainer!= null) {
            picContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsDetailActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // Runs last, after every field is bound and every listener is attached.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrendsDetailActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TrendsDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TrendsDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrendsDetailActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support Fragment, then platform Fragment, then
            // Activity context, and the result returns to the one that started it. The support
            // Fragment call passes no options bundle.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat passes lastOptions with the start request, so options set
                        // on the builder are kept on this path.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // activity is only started and requestCode is unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
