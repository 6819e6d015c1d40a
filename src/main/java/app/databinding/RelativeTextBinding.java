/*
 * View binding for a RelativeLayout with an image and three text views of custom types. bind casts
 * the root first, then finds the image, title, info text and rules text by id in that order. The
 * first missing one is named in a NullPointerException. inflate inflates and passes the root to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

/**
 * 图标与文本布局
 */
public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout relaticeContent;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the txttitle child.
     */
    @NonNull
    public final KeyWordsTextView titleContent;

    /**
     * Holds the txttext child, cast to DSTextView.
     */
    @NonNull
    public final DSTextView txtinfo;

    /**
     * Holds the txtreferconfig_rules child, of the same KeyWordsTextView type as titleContent.
     */
    @NonNull
    public final KeyWordsTextView txtrules;

    public RelativeTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relaticeContent,
            @NonNull ImageView icon,
            @NonNull KeyWordsTextView titleContent,
            @NonNull DSTextView txtinfo,
            @NonNull KeyWordsTextView txtrules
    ) {
        this.rootView = rootView;
        this.relaticeContent = relaticeContent;
        this.icon = icon;
        this.titleContent = titleContent;
        this.txtinfo = txtinfo;
        this.txtrules = txtrules;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131492957;
        // The parent is used for layout parameters only. A separate addView attaches the root when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View root) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // before any missing-view check.
        RelativeLayout relaticeContent = (RelativeLayout) root;
        // rootId follows the lookup in progress: img, txttitle, txttext, then
        // txtreferconfig_rules. If only the last one is absent, the message names
        // txtreferconfig_rules.
        int rootId = R.id.img;
        Object obj = ViewFinder.findChildViewById(root, R.id.img);
        if (obj != null) {
            ImageView icon = (ImageView) obj;
            rootId = R.id.txttitle;
            obj = ViewFinder.findChildViewById(root, R.id.txttitle);
            if (obj != null) {
                KeyWordsTextView titleContent = (KeyWordsTextView) obj;
                rootId = R.id.txttext;
                obj = ViewFinder.findChildViewById(root, R.id.txttext);
                if (obj != null) {
                    DSTextView txtinfo = (DSTextView) obj;
                    rootId = R.id.txtreferconfig_rules;
                    obj = ViewFinder.findChildViewById(root, R.id.txtreferconfig_rules);
                    if (obj != null) {
                        KeyWordsTextView txtrules = (KeyWordsTextView) obj;
                        return new RelativeTextBinding(
                                relaticeContent,
                                relaticeContent,
                                icon,
                                titleContent,
                                txtinfo,
                                txtrules
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message contains the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
