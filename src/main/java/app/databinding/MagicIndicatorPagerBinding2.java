/*
 * Binds a LinearLayout-rooted layout holding a MagicIndicator, a BaseTitleTextView and a
 * ViewPager. inflate loads the layout and passes its root to bind, which finds the three children
 * by ID in that order and builds the binding only if all exist; the first one missing is reported
 * by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorPagerBinding2 implements ViewBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BaseTitleTextView titleView;
    @NonNull
    public final ViewPager viewPager;

    public MagicIndicatorPagerBinding2(@NonNull LinearLayout rootLayout,
            @NonNull MagicIndicator magicIndicator, @NonNull BaseTitleTextView titleView,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static MagicIndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicIndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so bind gets the inflated root; attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(2131492912, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicIndicatorPagerBinding2 bind(@NonNull View rootView) {
        // Preset to the indicator's ID, the first looked up, so a missing indicator needs no
        // branch of its own.
        int id2 = 2131297235;
        MagicIndicator magicIndicator =
                (MagicIndicator) ViewBindings.findChildViewById(rootView, 2131297235);
        if (magicIndicator != null) {
            BaseTitleTextView titleView = (BaseTitleTextView)
                    ViewBindings.findChildViewById(rootView, 2131297750);
            if (titleView != null) {
                ViewPager viewPager =
                        (ViewPager) ViewBindings.findChildViewById(rootView, 2131298506);
                if (viewPager != null) {
                    return new MagicIndicatorPagerBinding2((LinearLayout) rootView,
                            magicIndicator, titleView, viewPager);
                }
                // Indicator and title found, pager missing; the else below covers a missing title.
                // Lookups stop at the first failure, so later views are not checked.
                id2 = 2131298506;
            } else {
                id2 = 2131297750;
            }
        }
        // For example, with no title view present the message names the title's resource, even if
        // the pager is missing too.
        String resourceName = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
