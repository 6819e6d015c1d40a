/*
 * Adds view binding and launch helpers to FavoriteActivity. onCreate makes this instance's
 * notifier current while the parent's onCreate runs, then sets the act_my_favorite layout. Each
 * setContentView overload then fires onViewChanged, which copies the looked-up views into the
 * parent's fields, attaches the search, edit and back click handlers, and finally calls initViews.
 * IntentBuilder_ builds an Intent aimed at this class and starts it from a Context, a platform
 * Fragment or a support Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteActivity_
        extends FavoriteActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * Per-instance notifier; onViewChanged reaches this activity only through it, by way of the
     * registration done in bindViewNotifier.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, so it can be put back
        // once the parent's onCreate returns; registering between the two swaps attaches this
        // activity's listener to viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        bindViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is restored, and this call is what
        // triggers onViewChanged, so the view fields in FavoriteActivity stay null until here.
        setContentView(R.layout.act_my_favorite);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a view of another class fails
        // with ClassCastException at the assignment in onViewChanged, and an id not in the layout
        // returns null.
        return ((T) findViewById(id));
    }

    private void bindViewNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent has installed the content, so the lookups
        // in onViewChanged see the new view tree; a later setContentView call rebinds every field
        // and attaches the listeners again.
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    /**
     * Static entry points for starting this screen; the three overloads differ only in which
     * IntentBuilder_ constructor records the launching component.
     */
    public static FavoriteActivity_.IntentBuilder_ createIntent(Context context) {
        return (new FavoriteActivity_.IntentBuilder_(context));
    }

    public static FavoriteActivity_.IntentBuilder_ createIntent(Fragment fragment) {
        return (new FavoriteActivity_.IntentBuilder_(fragment));
    }

    public static FavoriteActivity_.IntentBuilder_ createIntent(android.support.v4.app.Fragment fragment) {
        return (new FavoriteActivity_.IntentBuilder_(fragment));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        tvEdit = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
        // btnBack is the back button bt_back; the search button imgBtn_search calls onSearchClick.
        btnBack = ((ImageButton) hasViews.internalFindViewById(R.id.bt_back));
        // Kept local because the search view needs a click handler but no field; bt_back is looked
        // up a second time below for its handler, apart from the btnBack field.
        View view_imgBtn_search = hasViews.internalFindViewById(R.id.imgBtn_search);
        tvTitle = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // A listener is attached only when its view exists in the layout, so a missing id leaves
        // that handler unbound instead of throwing.
        if (view_imgBtn_search != null) {
            view_imgBtn_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FavoriteActivity_.this.onSearchClick();
                }

            });
        }
        if (tvEdit != null) {
            tvEdit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FavoriteActivity_.this.onEditClick();
                }

            });
        }
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FavoriteActivity_.this.onBackClick();
                }

            });
        }
        // Runs last so that initViews sees every field above already assigned.
        initViews();
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder <FavoriteActivity_.IntentBuilder_> {

        /**
         * At most one of these two fields is set, by the matching constructor; both stay null when
         * the builder is made from a Context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, FavoriteActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The launching context is taken from the fragment's host activity at construction
            // time.
            super(fragment.getActivity(), FavoriteActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FavoriteActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context
            // through ActivityCompat; the support fragment call passes no options bundle.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode goes unused and the intent is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
