/*
 * Extends MyContentActivity so that its ViewPager and two tab buttons are looked up after the
 * layout is set, then calls setupViews, and adds a builder for launching it. onCreate makes this
 * instance's notifier current while init_ registers the activity and the parent's onCreate runs,
 * then restores the previous notifier and sets the act_my_content_base layout. Every
 * setContentView overload notifies after the parent has installed the layout, which leads to
 * onViewChanged. IntentBuilder_ starts the activity from a support fragment, a framework fragment
 * or a context, checking them in that order.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyContentActivity_ extends MyContentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored after init_ and the parent's
        // onCreate have registered on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView is called after the notifier is restored; until then viewPager and the
        // buttons are null.
        setContentView(R.layout.act_my_content_base);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the view type is only checked where the caller assigns the
        // result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is in place, so lookups see the new views. Each
        // later setContentView call binds the fields again and calls setupViews again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MyContentActivity_ .IntentBuilder_ intent(Context context) {
        return new MyContentActivity_ .IntentBuilder_(context);
    }

    public static MyContentActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyContentActivity_ .IntentBuilder_(fragment);
    }

    public static MyContentActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyContentActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // None of the three lookups is null-checked, and setupViews then calls methods on all of
        // them, so the layout must contain vp, btLeft and btRight.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        leftButton = ((Button) hasViews.internalFindViewById(R.id.btLeft));
        rightButton = ((Button) hasViews.internalFindViewById(R.id.btRight));
        // setupViews runs only after all three fields are assigned, which matters because it
        // selects the buttons and sets the pager's adapter.
        setupViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MyContentActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity of the fragment becomes the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), MyContentActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyContentActivity_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is preferred, and its call omits lastOptions. Next comes the
            // framework fragment, then an Activity context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
