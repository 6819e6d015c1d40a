/*
 * Subclass of EmojiFragment that binds its RecyclerView and triggers setupViews through the
 * AndroidAnnotations view-change mechanism. onCreate briefly installs this fragment's notifier so
 * that init_ registers it as a listener. onCreateView inflates frag_emoji_base if the superclass
 * gives no view. onViewCreated then notifies, which leads to onViewChanged looking up
 * rv_emoji_list and calling setupViews. onDestroyView releases the content view and the list, and
 * FragmentBuilder_ builds instances from a prepared argument bundle.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmojiFragment_
    extends EmojiFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Outside the span between onCreateView and onDestroyView there is no content view, so
        // every lookup yields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate so that only this fragment's
        // registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplied no view, so the emoji page layout is
        // inflated without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_emoji_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing these lets the destroyed view hierarchy be collected; onViewChanged binds them
        // again for the next view.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EmojiFragment_.FragmentBuilder_ newBuilder() {
        return new EmojiFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupViews uses recyclerView without a null check, so rv_emoji_list must exist in the
        // inflated layout.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_emoji_list));
        setupViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EmojiFragment_.FragmentBuilder_, EmojiFragment>
    {


        @Override
        public EmojiFragment build() {
            EmojiFragment_ fragment_ = new EmojiFragment_();
            // setupViews later reads start_at from these arguments to choose the page.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
