/*
 * Holds typed references to the home tab layout home_fragment_home_tab, whose root is a
 * FrameLayout. It covers the app bar and coordinator, the icon row with its scroll indicator, the
 * tab indicator and pager, the message and publish-state views, and an ad ViewStub. bind runs
 * twenty-three child lookups by ID in a fixed order and casts the root once, in the middle of that
 * order, for flRoot. It stops at the first missing ID and reports its resource name in a
 * NullPointerException. The private constructor takes the views in a different order from the
 * field declarations, and the call in bind must follow the constructor's order, not the order of
 * the fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.HorizontalNestRecyclerView;
import cn.org.dalrifen.solterex.view.customview.QuickIconScrollIndicatorView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.appbar.AppBarLayout;

import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentHomeTabBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind; flRoot refers to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView btnYimiRecalled;

    /**
     * Found by a lookup under the root, so it is a descendant LinearLayout and not the root.
     */
    @NonNull
    public final LinearLayout clRoot;

    /**
     * Taken by casting the root, because findChildViewById searches only below the root.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView ivChannelDirect;

    @NonNull
    public final ImageView ivClosePulishVideoState;

    @NonNull
    public final ImageView ivHomeMore;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final SVGAImageView ivSign;

    @NonNull
    public final ImageView mImgDot;

    @NonNull
    public final MagicIndicator miIndicator;

    @NonNull
    public final RoundTextView roundButton;

    @NonNull
    public final RoundFrameLayout roundFrame;

    @NonNull
    public final HorizontalNestRecyclerView rvIcon;

    @NonNull
    public final QuickIconScrollIndicatorView scrollIndicator;

    @NonNull
    public final TextView tvPublishVideoState;

    @NonNull
    public final TextView tvRepublish;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View viewIndicatorLine;

    @NonNull
    public final View viewMessage;

    /**
     * The view pager is looked up like the other views; this binding gives it no adapter.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final LinearLayout viewPublishVideoBg;

    /**
     * Holds the stub as found at bind time. Inflating a ViewStub removes it from the tree, so bind
     * only succeeds on a tree where the stub has not yet been inflated.
     */
    @NonNull
    public final ViewStub vsAd;

    /**
     * This order differs from the field declarations. There are seven ImageViews, three TextViews,
     * three plain Views and two LinearLayouts among the arguments, so two swapped arguments of the
     * same type compile but point a field at the wrong view.
     */
    private HomeFragmentHomeTabBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
            @NonNull RoundTextView roundButton, @NonNull RoundFrameLayout roundFrame,
            @NonNull HorizontalNestRecyclerView rvIcon,
            @NonNull QuickIconScrollIndicatorView scrollIndicator, @NonNull View viewIndicatorLine,
            @NonNull ImageView btnYimiRecalled, @NonNull LinearLayout clRoot,
            @NonNull FrameLayout flRoot, @NonNull ImageView ivChannelDirect,
            @NonNull ImageView ivClosePulishVideoState, @NonNull ImageView ivHomeMore,
            @NonNull ImageView ivMessage, @NonNull SVGAImageView ivSign,
            @NonNull ImageView mImgDot, @NonNull MagicIndicator miIndicator,
            @NonNull TextView tvPublishVideoState, @NonNull TextView tvRepublish,
            @NonNull TextView tvSearch, @NonNull View viewMessage, @NonNull ViewPager2 viewPager2,
            @NonNull LinearLayout viewPublishVideoBg, @NonNull ViewStub vsAd) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.roundButton = roundButton;
        this.roundFrame = roundFrame;
        this.rvIcon = rvIcon;
        this.scrollIndicator = scrollIndicator;
        this.viewIndicatorLine = viewIndicatorLine;
        this.btnYimiRecalled = btnYimiRecalled;
        this.clRoot = clRoot;
        this.flRoot = flRoot;
        this.ivChannelDirect = ivChannelDirect;
        this.ivClosePulishVideoState = ivClosePulishVideoState;
        this.ivHomeMore = ivHomeMore;
        this.ivMessage = ivMessage;
        this.ivSign = ivSign;
        this.mImgDot = mImgDot;
        this.miIndicator = miIndicator;
        this.tvPublishVideoState = tvPublishVideoState;
        this.tvRepublish = tvRepublish;
        this.tvSearch = tvSearch;
        this.viewMessage = viewMessage;
        this.viewPager2 = viewPager2;
        this.viewPublishVideoBg = viewPublishVideoBg;
        this.vsAd = vsAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below. With attachment requested here, inflate
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.home_fragment_home_tab, parent, false);
        // When attachToParent is true, a non-null parent is required; a null parent throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentHomeTabBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so a break leaves it holding the ID that was not found.
        int id;
        // Any break jumps past the return to the throw; the block has no other exit except the
        // return.
        missingId: {
            // The first miss in this order is the only one reported. If both coordinator and vsAd
            // were absent, the message would name coordinator only.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.roundButton;
            RoundTextView roundButton = ViewBindings.findChildViewById(rootView, id);
            if (roundButton == null) {
                break missingId;
            }

            id = R.id.roundFrame;
            RoundFrameLayout roundFrame = ViewBindings.findChildViewById(rootView, id);
            if (roundFrame == null) {
                break missingId;
            }

            id = R.id.rvIcon;
            HorizontalNestRecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
            if (rvIcon == null) {
                break missingId;
            }

            id = R.id.scrollIndicator;
            QuickIconScrollIndicatorView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (scrollIndicator == null) {
                break missingId;
            }

            id = R.id.viewIndicatorLine;
            View viewIndicatorLine = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicatorLine == null) {
                break missingId;
            }

            id = R.id.btn_yimi_recalled;
            ImageView btnYimiRecalled = ViewBindings.findChildViewById(rootView, id);
            if (btnYimiRecalled == null) {
                break missingId;
            }

            id = R.id.clRoot;
            LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            // This cast runs after nine lookups. A root that is not a FrameLayout passes those
            // nine but then throws a ClassCastException, even if a later ID is also missing.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.ivChannelDirect;
            ImageView ivChannelDirect = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelDirect == null) {
                break missingId;
            }

            id = R.id.ivClosePulishVideoState;
            ImageView ivClosePulishVideoState = ViewBindings.findChildViewById(rootView, id);
            if (ivClosePulishVideoState == null) {
                break missingId;
            }

            id = R.id.ivHomeMore;
            ImageView ivHomeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeMore == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            // The lookup is typed SVGAImageView, so the layout must declare that class for this ID
            // or the assignment fails with a ClassCastException.
            id = R.id.ivSign;
            SVGAImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.mImgDot;
            ImageView mImgDot = ViewBindings.findChildViewById(rootView, id);
            if (mImgDot == null) {
                break missingId;
            }

            id = R.id.miIndicator;
            MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
            if (miIndicator == null) {
                break missingId;
            }

            id = R.id.tvPublishVideoState;
            TextView tvPublishVideoState = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishVideoState == null) {
                break missingId;
            }

            id = R.id.tvRepublish;
            TextView tvRepublish = ViewBindings.findChildViewById(rootView, id);
            if (tvRepublish == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Like viewIndicatorLine, this is typed as a plain View, so any view type with this ID
            // matches.
            id = R.id.viewMessage;
            View viewMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewMessage == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            id = R.id.viewPublishVideoBg;
            LinearLayout viewPublishVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPublishVideoBg == null) {
                break missingId;
            }

            // This is the last check. A stub that has already been inflated is no longer in the
            // tree, so this lookup would return null and bind would report vsAd.
            id = R.id.vsAd;
            ViewStub vsAd = ViewBindings.findChildViewById(rootView, id);
            if (vsAd == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeed; the root appears twice, as
            // rootView and flRoot.
            return new HomeFragmentHomeTabBinding((FrameLayout) rootView, appBar, coordinator,
                    roundButton, roundFrame, rvIcon, scrollIndicator, viewIndicatorLine,
                    btnYimiRecalled, clRoot,
                    flRoot, ivChannelDirect, ivClosePulishVideoState, ivHomeMore, ivMessage, ivSign,
                    mImgDot, miIndicator, tvPublishVideoState, tvRepublish, tvSearch, viewMessage,
                    viewPager2, viewPublishVideoBg, vsAd);
        }
        // getResourceName gives the package:type/entry name, so the message names the view, for
        // example id/vsAd, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so inflate and bind declare nothing. The caller gets this exception, and no
        // binding is returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
