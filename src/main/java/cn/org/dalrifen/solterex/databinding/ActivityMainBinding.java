/*
 * Binds the main screen's layout to typed fields: a bottom bar view, a dot image, a content frame,
 * four tab labels and four view stubs. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the result to bind. bind looks up eleven ids in sequence and builds the
 * holder only if all are found; otherwise it throws naming the first missing one. layoutMain is
 * the root view itself, taken from the passed view rather than looked up by id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Outermost layout, returned by getRoot. bind sets it to the same object as layoutMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind does no cast for it and any view type with this id is accepted.
     */
    @NonNull
    public final View clBottom;

    @NonNull
    public final ImageView imgDot;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * Same object as rootView. It is filled from the view passed to bind, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvLive;

    @NonNull
    public final TextView tvMine;

    /**
     * This and the next three stubs are held as ViewStub. After a stub is inflated, Android
     * replaces it in its parent, so these fields still point at the stub object; the inflated
     * content is what ViewStub.inflate returns.
     */
    @NonNull
    public final ViewStub vsCourse;

    @NonNull
    public final ViewStub vsHome;

    @NonNull
    public final ViewStub vsLive;

    @NonNull
    public final ViewStub vsMe;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull View clBottom, @NonNull ImageView imgDot,
            @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutMain,
            @NonNull TextView tvCourse, @NonNull TextView tvHome, @NonNull TextView tvLive,
            @NonNull TextView tvMine, @NonNull ViewStub vsCourse, @NonNull ViewStub vsHome,
            @NonNull ViewStub vsLive, @NonNull ViewStub vsMe) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.imgDot = imgDot;
        this.layoutContent = layoutContent;
        this.layoutMain = layoutMain;
        this.tvCourse = tvCourse;
        this.tvHome = tvHome;
        this.tvLive = tvLive;
        this.tvMine = tvMine;
        this.vsCourse = vsCourse;
        this.vsHome = vsHome;
        this.vsLive = vsLive;
        this.vsMe = vsMe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is handed to the inflater only so it can supply layout params. Since
        // attachToRoot is false, the inflated root is returned, and the z check below does any
        // attaching.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // i is updated before every lookup. If, for example, tvLive is missing, i holds
        // R.id.tvLive when the checks fall through, and the exception names that id.
        int i = R.id.cl_bottom;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.cl_bottom);
        if (findChildViewById != null) {
            i = R.id.img_dot;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_dot);
            if (imageView != null) {
                i = R.id.layout_content;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                if (frameLayout != null) {
                    // The root cast comes only after cl_bottom, img_dot and layout_content are
                    // found. A root of another type raises ClassCastException only once those
                    // three lookups succeed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.tvCourse;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCourse);
                    if (textView != null) {
                        i = R.id.tvHome;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHome);
                        if (textView2 != null) {
                            i = R.id.tvLive;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLive);
                            if (textView3 != null) {
                                i = R.id.tvMine;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMine);
                                if (textView4 != null) {
                                    i = R.id.vsCourse;
                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsCourse);
                                    if (viewStub != null) {
                                        i = R.id.vsHome;
                                        ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsHome);
                                        if (viewStub2 != null) {
                                            i = R.id.vsLive;
                                            ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsLive);
                                            if (viewStub3 != null) {
                                                i = R.id.vsMe;
                                                ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsMe);
                                                if (viewStub4 != null) {
                                                    // constraintLayout is passed as both rootView and
                                                    // layoutMain. The four TextViews and the four
                                                    // ViewStubs are positional, so swapping two of the
                                                    // same type compiles but mislabels the fields.
                                                    return new ActivityMainBinding(constraintLayout, findChildViewById,
                                                            imageView, frameLayout, constraintLayout,
                                                            textView, textView2, textView3,
                                                            textView4, viewStub, viewStub2,
                                                            viewStub3, viewStub4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; no partial holder is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
