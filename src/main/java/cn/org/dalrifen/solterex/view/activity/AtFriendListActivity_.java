/*
 * Wires the layout into the AtFriendListActivity fields and handlers. onCreate sets this object's
 * notifier as the current one while bindState registers the activity as a listener. It restores
 * the previous notifier after super.onCreate and then sets the layout. Each setContentView
 * overload notifies the listener, so onViewChanged finds the views by id, attaches the click and
 * text listeners, and finally calls init. IntentBuilder_ starts the activity, optionally for a
 * result, from a Context, a framework Fragment or a support Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtFriendListActivity_
    extends AtFriendListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered in bindState and notifies it whenever a layout is set.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one only for the length of super.onCreate, then puts the
        // previous one back, so the registration in bindState lands here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        bindState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged, so fields are filled and
        // init runs once the views exist.
        setContentView(R.layout.act_at_friend);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type fails with a ClassCastException at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    private void bindState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so each further setContentView call would look up the views
        // again and run init once more.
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
     * The three overloads differ only in the starting point the builder later uses in
     * startForResult.
     */
    public static AtFriendListActivity_ .IntentBuilder_ createIntentBuilder(Context context) {
        return new AtFriendListActivity_ .IntentBuilder_(context);
    }

    public static AtFriendListActivity_ .IntentBuilder_ createIntentBuilder(android.app.Fragment fragment) {
        return new AtFriendListActivity_ .IntentBuilder_(fragment);
    }

    public static AtFriendListActivity_ .IntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new AtFriendListActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids yield null fields; listeners below are attached only to views that were
        // found.
        layoutTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutTitle));
    titleBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_bar));
    contentLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
    titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
    rightButton = ((ImageButton) hasViews.internalFindViewById(R.id.imgBtn_right));
    searchInput = ((EditText) hasViews.internalFindViewById(R.id.et_input));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
    View view_tv_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
    View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        if (rightButton!= null) {
            rightButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AtFriendListActivity_.this.onSearchClick();
                }

            }
            );
        }
        if (view_tv_cancel!= null) {
            view_tv_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AtFriendListActivity_.this.onCancelSearchClick();
                }

            }
            );
        }
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AtFriendListActivity_.this.onBackClick();
                }

            }
            );
        }
        // The input is looked up again as a TextView; only afterTextChanged forwards, so every
        // edit, including clear(), runs onSearchTextChanged.
        TextView view_et_input = ((TextView) hasViews.internalFindViewById(R.id.et_input));
        if (view_et_input!= null) {
            view_et_input.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    AtFriendListActivity_.this.onSearchTextChanged();
                }

            }
            );
        }
        // init runs last because it uses the fields assigned above.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AtFriendListActivity_ .IntentBuilder_>
    {

        /**
         * The constructors set at most one of these two fields; a builder made from a Context
         * leaves both null.
         */
        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, AtFriendListActivity_.class);
        }

        /**
         * The fragment's activity serves as the context for the intent.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtFriendListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), AtFriendListActivity_.class);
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
