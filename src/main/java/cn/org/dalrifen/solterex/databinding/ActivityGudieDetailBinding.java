/*
 * Binds the activity_gudie_detail layout, whose root is a DrawerLayout, to typed fields for its
 * views. Two included sub-layouts are exposed as their own bindings. The inflate overloads build
 * the tree and hand its root to bind, which looks up each required view by id in a fixed order.
 * bind stops at the first absent view and reports it; otherwise it passes every reference to the
 * private constructor. The root is exposed twice, through getRoot and as dlGuideDetail, and both
 * give the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * A view binding class for the layout 'activity_gudie_detail.xml'.
 */
public final class ActivityGudieDetailBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same DrawerLayout instance stored in
     * dlGuideDetail.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSide;

    /**
     * Not found by id: bind fills it by casting the root, so it always equals rootView.
     */
    @NonNull
    public final DrawerLayout dlGuideDetail;

    /**
     * Holds a nested binding for an included layout rather than a raw view; the included layout's
     * children are reached through that binding's fields.
     */
    @NonNull
    public final LayoutErrorGuidePdfBinding error;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references, so each
     * of the three Group fields switches a set of views together.
     */
    @NonNull
    public final Group gpShareTips;

    @NonNull
    public final Group groupAuthor;

    @NonNull
    public final Group groupGuideDetial;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMemeberLock;

    @NonNull
    public final ImageView ivShareClose;

    /**
     * Like error, a nested binding built from the included view found under id loading.
     */
    @NonNull
    public final LayoutLoadingGuidePdfBinding loading;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SVGAImageView sivTranslatingLoading;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCreator;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFind;

    @NonNull
    public final TextView tvFloatIndex;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShareDes;

    @NonNull
    public final View vMemeberLockX;

    @NonNull
    public final View vMemeberLockY;

    @NonNull
    public final View vSharePop;

    @NonNull
    public final View viewBottom;

    /**
     * Private; only bind calls it, after confirming that every view and both nested bindings
     * exist, so no field is null.
     */
    private ActivityGudieDetailBinding(@NonNull DrawerLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSide,
            @NonNull DrawerLayout dlGuideDetail, @NonNull LayoutErrorGuidePdfBinding error,
            @NonNull Group gpShareTips, @NonNull Group groupAuthor, @NonNull Group groupGuideDetial,
            @NonNull ImageView ivClose, @NonNull ImageView ivMemeberLock,
            @NonNull ImageView ivShareClose, @NonNull LayoutLoadingGuidePdfBinding loading,
            @NonNull PDFView pdfView, @NonNull RecyclerView rvMenu, @NonNull SeekBar seekBar,
            @NonNull SVGAImageView sivTranslatingLoading, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvAuthor, @NonNull TextView tvCollect,
            @NonNull TextView tvCreator, @NonNull TextView tvEmail, @NonNull TextView tvFind,
            @NonNull TextView tvFloatIndex, @NonNull TextView tvLanguage, @NonNull TextView tvMenu,
            @NonNull TextView tvNoData, @NonNull TextView tvProgress,
            @NonNull TextView tvPublishTime, @NonNull TextView tvShare, @NonNull TextView tvShareDes,
            @NonNull View vMemeberLockX, @NonNull View vMemeberLockY, @NonNull View vSharePop,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clSide = clSide;
        this.dlGuideDetail = dlGuideDetail;
        this.error = error;
        this.gpShareTips = gpShareTips;
        this.groupAuthor = groupAuthor;
        this.groupGuideDetial = groupGuideDetial;
        this.ivClose = ivClose;
        this.ivMemeberLock = ivMemeberLock;
        this.ivShareClose = ivShareClose;
        this.loading = loading;
        this.pdfView = pdfView;
        this.rvMenu = rvMenu;
        this.seekBar = seekBar;
        this.sivTranslatingLoading = sivTranslatingLoading;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAuthor = tvAuthor;
        this.tvCollect = tvCollect;
        this.tvCreator = tvCreator;
        this.tvEmail = tvEmail;
        this.tvFind = tvFind;
        this.tvFloatIndex = tvFloatIndex;
        this.tvLanguage = tvLanguage;
        this.tvMenu = tvMenu;
        this.tvNoData = tvNoData;
        this.tvProgress = tvProgress;
        this.tvPublishTime = tvPublishTime;
        this.tvShare = tvShare;
        this.tvShareDes = tvShareDes;
        this.vMemeberLockX = vMemeberLockX;
        this.vMemeberLockY = vMemeberLockY;
        this.vSharePop = vSharePop;
        this.viewBottom = viewBottom;
    }

    /**
     * The return type is narrowed from View to DrawerLayout, so callers can use drawer methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGudieDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: nothing is attached and no parent layout params apply, so the
        // caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGudieDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; false keeps the returned view the layout
        // root, which bind requires, instead of parent.
        View root = inflater.inflate(R.layout.activity_gudie_detail, parent, false);
        // Attaching happens here by hand; with attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGudieDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each step sets id before its lookup, so on a break id names the absent view for the
            // message at the end. A root that is not a ViewGroup makes this first lookup return
            // null and breaks here.
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clSide;
            ConstraintLayout clSide = ViewBindings.findChildViewById(rootView, id);
            if (clSide == null) {
                break missingId;
            }

            // The drawer is the root itself, and findChildViewById searches only inside the root,
            // so it is taken by cast. The cast is reached only for a ViewGroup root and still
            // needs that root to be a DrawerLayout.
            DrawerLayout dlGuideDetail = (DrawerLayout) rootView;

            id = R.id.error;
            // Found as a plain View because only its presence is checked here; the nested binding
            // is built from it after the null check.
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind always receives an existing
            // view; the field stores this binding, not the view.
            LayoutErrorGuidePdfBinding binding_error = LayoutErrorGuidePdfBinding.bind(error);

            // Five ids here use snake case (gp_share_tips, iv_share_close, tv_no_data,
            // tv_share_des, v_share_pop) while their fields use camel case; a missing-view message
            // shows the snake-case resource name.
            id = R.id.gp_share_tips;
            Group gpShareTips = ViewBindings.findChildViewById(rootView, id);
            if (gpShareTips == null) {
                break missingId;
            }

            id = R.id.groupAuthor;
            Group groupAuthor = ViewBindings.findChildViewById(rootView, id);
            if (groupAuthor == null) {
                break missingId;
            }

            id = R.id.groupGuideDetial;
            Group groupGuideDetial = ViewBindings.findChildViewById(rootView, id);
            if (groupGuideDetial == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivMemeberLock;
            ImageView ivMemeberLock = ViewBindings.findChildViewById(rootView, id);
            if (ivMemeberLock == null) {
                break missingId;
            }

            id = R.id.iv_share_close;
            ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
            if (ivShareClose == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Second nested binding, following the same order as error: null check first, then
            // bind on the found view.
            LayoutLoadingGuidePdfBinding binding_loading = LayoutLoadingGuidePdfBinding.bind(loading);

            id = R.id.pdfView;
            // The generic lookup takes its type from the variable, so a view of another class
            // under this id fails with ClassCastException at this assignment rather than being
            // reported as missing.
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.rvMenu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.sivTranslatingLoading;
            SVGAImageView sivTranslatingLoading = ViewBindings.findChildViewById(rootView, id);
            if (sivTranslatingLoading == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvCollect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvCreator;
            TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
            if (tvCreator == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFind;
            TextView tvFind = ViewBindings.findChildViewById(rootView, id);
            if (tvFind == null) {
                break missingId;
            }

            id = R.id.tvFloatIndex;
            TextView tvFloatIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvFloatIndex == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvMenu;
            TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_share_des;
            TextView tvShareDes = ViewBindings.findChildViewById(rootView, id);
            if (tvShareDes == null) {
                break missingId;
            }

            id = R.id.vMemeberLockX;
            View vMemeberLockX = ViewBindings.findChildViewById(rootView, id);
            if (vMemeberLockX == null) {
                break missingId;
            }

            id = R.id.vMemeberLockY;
            View vMemeberLockY = ViewBindings.findChildViewById(rootView, id);
            if (vMemeberLockY == null) {
                break missingId;
            }

            id = R.id.v_share_pop;
            View vSharePop = ViewBindings.findChildViewById(rootView, id);
            if (vSharePop == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // This cast cannot fail here, because the same cast on rootView already succeeded when
            // dlGuideDetail was taken.
            return new ActivityGudieDetailBinding((DrawerLayout) rootView, clContent, clSide,
                    dlGuideDetail, binding_error, gpShareTips, groupAuthor, groupGuideDetial,
                    ivClose, ivMemeberLock, ivShareClose, binding_loading, pdfView, rvMenu, seekBar,
                    sivTranslatingLoading, tv1, tv2, tvAuthor, tvCollect, tvCreator, tvEmail, tvFind,
                    tvFloatIndex, tvLanguage, tvMenu, tvNoData, tvProgress, tvPublishTime, tvShare,
                    tvShareDes, vMemeberLockX, vMemeberLockY, vSharePop, viewBottom);
        }
        // Reached only through a break. For example, if tvShareDes is absent, id holds
        // R.id.tv_share_des, and the message ends with a name of the form package:id/tv_share_des.
        // Views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
