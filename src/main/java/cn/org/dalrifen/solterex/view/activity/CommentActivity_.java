/*
 * Subclass of CommentActivity that is used at runtime; it binds the views and input listeners and
 * supplies an intent builder. onCreate registers this activity on its own view-changed notifier.
 * Inflating the comment layout then calls onViewChanged, which assigns ten view fields and
 * attaches the add-picture and delete-image clicks and a text watcher on the comment box. It ends
 * by calling initViews. Unlike ChannelAct_, it reads no intent extras.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v4.app.ActivityCompat;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CommentActivity_
        extends CommentActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * A private notifier for each activity, so view-changed callbacks are not shared with other
     * screens.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in around initState so the listener registration lands on this activity's
        // notifier. The earlier notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the setContentView override below.
        setContentView(R.layout.act_comment);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void initState(Bundle savedInstanceState) {
        // Only registers the listener, since this screen has no extras to inject.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload rebinds the views and runs initViews again after inflation.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * findViewById returns null for ids missing from the layout, so each listener below is
     * attached only to a view that exists.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.comment_titleBar));
        contentEdit = ((EditText) hasViews.internalFindViewById(R.id.et_comment_content));
        imageContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_img));
        singleImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_single_img));
        panelRoot = ((KPSwitchPanelLinearLayout) hasViews.internalFindViewById(R.id.panel_root));
        addPicButton = ((ImageView) hasViews.internalFindViewById(R.id.img_add_pic));
        addEmojiButton = ((ImageView) hasViews.internalFindViewById(R.id.img_add_emoji));
        textCountView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_txt_num));
        emojiPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_emoji));
        emojiIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.cpi_indicator));
        // The delete button is not kept in a field; it is only wired to onDeleteImageClicked.
        View view_img_delete = hasViews.internalFindViewById(R.id.img_delete);
        if (addPicButton!= null) {
            addPicButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onAddPicClicked();
                }

            });
        }
        if (view_img_delete!= null) {
            view_img_delete.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onDeleteImageClicked();
                }

            });
        }
        // The same view as contentEdit, fetched again as a TextView for the watcher.
        final TextView  view_et_comment_content = ((TextView) hasViews.internalFindViewById(R.id.et_comment_content));
        if (view_et_comment_content!= null) {
            view_et_comment_content.addTextChangedListener(new TextWatcher() {


                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Only onTextChanged forwards anything. The arguments are passed as (s, view,
                // before, start, count), so start and before swap places relative to this
                // callback.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onContentTextChanged(s, view_et_comment_content, before, start, count);
                }

            });
        }
        // Runs after every field and listener is in place.
        initViews();
    }

    /**
     * Builds the launch intent for CommentActivity_ and keeps the fragment it was made from, so a
     * result goes back to that fragment.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, CommentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CommentActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommentActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launch order: support fragment, then platform fragment, then Activity context. Any other
         * context falls back to startActivity, which carries no request code.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
