/*
 * Concrete subclass that is actually instantiated: it reads the catid argument into catId, finds
 * the two views in the inflated layout and then calls setUpList. onCreate registers the instance
 * with its own OnViewChangedNotifier and injects arguments before the parent onCreate runs.
 * onViewCreated later fires that notifier, which calls onViewChanged with this object as the view
 * source. FragmentBuilder_ stores catId in the arguments bundle under CATID_ARG, where it survives
 * fragment re-creation.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveVideoListFragment_
    extends SaveVideoListFragment
    implements HasViews, OnViewChangedListener
{

    public static final String CATID_ARG = "catid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SaveVideoListFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this instance with the notifier installed here; the previous notifier is
        // put back after super.onCreate so later registrations go where they went before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // give null views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_save_video_list_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view fields lets the parent's onNetEvent see recyclerView as null and skip
        // replies that arrive after the view is gone.
        recyclerView = null;
        successLayout = null;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // catId keeps its default of -1 when the argument is absent.
            if (args_.containsKey(SaveVideoListFragment_.CATID_ARG)) {
                catId = args_.getLong(SaveVideoListFragment_.CATID_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SaveVideoListFragment_.FragmentBuilder_ builder() {
        return new SaveVideoListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field names differ from the ids, so each id is mapped explicitly; setUpList must run
        // only after both fields are assigned.
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_video_list));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        setUpList();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SaveVideoListFragment_.FragmentBuilder_, SaveVideoListFragment>
    {


        @Override
        public SaveVideoListFragment build() {
            SaveVideoListFragment_ fragment_ = new SaveVideoListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }


        public FragmentBuilder_ setCatId(long catId) {
            args.putLong(SaveVideoListFragment_.CATID_ARG, catId);
            return this;
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

}
