/*
 * Subclass of ContactsFragment that wires its views. onCreate swaps in the instance's notifier and
 * registers the fragment as its listener. onCreateView inflates frag_chat_right_list_base when the
 * parent returns no view. onViewCreated fires the notifier, and onViewChanged then binds
 * rvContactList and calls initViews. onDestroyView drops both view references. Instances are made
 * through builder().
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

public final class ContactsFragment_
    extends ContactsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier first makes the registration done in restoreState
        // land on it. Restoring the previous notifier afterwards keeps other fragments from being
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while contentView_ is unset.
        return (((contentView_) == null)?null:(T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_chat_right_list_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing rvContactList stops the destroyed view from being held. The next view creation
        // rebinds it through onViewChanged.
        rvContactList = null;
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactsFragment_.FragmentBuilder_ builder() {
        return new ContactsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvContactList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_contact_list));
        // Runs on every view creation, which is why initViews guards its EventBus registration.
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ContactsFragment_.FragmentBuilder_, ContactsFragment> {

        @Override
        public ContactsFragment build() {
            ContactsFragment_ fragment_ = new ContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
