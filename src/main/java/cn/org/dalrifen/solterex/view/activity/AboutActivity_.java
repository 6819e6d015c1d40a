/*
 * Subclasses AboutActivity to load the act_about layout, bind its views into the parent's fields
 * and send clicks on nine of them to one shared handler; static builders start this activity.
 * During onCreate the activity makes its own OnViewChangedNotifier the current one, registers
 * itself as the listener, runs the parent's onCreate, and then restores the previous notifier. The
 * setContentView call that follows fires notifyViewChanged, which calls back into onViewChanged.
 * Every setContentView overload fires the same callback, so the views are looked up again whenever
 * the content is replaced. The nested IntentBuilder_ chooses how to launch based on whether it was
 * built from a Context, a platform Fragment or a support Fragment.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current static notifier,
     * that is inside onCreate, receive its view-changed callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once
        // registration is done and the global state is left as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs onViewChanged synchronously, so the bound fields, the click listeners and
        // initViews are all in place by the time onCreate returns.
        setContentView(R.layout.act_about);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects: a view of another class fails with
        // ClassCastException where the result is assigned, and an absent id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate has just made current, which is this instance's
        // own field.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached, so findViewById can see the new views.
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

    public static AboutActivity_ .IntentBuilder_ intent(Context context) {
        return new AboutActivity_ .IntentBuilder_(context);
    }

    public static AboutActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AboutActivity_ .IntentBuilder_(fragment);
    }

    public static AboutActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only titleView, itemTestView and versionView are kept as fields for the parent class;
        // the other views are looked up just to attach listeners, and each listener passes the
        // clicked View itself to onViewClick.
        DSTextView textView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        titleView = textView;
        itemTestView = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_test));
        versionView = ((DSTextView) hasViews.internalFindViewById(R.id.version));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_item_welcome = hasViews.internalFindViewById(R.id.item_welcome);
        View view_item_code_of_conduct = hasViews.internalFindViewById(R.id.item_code_of_conduct);
        View view_item_go_to_start = hasViews.internalFindViewById(R.id.item_go_to_start);
        View view_rl_check_for_update = hasViews.internalFindViewById(R.id.rl_check_for_update);
        View view_item_update_history = hasViews.internalFindViewById(R.id.item_update_history);
        View view_iv_setting_logo = hasViews.internalFindViewById(R.id.iv_setting_logo);
        View view_term = hasViews.internalFindViewById(R.id.term);
        // A lookup is null when the layout lacks that id, and such a view simply gets no listener.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_item_welcome!= null) {
            view_item_welcome.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_item_code_of_conduct!= null) {
            view_item_code_of_conduct.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_item_go_to_start!= null) {
            view_item_go_to_start.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_rl_check_for_update!= null) {
            view_rl_check_for_update.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_item_update_history!= null) {
            view_item_update_history.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // itemTestView is both stored as a field and made clickable, unlike the lookups above,
        // which stay local.
        if (itemTestView!= null) {
            itemTestView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_iv_setting_logo!= null) {
            view_iv_setting_logo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_term!= null) {
            view_term.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // Runs last, so the parent's setup sees every field bound and every listener attached.
        initViews();
    }

    /**
     * The ActivityIntentBuilder base holds the target intent and the launch options; at most one
     * of the two fragment fields is set, by the matching constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AboutActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, AboutActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), AboutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, so that the result goes to
            // that fragment's onActivityResult; the support-fragment path does not pass
            // lastOptions.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
