/*
 * Wires the layout into the BaseGuideActivity fields and handlers. onCreate briefly installs this
 * object's notifier so that bindState's listener registration lands there, then restores the
 * previous one and sets the layout. Setting any content view notifies onViewChanged, which binds
 * the image view, sends its clicks to onImageClick and then calls init. IntentBuilder_ opens the
 * screen from a Context or either kind of Fragment and routes startForResult through whichever one
 * it was built from.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseGuideActivity_
    extends BaseGuideActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate and tells it when a layout is in place.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back right after super.onCreate, so only registrations made
        // in between reach this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        bindState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after super.onCreate; it fires onViewChanged, which fills imageView before
        // init uses it.
        setContentView(R.layout.act_guide_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails where the result is assigned.
        return ((T) findViewById(id));
    }

    private void bindState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so setting the layout again repeats the lookup and calls init a
        // second time.
        notifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry points differ only in what the builder later starts from.
     */
    public static BaseGuideActivity_ .IntentBuilder_ createIntentBuilder(Context context) {
        return new BaseGuideActivity_ .IntentBuilder_(context);
    }

    public static BaseGuideActivity_ .IntentBuilder_ createIntentBuilder(android.app.Fragment fragment) {
        return new BaseGuideActivity_ .IntentBuilder_(fragment);
    }

    public static BaseGuideActivity_ .IntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new BaseGuideActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without sdv_pic leaves imageView null and attaches no click listener.
        imageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_pic));
        if (imageView!= null) {
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BaseGuideActivity_.this.onImageClick();
                }

            }
            );
        }
        // init runs after the lookup because it sets the image on imageView.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BaseGuideActivity_ .IntentBuilder_>
    {

        /**
         * The constructors fill at most one of these fields, and neither for a Context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, BaseGuideActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BaseGuideActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), BaseGuideActivity_.class);
            this.supportFragment = supportFragment;
        }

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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
