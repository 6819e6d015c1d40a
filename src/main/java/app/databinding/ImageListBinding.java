/*
 * View binding for a ConstraintLayout that holds an image, a LinearLayout and a RecyclerView. bind
 * looks up the three children by id in a fixed order and stops at the first one that is missing,
 * reporting its resource name. inflate simply hands the freshly inflated root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;

/**
 * 图标列表布局
 */
public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds the LinearLayout that bind finds under R.id.container.
     */
    @NonNull
    public final LinearLayout recyclerView;

    /**
     * Holds the RecyclerView that bind finds under R.id.wapper_framelayout.
     */
    @NonNull
    public final RecyclerView dataGridView;

    public ImageListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull ImageView imageView,
            @NonNull LinearLayout recyclerView,
            @NonNull RecyclerView dataGridView
    ) {
        this.rootView = rootView;
        this.content = content;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.dataGridView = dataGridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493229;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View root) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with a missing-view message.
        ConstraintLayout content = (ConstraintLayout) root;
        // rootId always holds the id of the lookup in progress, so the exception below can name
        // the view that was not found. For example, if icon and container are found but
        // R.id.wapper_framelayout is not, the message ends with that resource's name.
        int rootId = R.id.icon;
        Object obj = ViewFinder.findChildViewById(root, R.id.icon);
        if (obj != null) {
            ImageView imageView = (ImageView) obj;
            rootId = R.id.container;
            obj = ViewFinder.findChildViewById(root, R.id.container);
            if (obj != null) {
                LinearLayout recyclerView = (LinearLayout) obj;
                rootId = R.id.wapper_framelayout;
                obj = ViewFinder.findChildViewById(root, R.id.wapper_framelayout);
                if (obj != null) {
                    RecyclerView dataGridView = (RecyclerView) obj;
                    return new ImageListBinding(
                            content,
                            content,
                            imageView,
                            recyclerView,
                            dataGridView
                    );
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the recorded id into its
        // full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
