/*
 * Sets up the material screen as a subclass of SubjectMaterialFragment. During onCreate it
 * registers itself for view-change callbacks and copies the "mLinkUrl" argument into url.
 * onCreateView inflates frag_subejct_chat_material when the superclass returns no view.
 * onViewCreated then triggers onViewChanged, which looks up the web view and expand icon, connects
 * the icon's click to onExpandOrCollapse and calls setUpWebView. The nested builder puts the link
 * URL into the arguments bundle before the fragment is created.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectMaterialFragment_
    extends SubjectMaterialFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_LINK_URL_ARG = "mLinkUrl";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is active only while init_ and super.onCreate run, so the
        // registration in init_ attaches to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup yields
        // null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; the layout is inflated only as a fallback, and
        // attachToRoot is false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_subejct_chat_material, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the root cleared, later lookups return null, and the old hierarchy is not held
        // while the fragment instance survives.
        contentView_  = null;
        webView = null;
        expandIcon = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so onViewChanged looks up views in the finished hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.wb_material));
        expandIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_expand));
        // The click handler is attached only when the layout contains the icon.
        if (expandIcon!= null) {
            expandIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onExpandOrCollapse();
                }

            }
            );
        }
        setUpWebView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no "mLinkUrl" key, url keeps whatever value it already had.
        if (args_ != null) {
            if (args_.containsKey(M_LINK_URL_ARG)) {
                url = args_.getString(M_LINK_URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SubjectMaterialFragment>
    {


        @Override
        public SubjectMaterialFragment build() {
            SubjectMaterialFragment_ fragment_ = new SubjectMaterialFragment_();
            // args holds what the setters put in, e.g. setLinkUrl; the subclass instance is
            // returned under the base type.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder, so calls chain as builder().setLinkUrl(u).build().
         */
        public FragmentBuilder_ setLinkUrl(String linkUrl) {
            args.putString(M_LINK_URL_ARG, linkUrl);
            return this;
        }

    }

}
