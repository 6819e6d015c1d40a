/*
 * Subclass of ConversationActivity that supplies its layout, view lookups, back-button wiring and
 * the ChatFragment lookup. onCreate swaps in its own notifier so injectState registers this
 * activity on it, lets the superclass create, restores the previous notifier and then sets the
 * layout. The resulting notification calls onViewChanged, which binds the views, finds the
 * fragment declared in the layout and finally runs setupViews. IntentBuilder_ builds intents
 * targeting this class and picks how to start it for a result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.fragment.ChatFragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationActivity_
    extends ConversationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Its only listener is this activity; notifying it runs onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lands on the current notifier, so swapping first is what makes this
        // activity receive its own view notifications.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so onViewChanged and setupViews run on a created
        // activity with inflated views.
        setContentView(R.layout.act_conversation_base);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * savedInstanceState is unused; only the listener is registered.
     */
    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing content rebinds the views and reruns setupViews.
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry points for building an intent to this page from a context or either kind of fragment.
     */
    public static ConversationActivity_ .IntentBuilder_ intentFor(Context context) {
        return new ConversationActivity_ .IntentBuilder_(context);
    }

    public static ConversationActivity_ .IntentBuilder_ intentFor(Fragment fragment) {
        return new ConversationActivity_ .IntentBuilder_(fragment);
    }

    public static ConversationActivity_ .IntentBuilder_ intentFor(android.support.v4.app.Fragment supportFragment) {
        return new ConversationActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews takeSelfHolder) {
        // Both views are bound by id; a missing id leaves the field null.
        backButton = ((ImageButton) takeSelfHolder.internalFindViewById(R.id.bt_back));
        titleView = ((DSTextView) takeSelfHolder.internalFindViewById(R.id.tv_title));
        // The back button click goes through onBackClick to onBackPressed, so it obeys the same
        // canClose check as the system back key.
        if (backButton!= null) {
            backButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onBackClick();
                }

            }
            );
        }
        // The fragment is declared in the inflated layout, so it can be found by id only after
        // setContentView; the result is null if no fragment has that id.
        chatFragment = ((ChatFragment) findSupportFragment(R.id.fg_chat));
        // Called last so titleView and chatFragment are set before setupViews reads them.
        setupViews();
    }

    /**
     * Looks up the fragment through the support fragment manager rather than the platform one.
     */
    private androidx.fragment.app.Fragment findSupportFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    

    /**
     * Only one of the fragment fields is set, by whichever constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ConversationActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ConversationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ConversationActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ConversationActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context,
         * falling back to a plain start.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so requestCode is ignored
                        // here.
                        context .startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
