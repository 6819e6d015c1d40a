/*
 * Concrete subclass that is instantiated for the recommend list: it finds the recycler view and
 * the success layout in the inflated layout and then calls setUpList. onCreate installs this
 * instance's OnViewChangedNotifier around init_ and super.onCreate. onViewCreated fires that
 * notifier, which calls onViewChanged. No fragment arguments are read; FragmentBuilder_ only
 * attaches its bundle to a new instance.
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

public final class SaveVideoRecommendFragment_
    extends SaveVideoRecommendFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SaveVideoRecommendFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ go to this instance's notifier; the previous notifier is
        // restored once the parent onCreate returns.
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
        // Null before onCreateView and after onDestroyView, so lookups then return null.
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
        // With recyclerView cleared, the parent's onNetEvent drops late replies instead of
        // touching a destroyed view.
        recyclerView = null;
        successLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SaveVideoRecommendFragment_.FragmentBuilder_ builder() {
        return new SaveVideoRecommendFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setUpList is called only after both fields are assigned, since it dereferences
        // recyclerView right away.
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_video_list));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        setUpList();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SaveVideoRecommendFragment_.FragmentBuilder_, SaveVideoRecommendFragment>
    {


        @Override
        public SaveVideoRecommendFragment build() {
            SaveVideoRecommendFragment_ fragment_ = new SaveVideoRecommendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

}
