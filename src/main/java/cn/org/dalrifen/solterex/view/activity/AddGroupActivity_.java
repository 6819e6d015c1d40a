/*
 * Subclasses AddGroupActivity to load act_add_group, bind its five view fields, wire three click
 * handlers and then call initViews, with static builders for launching it. onCreate makes this
 * instance's OnViewChangedNotifier current while it registers itself, and restores the previous
 * notifier after the parent's onCreate. It then sets the layout, which fires onViewChanged. Any
 * later setContentView call repeats the lookup and initViews.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGroupActivity_ extends AddGroupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Its only listener is this activity, registered while this notifier was the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The global notifier is restored before the layout is set; the callback still reaches
        // this activity because notifyViewChanged is called on the instance field.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this call the @ViewById fields are null, so the parent's initViews cannot run any
        // earlier.
        setContentView(R.layout.act_add_group);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A view of the wrong class makes the assignment in onViewChanged throw
        // ClassCastException, and an absent id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static AddGroupActivity_ .IntentBuilder_ intent(Context context) {
        return new AddGroupActivity_ .IntentBuilder_(context);
    }

    public static AddGroupActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddGroupActivity_ .IntentBuilder_(fragment);
    }

    public static AddGroupActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddGroupActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Layout ids differ from the field names, for example announcementView comes from
        // tv_group_annouce, so renaming a layout id means changing its lookup here.
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        announcementView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_group_annouce));
        iconView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_icon));
        groupNameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_group_name));
        // joinButton is the btn_join_group view, the same id the parent's @Click names, and its
        // click goes to applyToJoinGroup.
        joinButton = ((DSButton) hasViews.internalFindViewById(R.id.btn_join_group));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        if (joinButton!= null) {
            joinButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddGroupActivity_.this.applyToJoinGroup();
                }

            }
            );
        }
        // The back view is not kept as a field; it only gets a listener that calls onBackClick,
        // which finishes the activity.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddGroupActivity_.this.onBackClick();
                }

            }
            );
        }
        // Tapping the group icon opens the full-size photo through showGroupPhoto.
        if (iconView!= null) {
            iconView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddGroupActivity_.this.showGroupPhoto();
                }

            }
            );
        }
        // Runs after binding and wiring, so initViews finds the fields already set.
        initViews();
    }

    /**
     * The started activity reads a GroupBean under "data", so the intent this builder launches
     * must carry one.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddGroupActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, AddGroupActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the context from the fragment's host activity, so the fragment must be
            // attached.
            super(fragment.getActivity(), AddGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddGroupActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // This order decides who receives onActivityResult: the support fragment, then the
            // platform fragment, then an Activity context; only a non-Activity context starts the
            // activity without a request code.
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
