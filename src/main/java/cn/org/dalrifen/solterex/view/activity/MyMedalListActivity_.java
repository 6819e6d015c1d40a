/*
 * Extends MyMedalListActivity with view binding and intent builders. onCreate makes this
 * instance's notifier current while init_ registers the activity as its listener, then restores
 * the previous notifier. It then sets activity_my_medal_list. Every setContentView overload
 * notifies that listener, so onViewChanged looks up titleBar and recyclerView, wires the back
 * button to onBackClicked and finally calls setupViews. IntentBuilder_ starts the screen from a
 * Context, a framework Fragment or a support Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMedalListActivity_ extends cn.org.dalrifen.solterex.view.activity.MyMedalListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that receives the registration made in init_ and fires onViewChanged
     * after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back after
        // super.onCreate. Registrations made during that window land only on this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, and the overridden setContentView triggers view binding.
        setContentView(R.layout.activity_my_medal_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T must match the real view class, or the assignment in
        // onViewChanged throws ClassCastException.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super so the new views already exist when onViewChanged looks them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyMedalListActivity_ .IntentBuilder_ intent(Context context) {
        return new MyMedalListActivity_ .IntentBuilder_(context);
    }

    public static MyMedalListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyMedalListActivity_ .IntentBuilder_(supportFragment);
    }

    public static MyMedalListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MyMedalListActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing ID leaves the field null. Only the back button is null-checked before use.
        titleBar = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_medal));
        {
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyMedalListActivity_ .this.onBackClicked();
                    }

                }
                );
            }
        }
        // Called last so the superclass setup sees titleBar and recyclerView already assigned.
        setupViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyMedalListActivity_ .IntentBuilder_>
    {

        /**
         * Set by the matching constructor; the Context constructor leaves both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MyMedalListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity supplies the context, so the fragment must be attached when the builder
            // is created.
            super(fragment.getActivity(), MyMedalListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyMedalListActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
