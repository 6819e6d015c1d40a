/*
 * Subclass of SaveClassFragment that inflates frag_save_class, binds successLayout, tabStrip and
 * viewPager, wires the search and focus-entry buttons, and then calls initViews. onCreate
 * registers the instance on its own notifier, and onViewCreated fires that notifier, which runs
 * onViewChanged once the content view exists. onDestroyView drops the stored view and the bound
 * view fields, while the superclass's data fields such as channels persist until the fragment
 * itself is destroyed.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveClassFragment_
    extends SaveClassFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public SaveClassFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for the duration of super.onCreate so registration attaches
        // to this instance; the previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups outside the span between onCreateView and onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation when the superclass returns no view; the ids looked up in
            // onViewChanged must exist in this layout.
            contentView_ = inflater.inflate(R.layout.frag_save_class, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the destroyed views are not retained; the next onCreateView and onViewChanged
        // bind them again.
        this.successLayout = null;
        this.tabStrip = null;
        this.viewPager = null;
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the same Android Fragment but with arguments.
     * Recommended way to use your Android Fragments.
     * <p>
     * This is the the first step to build a fragment :
     * <p>
     * - First call this static method, fill the builder with your arguments
     * - Then call {@link SaveClassFragment_.FragmentBuilder_#build()}
     * to get your fragment instance
     */
    public static SaveClassFragment_.FragmentBuilder_ builder() {
        return new SaveClassFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from view ids: successLayout is ll_success, tabStrip is tabs and
        // viewPager is vp_video.
        this.successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        this.tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        this.viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_video));
        View view_bt_search = hasViews.internalFindViewById(R.id.bt_search);
        View view_iv_enter_focus_frag = hasViews.internalFindViewById(R.id.iv_enter_focus_frag);
        // Each listener is attached only when its button exists in the layout; a missing view just
        // leaves that handler unwired.
        if (view_bt_search!= null) {
            view_bt_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SaveClassFragment_.this.onSearchClick();
                }

            }
            );
        }
        if (view_iv_enter_focus_frag!= null) {
            view_iv_enter_focus_frag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The clicked view is passed on so onFocusEntryClick can switch on its id.
                    SaveClassFragment_.this.onFocusEntryClick(view);
                }

            }
            );
        }
        // initViews runs last because it uses successLayout and tabStrip, which must already be
        // bound.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SaveClassFragment>
    {



        public SaveClassFragment build() {
            // build creates the subclass so the view binding above applies, and passes the
            // builder's args as the fragment arguments.
            SaveClassFragment_ fragment_ = new SaveClassFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
