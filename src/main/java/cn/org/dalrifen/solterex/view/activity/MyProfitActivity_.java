/*
 * Extends MyProfitActivity with view binding and intent builders. onCreate installs this
 * instance's notifier while init_ registers the activity, restores the old one, then sets
 * act_my_profit. Each setContentView overload then fires onViewChanged, which assigns the five
 * @ViewById fields from their layout IDs. It also attaches the three row click handlers and
 * finally runs setupViews, which starts the profit request. IntentBuilder_ launches the screen
 * from a Context or either Fragment type.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.RowView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProfitActivity_ extends MyProfitActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and drives onViewChanged after content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is restored after super.onCreate, so only registrations made
        // during init_ go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; binding and the first profit request both follow from this
        // call.
        setContentView(R.layout.act_my_profit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view class fails with ClassCastException at the field
        // assignment.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super guarantees the views exist when onViewChanged searches for them.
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

    public static MyProfitActivity_ .IntentBuilder_ intent(Context context) {
        return new MyProfitActivity_ .IntentBuilder_(context);
    }

    public static MyProfitActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyProfitActivity_ .IntentBuilder_(supportFragment);
    }

    public static MyProfitActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MyProfitActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the IDs, e.g. containerLayout comes from ll_container and
        // titleBar from titlebar_profit.
        containerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_container));
        ticketProfitRow = ((RowView) hasViews.internalFindViewById(R.id.row_ticket_profit));
        grantProfitRow = ((RowView) hasViews.internalFindViewById(R.id.row_grant_profit));
        availableProfitRow = ((RowView) hasViews.internalFindViewById(R.id.row_available_profit));
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titlebar_profit));
        {
            // A row missing from the layout gets no listener, so its click handler is never
            // reached.
            if (ticketProfitRow!= null) {
                ticketProfitRow.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyProfitActivity_ .this.onTicketProfiClicked();
                    }

                }
                );
            }
        }
        {
            if (grantProfitRow!= null) {
                grantProfitRow.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyProfitActivity_ .this.onGrantProfiClicked();
                    }

                }
                );
            }
        }
        {
            if (availableProfitRow!= null) {
                availableProfitRow.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyProfitActivity_ .this.onAvailableProfiClicked();
                    }

                }
                );
            }
        }
        // Runs after all fields are set, because setupViews uses containerLayout and titleBar and
        // starts loading.
        setupViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyProfitActivity_ .IntentBuilder_>
    {

        /**
         * At most one is non-null, depending on which constructor built the builder.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MyProfitActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since getActivity supplies the launch context.
            super(fragment.getActivity(), MyProfitActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyProfitActivity_.class);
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
            // Wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
