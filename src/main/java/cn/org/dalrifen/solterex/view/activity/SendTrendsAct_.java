/*
 * Extends SendTrendsAct to bind its layout views into inherited fields, attach click and text
 * listeners that forward to the parent's handlers, and route showImageSourceDialog through a
 * permission check. onCreate installs this instance's notifier while the parent's onCreate runs,
 * and the later setContentView fires onViewChanged, which fills the fields and ends by calling
 * afterViews. The permissionPending flag is shared by showImageSourceDialog and
 * onRequestPermissionsResult so that a call coming back from the dispatcher can be told apart from
 * a first call. IntentBuilder_ builds the Intent for this screen and starts it from a context, a
 * platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.AtEditTextView;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendTrendsAct_ extends SendTrendsAct implements HasViews, OnViewChangedListener {

    /**
     * True from the first showImageSourceDialog call, which starts the permission check, until
     * either the dispatcher's call back into it or the end of onRequestPermissionsResult.
     */
    private boolean permissionPending;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, so the registration in injectExtras
        // and any made during the parent's onCreate land on viewNotifier; the previous one is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore; the overridden setContentView notifies viewNotifier, which calls
        // onViewChanged to bind views and then afterViews.
        setContentView(R.layout.act_send_trends);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, with T taken from the caller, so a view of the wrong class fails
        // at the explicit cast in onViewChanged, and a missing id yields null.
        return (T) findViewById(id);
    }

    private void injectExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the new content is in place, so every call to any of
        // them rebinds the fields, adds the listeners again and reruns afterViews.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static SendTrendsAct_ .IntentBuilder_ intentFromContext(Context context) {
        return new SendTrendsAct_ .IntentBuilder_(context);
    }

    public static SendTrendsAct_ .IntentBuilder_ intentFromFragment(Fragment fragment) {
        return new SendTrendsAct_ .IntentBuilder_(fragment);
    }

    public static SendTrendsAct_ .IntentBuilder_ intentFromFragment(android.support.v4.app.Fragment fragment) {
        return new SendTrendsAct_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field gets null when its id is absent from the current layout; the listener setup
        // below checks for null, but afterViews and the parent's handlers receive the fields as
        // they are.
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        sendButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_save));
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.sv_content));
        panelLayout = ((KPSwitchPanelLinearLayout) hasViews.internalFindViewById(R.id.panel_root));
        bottomBar = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_content));
        inputContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_bottom));
        contentEdit = ((AtEditTextView) hasViews.internalFindViewById(R.id.et_content));
        imageGrid = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_icon_list));
        emojiPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_emoji));
        pageIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.cpi_indicator));
        emojiContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_emoji));
        emojiToggle = ((ImageView) hasViews.internalFindViewById(R.id.img_add_emoji));
        wordCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_txt_num));
        {
            // The back, add-picture and add-friend views are needed only for their click
            // listeners, so they are looked up into locals and never stored.
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View view) {
                        SendTrendsAct_ .this.onBackClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_add_pic);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View view) {
                        SendTrendsAct_ .this.onAddPicClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_add_friend);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View view) {
                        SendTrendsAct_ .this.onAddFriendClicked();
                    }

                }
                );
            }
        }
        if (sendButton!= null) {
            sendButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SendTrendsAct_ .this.onSendClicked();
                }

            }
            );
        }
        {
            // Looks up et_content again, the same view bound to contentEdit, as a TextView; it is
            // final so the watcher below can hand it to the handler.
            final TextView textView = ((TextView) hasViews.internalFindViewById(R.id.et_content));
            if (textView!= null) {
                textView.addTextChangedListener(new TextWatcher(){

                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only onTextChanged is forwarded; the handler gets the text, the view,
                        // then the counts in the order before, start, count, so its parameter list
                        // must keep that order.
                        SendTrendsAct_ .this.onContentTextChanged(s, textView, before, start, count);
                    }

                }
                );
            }
        }
        // Called last so that afterViews sees every field bound and every listener attached.
        afterViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendTrendsActPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // Cleared after the dispatcher has run, so a denied or cancelled request leaves no pending
        // state and the next call starts a new check.
        permissionPending = false;
    }

    // First call goes through the permission check; the dispatcher calls back here to run the real method.
    @Override
    void showImageSourceDialog() {
        // Trace: on the first call the flag is false, so it becomes true and the check starts;
        // when the dispatcher calls this method again the flag is true, so it is reset to false
        // and the parent's dialog is shown.
        if (!permissionPending) {
            permissionPending = true;
            SendTrendsActPermissionsDispatcher.showCameraWithPermissionCheck(this);
        } else {
            permissionPending = false;
            super.showImageSourceDialog();
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SendTrendsAct_ .IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SendTrendsAct_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SendTrendsAct_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendTrendsAct_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in a fixed order: support fragment, platform fragment, then
            // the context; lastOptions is passed on every branch except the support-fragment one.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so it falls back to
                        // startActivity and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
