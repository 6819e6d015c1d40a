/*
 * Holds typed references to the views of the home_activity_medicine_meeting_detail layout, so
 * callers reach them as fields instead of repeated lookups. Both inflate methods end in bind,
 * which looks up twenty child views by ID in a fixed order and builds the instance only when every
 * one is found. The first ID that is not found ends the search, and its resource name goes into a
 * NullPointerException. A layout that no longer matches these fields therefore fails at bind time
 * rather than at first use. Every field is final and set once by the private constructor, so an
 * instance never changes after bind returns it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeActivityMedicineMeetingDetailBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and handed out only through getRoot; it is the same
     * object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnAttention;

    @NonNull
    public final BaseTitleView btvTitle;

    /**
     * Found by a lookup under the root, so although it shares the ConstraintLayout type with
     * rootView it is a separate descendant view.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CommonTabLayout ctlAnchorIndicator;

    @NonNull
    public final ImageView imgFavorite;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final MyRecyclerView myRecyclerView;

    @NonNull
    public final NestedScrollView nestedScroolView;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMmTitle;

    @NonNull
    public final TextView tvNoReportDes;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final WebView webView;

    /**
     * Arguments are positional, and eight of them are TextViews and three are ImageViews, so
     * swapping two arguments of the same type still compiles but wires a field to the wrong view;
     * the call in bind must follow this order exactly.
     */
    private HomeActivityMedicineMeetingDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnAttention,
            @NonNull BaseTitleView btvTitle, @NonNull ConstraintLayout clContent,
            @NonNull CommonTabLayout ctlAnchorIndicator, @NonNull ImageView imgFavorite,
            @NonNull ImageView imgShare, @NonNull LinearLayout llBottom,
            @NonNull MyRecyclerView myRecyclerView, @NonNull NestedScrollView nestedScroolView,
            @NonNull ImageView sdvCover, @NonNull TextView tvAddress, @NonNull TextView tvDetail,
            @NonNull TextView tvFee, @NonNull TextView tvHint, @NonNull TextView tvMmTitle,
            @NonNull TextView tvNoReportDes, @NonNull TextView tvReport, @NonNull TextView tvTime,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAttention = btnAttention;
        this.btvTitle = btvTitle;
        this.clContent = clContent;
        this.ctlAnchorIndicator = ctlAnchorIndicator;
        this.imgFavorite = imgFavorite;
        this.imgShare = imgShare;
        this.llBottom = llBottom;
        this.myRecyclerView = myRecyclerView;
        this.nestedScroolView = nestedScroolView;
        this.sdvCover = sdvCover;
        this.tvAddress = tvAddress;
        this.tvDetail = tvDetail;
        this.tvFee = tvFee;
        this.tvHint = tvHint;
        this.tvMmTitle = tvMmTitle;
        this.tvNoReportDes = tvNoReportDes;
        this.tvReport = tvReport;
        this.tvTime = tvTime;
        this.webView = webView;
    }

    /**
     * Returns the object that bind received, so code that shows or attaches this layout uses this
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater does not apply the layout_ attributes of the XML root, so
     * the caller must set layout params if it adds the view somewhere itself.
     */
    @NonNull
    public static HomeActivityMedicineMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityMedicineMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here. When inflate attaches, it returns the parent rather than
        // the inflated root, and bind would then search the parent. The parent is still passed so
        // that the inflater can build layout params that suit it.
        View root = inflater.inflate(R.layout.home_activity_medicine_meeting_detail, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws a
        // NullPointerException from the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityMedicineMeetingDetailBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the ID that was not found,
        // and the code after the block reports that ID.
        int id;
        // Any break leaves this labelled block and skips the return at its end, so control reaches
        // the throw only when a view is absent.
        missingId: {
            // The lookups run in this fixed order and stop at the first miss. If both
            // btn_attention and tv_fee were absent, only btn_attention would be named in the
            // exception.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_attention;
            Button btnAttention = ViewBindings.findChildViewById(rootView, id);
            if (btnAttention == null) {
                break missingId;
            }

            id = R.id.btv_title;
            BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
            if (btvTitle == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ctl_anchor_indicator;
            CommonTabLayout ctlAnchorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ctlAnchorIndicator == null) {
                break missingId;
            }

            id = R.id.img_favorite;
            ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.my_recycler_view;
            MyRecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myRecyclerView == null) {
                break missingId;
            }

            id = R.id.nested_scrool_view;
            NestedScrollView nestedScroolView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroolView == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_mm_title;
            TextView tvMmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMmTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_report_des;
            TextView tvNoReportDes = ViewBindings.findChildViewById(rootView, id);
            if (tvNoReportDes == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The cast then requires the root to be
            // a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
            // exception.
            return new HomeActivityMedicineMeetingDetailBinding((ConstraintLayout) rootView,
                    appBarLayout, btnAttention, btvTitle, clContent, ctlAnchorIndicator,
                    imgFavorite, imgShare, llBottom, myRecyclerView, nestedScroolView, sdvCover,
                    tvAddress, tvDetail, tvFee, tvHint, tvMmTitle, tvNoReportDes, tvReport, tvTime,
                    webView);
        }
        // getResourceName turns the numeric ID into package:type/entry form, so a missing web_view
        // is reported with id/web_view in the text rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need not declare it; it stops a
        // half-built binding from ever being returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
