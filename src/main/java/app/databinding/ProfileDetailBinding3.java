/*
 * Binds a ConstraintLayout-rooted layout of seventeen child views: a BaseTitleTextView, a
 * FrameLayout, a Group, four images, two SuperTextViews, three text labels and five plain views.
 * inflate loads the layout and hands the root to bind, which looks each child up by ID in a fixed
 * order, nesting one null check per view. Only when all seventeen are found is the binding built;
 * otherwise the ID of the first missing view is turned into its resource name for a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.coorchice.library.SuperTextView;

/**
 * Every field is final and set once by the constructor; the non-null annotations hold for bindings
 * from bind, which refuses to construct while any view is missing.
 */
public final class ProfileDetailBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * The five fields typed as plain View, fifthDivider among them, offer only View methods
     * without a cast.
     */
    @NonNull
    public final View fifthDivider;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final SuperTextView firstSuperText;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final ImageView fourthImage;
    /**
     * Group is a ConstraintLayout helper; setting its visibility applies to the views it
     * references in the layout.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final SuperTextView secondSuperText;
    /**
     * Same object bind received as rootView, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final BaseTitleTextView titleView;

    /**
     * Parameter order differs from field declaration order; bind passes the views in lookup order,
     * which matches this parameter list.
     */
    public ProfileDetailBinding3(@NonNull ConstraintLayout rootLayout,
            @NonNull BaseTitleTextView titleView, @NonNull FrameLayout containerLayout,
            @NonNull Group group, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage, @NonNull SuperTextView firstSuperText,
            @NonNull SuperTextView secondSuperText, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull View thirdDivider, @NonNull View fourthDivider,
            @NonNull View fifthDivider) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstSuperText = firstSuperText;
        this.secondSuperText = secondSuperText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ProfileDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes get no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the ConstraintLayout itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493187, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDetailBinding3 bind(@NonNull View rootView) {
        // Collects the failing divider ID inside the innermost nesting and is copied into id2 once
        // at the end of that branch.
        int id;
        // Preset to the title view's ID, the first lookup, so a missing title reaches the throw
        // with the right ID.
        int id2 = 2131296432;
        BaseTitleTextView titleView =
                (BaseTitleTextView) ViewBindings.findChildViewById(rootView, 2131296432);
        if (titleView != null) {
            FrameLayout containerLayout =
                    (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296712);
            if (containerLayout != null) {
                Group group =
                        (Group) ViewBindings.findChildViewById(rootView, 2131296768);
                if (group != null) {
                    ImageView firstImage = (ImageView)
                            ViewBindings.findChildViewById(rootView, 2131296923);
                    if (firstImage != null) {
                        ImageView secondImage = (ImageView)
                                ViewBindings.findChildViewById(rootView, 2131296924);
                        if (secondImage != null) {
                            ImageView thirdImage = (ImageView)
                                    ViewBindings.findChildViewById(rootView, 2131296990);
                            if (thirdImage != null) {
                                ImageView fourthImage = (ImageView)
                                        ViewBindings.findChildViewById(rootView, 2131297016);
                                if (fourthImage != null) {
                                    // The cast to SuperTextView throws ClassCastException if the
                                    // view with this ID is of another type.
                                    SuperTextView firstSuperText = (SuperTextView)
                                            ViewBindings.findChildViewById(rootView, 2131297816);
                                    if (firstSuperText != null) {
                                        SuperTextView secondSuperText = (SuperTextView)
                                                ViewBindings.findChildViewById(rootView, 2131297831);
                                        if (secondSuperText != null) {
                                            TextView firstLabel = (TextView)
                                                    ViewBindings.findChildViewById(rootView, 2131297874);
                                            if (firstLabel != null) {
                                                TextView secondLabel = (TextView)
                                                        ViewBindings.findChildViewById(rootView, 2131297912);
                                                if (secondLabel != null) {
                                                    TextView thirdLabel = (TextView)
                                                            ViewBindings.findChildViewById(rootView, 2131298050);
                                                    if (thirdLabel != null) {
                                                        // The plain View lookups are not cast, so any view
                                                        // type with these IDs is accepted.
                                                        View firstDivider = ViewBindings.findChildViewById(rootView, 2131298420);
                                                        if (firstDivider != null) {
                                                            View secondDivider = ViewBindings.findChildViewById(rootView, 2131298432);
                                                            if (secondDivider != null) {
                                                                View thirdDivider = ViewBindings.findChildViewById(rootView, 2131298433);
                                                                if (thirdDivider != null) {
                                                                    View fourthDivider = ViewBindings.findChildViewById(rootView, 2131298445);
                                                                    if (fourthDivider != null) {
                                                                        View fifthDivider = ViewBindings.findChildViewById(rootView, 2131298448);
                                                                        if (fifthDivider != null) {
                                                                            // The root cast assumes the layout's root is a
                                                                            // ConstraintLayout; otherwise ClassCastException is
                                                                            // thrown, not the missing-view error.
                                                                            return new ProfileDetailBinding3((ConstraintLayout) rootView,
                                                                                    titleView, containerLayout, group, firstImage, secondImage,
                                                                                    thirdImage, fourthImage, firstSuperText, secondSuperText,
                                                                                    firstLabel, secondLabel, thirdLabel,
                                                                                    firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider);
                                                                        }
                                                                        // Every view except the fifth divider exists; each
                                                                        // enclosing else records the ID whose lookup failed
                                                                        // at that level.
                                                                        id = 2131298448;
                                                                    } else {
                                                                        id = 2131298445;
                                                                    }
                                                                } else {
                                                                    id = 2131298433;
                                                                }
                                                            } else {
                                                                id = 2131298432;
                                                            }
                                                        } else {
                                                            id = 2131298420;
                                                        }
                                                        // Copies the divider ID chosen in the five branches
                                                        // above; e.g. a missing third divider gives id its
                                                        // ID, and this line hands it on to id2.
                                                        id2 = id;
                                                    } else {
                                                        // The first eleven children exist but the third
                                                        // label does not.
                                                        id2 = 2131298050;
                                                    }
                                                } else {
                                                    id2 = 2131297912;
                                                }
                                            } else {
                                                id2 = 2131297874;
                                            }
                                        } else {
                                            // The first eight children exist; the second
                                            // SuperTextView does not.
                                            id2 = 2131297831;
                                        }
                                    } else {
                                        id2 = 2131297816;
                                    }
                                } else {
                                    // Title, container, group and three images found; the fourth
                                    // image is missing.
                                    id2 = 2131297016;
                                }
                            } else {
                                id2 = 2131296990;
                            }
                        } else {
                            id2 = 2131296924;
                        }
                    } else {
                        // Title, container and group exist but the first image does not; later
                        // lookups are skipped.
                        id2 = 2131296923;
                    }
                } else {
                    id2 = 2131296768;
                }
            } else {
                // Title found, container missing; nothing after it is looked up.
                id2 = 2131296712;
            }
        }
        // Resolves the recorded ID to its package:type/name string, so the message names the first
        // missing view in lookup order even if several are absent.
        String resourceName = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
