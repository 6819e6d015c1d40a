/*
 * Subclass of DownLoadFragment that supplies view lookup, view binding and click wiring through
 * the AndroidAnnotations runtime. During onCreate it briefly installs its own
 * OnViewChangedNotifier so that init_ registers this fragment as a listener. onCreateView inflates
 * frag_download_base when the superclass returns no view. onViewCreated then fires the notifier,
 * which calls onViewChanged to bind the four view fields, attach the click listeners and run
 * initViews. onDestroyView drops every held view, and FragmentBuilder_ creates instances carrying
 * the builder's arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownLoadFragment_
    extends DownLoadFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; notifyViewChanged in onViewCreated hands
     * them this fragment as the view source.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Lookups are limited to this fragment's content view, so before onCreateView or after
     * onDestroyView every lookup returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current, so this fragment's own
        // notifier is swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplied no view, so the declared layout is inflated
        // without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_download_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these after super.onDestroyView keeps the destroyed hierarchy from being held;
        // they are bound again on the next onViewCreated.
        contentView_ = null;
        recyclerView = null;
        bottomBar = null;
        selectedCountText = null;
        downloadSummaryView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DownLoadFragment_.FragmentBuilder_ newBuilder() {
        return new DownLoadFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id has that view type, and an id missing from the layout leaves
        // its field null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        bottomBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_start_download));
        selectedCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download_count));
        downloadSummaryView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download_num));
        {
            View view = hasViews.internalFindViewById(R.id.iv_close);
            // A listener is attached only when the view exists in the current layout.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DownLoadFragment_.this.onCloseClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_my_download);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DownLoadFragment_.this.onDownloadClick();
                    }

                }
                );
            }
        }
        {
            // Uses the field bound just above, so this click handler depends on rl_start_download
            // being present.
            View view = bottomBar;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DownLoadFragment_.this.onConfirmDownloadClick();
                    }

                }
                );
            }
        }
        // initViews runs last, so it sees every field bound and every listener set.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DownLoadFragment_.FragmentBuilder_, DownLoadFragment>
    {


        @Override
        public DownLoadFragment build() {
            DownLoadFragment_ fragment_ = new DownLoadFragment_();
            // The builder's accumulated argument bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
