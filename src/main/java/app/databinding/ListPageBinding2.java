/*
 * View binding for a LinearLayout page that nests two other bindings and also holds a text view, a
 * progress bar, a relative layout and two RecyclerViews. bind finds seven children by id in order.
 * The first two are passed to ContentTextBinding.bind and EditInputBinding.bind, and the results
 * are stored. The first missing child stops the chain and is named in the thrown exception, and
 * the root is cast to LinearLayout only once every child has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ListPageBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding built from the list_header_button_bar child rather than a plain view.
     */
    @NonNull
    public final ContentTextBinding headerView;

    /**
     * A nested binding built from the list_footer_ec_eref child.
     */
    @NonNull
    public final EditInputBinding footerView;

    @NonNull
    public final KeyWordsTextView patientsHeaderName;

    /**
     * Holds the child with id patients_header_container, which bind casts to ProgressBar.
     */
    @NonNull
    public final ProgressBar patientsHeaderContainer;

    /**
     * Holds the right_arrow_icon child, which bind casts to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rightArrowIcon;

    @NonNull
    public final RecyclerView symbolRecyclerView;

    @NonNull
    public final RecyclerView wapperLayout;

    public ListPageBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ContentTextBinding headerView,
            @NonNull EditInputBinding footerView,
            @NonNull KeyWordsTextView patientsHeaderName,
            @NonNull ProgressBar patientsHeaderContainer,
            @NonNull RelativeLayout rightArrowIcon,
            @NonNull RecyclerView symbolRecyclerView,
            @NonNull RecyclerView wapperLayout
    ) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.patientsHeaderName = patientsHeaderName;
        this.patientsHeaderContainer = patientsHeaderContainer;
        this.rightArrowIcon = rightArrowIcon;
        this.symbolRecyclerView = symbolRecyclerView;
        this.wapperLayout = wapperLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131492901;
        // The parent only provides layout parameters during inflation. When attachToParent is true
        // the root is added afterwards, and that step needs a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View root) {
        // rootId tracks the id of the current lookup. If, say, the first six views are found but
        // wapper_layout is not, the message names wapper_layout.
        int rootId = R.id.list_header_button_bar;
        Object obj = ViewFinder.findChildViewById(root, R.id.list_header_button_bar);
        if (obj != null) {
            // Any exception raised by the nested bind propagates from here, before the later
            // children are looked up.
            ContentTextBinding headerView = ContentTextBinding.bind((View) obj);
            rootId = R.id.list_footer_ec_eref;
            obj = ViewFinder.findChildViewById(root, R.id.list_footer_ec_eref);
            if (obj != null) {
                // Same pattern for the footer: the found view is passed to EditInputBinding.bind,
                // and its result is kept.
                EditInputBinding footerView = EditInputBinding.bind((View) obj);
                rootId = R.id.patients_header_name;
                obj = ViewFinder.findChildViewById(root, R.id.patients_header_name);
                if (obj != null) {
                    KeyWordsTextView patientsHeaderName = (KeyWordsTextView) obj;
                    rootId = R.id.patients_header_container;
                    obj = ViewFinder.findChildViewById(root, R.id.patients_header_container);
                    if (obj != null) {
                        ProgressBar patientsHeaderContainer = (ProgressBar) obj;
                        rootId = R.id.right_arrow_icon;
                        obj = ViewFinder.findChildViewById(root, R.id.right_arrow_icon);
                        if (obj != null) {
                            RelativeLayout rightArrowIcon = (RelativeLayout) obj;
                            rootId = R.id.symbol_recyclerview;
                            obj = ViewFinder.findChildViewById(root, R.id.symbol_recyclerview);
                            if (obj != null) {
                                RecyclerView symbolRecyclerView = (RecyclerView) obj;
                                rootId = R.id.wapper_layout;
                                obj = ViewFinder.findChildViewById(root, R.id.wapper_layout);
                                if (obj != null) {
                                    RecyclerView wapperLayout = (RecyclerView) obj;
                                    // The root cast comes last, so a root of the wrong type is
                                    // detected only after every child lookup has succeeded.
                                    return new ListPageBinding2(
                                            (LinearLayout) root,
                                            headerView,
                                            footerView,
                                            patientsHeaderName,
                                            patientsHeaderContainer,
                                            rightArrowIcon,
                                            symbolRecyclerView,
                                            wapperLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName expands the recorded id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
