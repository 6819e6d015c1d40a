/*
 * Subclass of ExpertsInfoActivity that performs the view lookup and click wiring its annotations
 * ask for, and offers static builders for intents that start it. During onCreate it swaps in its
 * own OnViewChangedNotifier so init_ can register this activity as a listener, then restores the
 * previous notifier. Each setContentView overload then fires notifyViewChanged. That calls
 * onViewChanged, which fills every annotated field by id, forwards the clicks of six views to
 * onViewsClicked and finally runs initViews. IntentBuilder_ always targets this subclass, so a
 * screen started through it gets this binding.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v4.app.ActivityCompat;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpertsInfoActivity_ extends ExpertsInfoActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Held by this instance, so listeners registered during init_ end up here and not in whatever
     * notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced only around init_ and super.onCreate, so
        // registrations made then belong to this activity; restoring it afterwards leaves any
        // outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after init_ has registered the listener, so the overridden
        // setContentView has someone to notify.
        setContentView(R.layout.act_experts_info_base);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads notify after the layout is set, so any later setContentView call
        // runs onViewChanged again, rebinding fields and calling initViews a second time.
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

    /**
     * Builds an intent for this subclass from a Context; the two fragment overloads below let the
     * result return to that fragment.
     */
    public static ExpertsInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new ExpertsInfoActivity_ .IntentBuilder_(context);
    }

    public static ExpertsInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ExpertsInfoActivity_ .IntentBuilder_(fragment);
    }

    public static ExpertsInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ExpertsInfoActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields here are matched to ids with different names, for example itemTitle to
        // item_user_title and btnBack to bt_back.
        btnBack = hasViews.internalFindViewById(R.id.bt_back);
        tvTitle = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        ivHeadPhoto = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_head_photo));
        itemEncounce = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_encounce));
        itemGoodAt = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_good_at));
        itemGoodBrief = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_good_brief));
        itemIdentity = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_identity));
        itemName = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_name));
        itemSex = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_sex));
        itemEducation = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_education));
        itemBirth = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_birth));
        itemHospital = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_hospital));
        itemDepartment = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_department));
        itemTitle = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_user_title));
        itemPhone = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_phone));
        itemEmail = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_email));
        // These two views have no fields; they are looked up only to take a click listener.
        View view_rl_head_photo = hasViews.internalFindViewById(R.id.rl_head_photo);
        View view_item_goods_address = hasViews.internalFindViewById(R.id.item_goods_address);
        // Each view missing from the layout stays null and gets no listener; initViews uses
        // tvTitle, ivHeadPhoto and the profile rows without checks, so the layout must contain
        // those.
        if (btnBack!= null) {
            btnBack.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Every listener forwards the clicked view to the same onViewsClicked, which
                    // tells them apart by id.
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        if (itemGoodBrief!= null) {
            itemGoodBrief.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        if (view_rl_head_photo!= null) {
            view_rl_head_photo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        if (itemGoodAt!= null) {
            itemGoodAt.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        if (itemEncounce!= null) {
            itemEncounce.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        if (view_item_goods_address!= null) {
            view_item_goods_address.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExpertsInfoActivity_ .this.onViewsClicked(view);
                }

            }
            );
        }
        // initViews runs last, so every field it touches is already bound.
        initViews();
    }

    /**
     * Remembers whether a support fragment, a framework fragment or a plain context started the
     * builder, so a result can be delivered to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ExpertsInfoActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // getActivity supplies the context; it returns null for a fragment not attached to an
            // activity.
            super(fragment.getActivity(), ExpertsInfoActivity_.class);
            supportFragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ExpertsInfoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Context context) {
            super(context, ExpertsInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // This branch passes no options, so lastOptions take effect only on the other
                // branches.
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
            return new PostActivityStarter(context);
        }

    }

}
