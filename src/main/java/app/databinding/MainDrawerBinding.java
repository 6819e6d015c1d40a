/*
 * Binds the main drawer layout, whose root is a DrawerLayout, to typed fields for its containers,
 * groups, image views, PDF view, image list, seek bar, animation view, text views and divider
 * views. inflate inflates the layout, optionally attaches it, and hands the root to bind. bind
 * looks up every required child in a fixed order and binds the two included layouts through their
 * own binding classes. It builds the object only once every child is found, and the first absent
 * id ends the lookup and is reported by resource name. The root is stored twice, as rootView and
 * as drawerRoot.
 */
package app.databinding;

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

import app.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.opensource.svgaplayer.SVGAImageView;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final ConstraintLayout clFish;

    @NonNull
    public final ConstraintLayout clIndicators;

    /**
     * Same object as rootView, since bind assigns both from the one root view.
     */
    @NonNull
    public final DrawerLayout drawerRoot;

    /**
     * A binding for the included layout found under R.id.ltFoot, not a view. Its own views are
     * reached through this binding.
     */
    @NonNull
    public final IconTextBinding3 ltFoot;

    @NonNull
    public final Group motionGroup;

    @NonNull
    public final Group motionGroup1;

    @NonNull
    public final Group motionGroup2;

    @NonNull
    public final ImageView operate;

    @NonNull
    public final ImageView operate1;

    @NonNull
    public final ImageView operate2;

    /**
     * Also a nested binding, built by LoadingFooterBinding.bind from the view with id pdfFooter.
     */
    @NonNull
    public final LoadingFooterBinding pdfFooter;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final SeekBar seekNav;

    @NonNull
    public final SVGAImageView svgaIndicator;

    @NonNull
    public final TextView tvApplyValue;

    @NonNull
    public final TextView tvCheckName;

    @NonNull
    public final TextView tvCheckNameCafe;

    @NonNull
    public final TextView tvCheckValue;

    @NonNull
    public final TextView tvCheckValueCafe;

    @NonNull
    public final TextView tvDetailName;

    @NonNull
    public final TextView tvDoctorValue;

    @NonNull
    public final TextView tvFeeValue;

    @NonNull
    public final TextView tvMachineType;

    @NonNull
    public final TextView tvMachineValue;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOperateTime;

    @NonNull
    public final TextView tvOperateValue;

    @NonNull
    public final TextView tvOperateValue1;

    @NonNull
    public final TextView tvOperateValue2;

    @NonNull
    public final View vLine0;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine11;

    @NonNull
    public final View vLine2;

    /**
     * Stores the references as given, with no lookups or null checks, so the non-null contract
     * rests on the caller, normally bind.
     */
    public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout clFish,
            @NonNull ConstraintLayout clIndicators, @NonNull DrawerLayout drawerRoot,
            @NonNull IconTextBinding3 ltFoot, @NonNull Group motionGroup,
            @NonNull Group motionGroup1, @NonNull Group motionGroup2, @NonNull ImageView operate,
            @NonNull ImageView operate1, @NonNull ImageView operate2,
            @NonNull LoadingFooterBinding pdfFooter, @NonNull PDFView pdfView,
            @NonNull RecyclerView rvImage, @NonNull SeekBar seekNav,
            @NonNull SVGAImageView svgaIndicator, @NonNull TextView tvApplyValue,
            @NonNull TextView tvCheckName, @NonNull TextView tvCheckNameCafe,
            @NonNull TextView tvCheckValue, @NonNull TextView tvCheckValueCafe,
            @NonNull TextView tvDetailName, @NonNull TextView tvDoctorValue,
            @NonNull TextView tvFeeValue, @NonNull TextView tvMachineType,
            @NonNull TextView tvMachineValue, @NonNull TextView tvNum,
            @NonNull TextView tvOperateTime, @NonNull TextView tvOperateValue,
            @NonNull TextView tvOperateValue1, @NonNull TextView tvOperateValue2,
            @NonNull View vLine0, @NonNull View vLine1,
            @NonNull View vLine11, @NonNull View vLine2) {
        this.rootView = rootView;
        this.clFish = clFish;
        this.clIndicators = clIndicators;
        this.drawerRoot = drawerRoot;
        this.ltFoot = ltFoot;
        this.motionGroup = motionGroup;
        this.motionGroup1 = motionGroup1;
        this.motionGroup2 = motionGroup2;
        this.operate = operate;
        this.operate1 = operate1;
        this.operate2 = operate2;
        this.pdfFooter = pdfFooter;
        this.pdfView = pdfView;
        this.rvImage = rvImage;
        this.seekNav = seekNav;
        this.svgaIndicator = svgaIndicator;
        this.tvApplyValue = tvApplyValue;
        this.tvCheckName = tvCheckName;
        this.tvCheckNameCafe = tvCheckNameCafe;
        this.tvCheckValue = tvCheckValue;
        this.tvCheckValueCafe = tvCheckValueCafe;
        this.tvDetailName = tvDetailName;
        this.tvDoctorValue = tvDoctorValue;
        this.tvFeeValue = tvFeeValue;
        this.tvMachineType = tvMachineType;
        this.tvMachineValue = tvMachineValue;
        this.tvNum = tvNum;
        this.tvOperateTime = tvOperateTime;
        this.tvOperateValue = tvOperateValue;
        this.tvOperateValue1 = tvOperateValue1;
        this.tvOperateValue2 = tvOperateValue2;
        this.vLine0 = vLine0;
        this.vLine1 = vLine1;
        this.vLine11 = vLine11;
        this.vLine2 = vLine2;
    }

    /**
     * Returns the DrawerLayout root, the same object as drawerRoot.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is returned detached and its layout params are not
     * built from a parent.
     */
    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the root joins the parent only through the addView
        // below. Passing the parent still lets the inflater derive layout params from it.
        View root = inflater.inflate(R.layout.main_drawer, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDrawerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The order of the lookups decides which id is reported when several are missing: the
            // first in this order, starting with clFish.
            id = R.id.clFish;
            ConstraintLayout clFish = ViewBindings.findChildViewById(rootView, id);
            if (clFish == null) {
                break missingId;
            }

            id = R.id.clIndicators;
            ConstraintLayout clIndicators = ViewBindings.findChildViewById(rootView, id);
            if (clIndicators == null) {
                break missingId;
            }

            // No lookup is needed, because the root itself serves as drawerRoot. This cast and the
            // one in the return give the same object. A root of another type throws
            // ClassCastException here, after clFish and clIndicators were found.
            DrawerLayout drawerRoot = (DrawerLayout) rootView;

            id = R.id.ltFoot;
            // ltFoot is an included layout, fetched as a plain View and then handed to
            // IconTextBinding3.bind, which checks that layout's own children.
            View ltFoot = ViewBindings.findChildViewById(rootView, id);
            if (ltFoot == null) {
                break missingId;
            }
            // IconTextBinding3.bind may throw on its own for a missing inner view. That exception
            // is not routed through this method's missingId block.
            IconTextBinding3 binding_ltFoot = IconTextBinding3.bind(ltFoot);

            // Groups are found like any other child. This method only keeps the references and
            // does not read which views each group contains.
            id = R.id.motionGroup;
            Group motionGroup = ViewBindings.findChildViewById(rootView, id);
            if (motionGroup == null) {
                break missingId;
            }

            id = R.id.motionGroup1;
            Group motionGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (motionGroup1 == null) {
                break missingId;
            }

            id = R.id.motionGroup2;
            Group motionGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (motionGroup2 == null) {
                break missingId;
            }

            id = R.id.operate;
            ImageView operate = ViewBindings.findChildViewById(rootView, id);
            if (operate == null) {
                break missingId;
            }

            id = R.id.operate1;
            ImageView operate1 = ViewBindings.findChildViewById(rootView, id);
            if (operate1 == null) {
                break missingId;
            }

            id = R.id.operate2;
            ImageView operate2 = ViewBindings.findChildViewById(rootView, id);
            if (operate2 == null) {
                break missingId;
            }

            // The included footer is only checked for presence here; its inner views are checked
            // by LoadingFooterBinding.bind on the next line.
            id = R.id.pdfFooter;
            View pdfFooter = ViewBindings.findChildViewById(rootView, id);
            if (pdfFooter == null) {
                break missingId;
            }
            // Whatever this nested bind throws leaves the method at once, so later lookups such as
            // pdfView are not tried.
            LoadingFooterBinding binding_pdfFooter = LoadingFooterBinding.bind(pdfFooter);

            id = R.id.pdfView;
            // findChildViewById is generic and the cast happens at this assignment. If the view
            // with this id is of another class, the result is a ClassCastException, not a
            // missing-view error.
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.seekNav;
            SeekBar seekNav = ViewBindings.findChildViewById(rootView, id);
            if (seekNav == null) {
                break missingId;
            }

            id = R.id.svgaIndicator;
            SVGAImageView svgaIndicator = ViewBindings.findChildViewById(rootView, id);
            if (svgaIndicator == null) {
                break missingId;
            }

            id = R.id.tvApplyValue;
            TextView tvApplyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyValue == null) {
                break missingId;
            }

            id = R.id.tvCheckName;
            TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckName == null) {
                break missingId;
            }

            // tvCheckName and tvCheckNameCafe are separate required ids, and both must exist in
            // the layout.
            id = R.id.tvCheckNameCafe;
            TextView tvCheckNameCafe = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckNameCafe == null) {
                break missingId;
            }

            id = R.id.tvCheckValue;
            TextView tvCheckValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckValue == null) {
                break missingId;
            }

            id = R.id.tvCheckValueCafe;
            TextView tvCheckValueCafe = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckValueCafe == null) {
                break missingId;
            }

            id = R.id.tvDetailName;
            TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailName == null) {
                break missingId;
            }

            id = R.id.tvDoctorValue;
            TextView tvDoctorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorValue == null) {
                break missingId;
            }

            id = R.id.tvFeeValue;
            TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeValue == null) {
                break missingId;
            }

            id = R.id.tvMachineType;
            TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineType == null) {
                break missingId;
            }

            id = R.id.tvMachineValue;
            TextView tvMachineValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineValue == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvOperateTime;
            TextView tvOperateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateTime == null) {
                break missingId;
            }

            id = R.id.tvOperateValue;
            TextView tvOperateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateValue == null) {
                break missingId;
            }

            id = R.id.tvOperateValue1;
            TextView tvOperateValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateValue1 == null) {
                break missingId;
            }

            id = R.id.tvOperateValue2;
            TextView tvOperateValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateValue2 == null) {
                break missingId;
            }

            id = R.id.vLine0;
            View vLine0 = ViewBindings.findChildViewById(rootView, id);
            if (vLine0 == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            // vLine11 is an id of its own, distinct from vLine1. Both are required, so removing
            // either from the layout makes bind throw.
            id = R.id.vLine11;
            View vLine11 = ViewBindings.findChildViewById(rootView, id);
            if (vLine11 == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. rootView and drawerRoot
            // receive the same object, and the two included layouts are passed as bindings, not
            // views.
            return new MainDrawerBinding((DrawerLayout) rootView, clFish, clIndicators, drawerRoot,
                    binding_ltFoot, motionGroup, motionGroup1, motionGroup2, operate, operate1,
                    operate2, binding_pdfFooter, pdfView, rvImage, seekNav, svgaIndicator, tvApplyValue,
                    tvCheckName, tvCheckNameCafe, tvCheckValue, tvCheckValueCafe, tvDetailName,
                    tvDoctorValue, tvFeeValue, tvMachineType, tvMachineValue, tvNum, tvOperateTime,
                    tvOperateValue, tvOperateValue1, tvOperateValue2, vLine0, vLine1, vLine11,
                    vLine2);
        }
        // Runs only after a break. For example, if tvNum is missing, id still holds R.id.tvNum,
        // and getResourceName turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
