/*
 * Lists the user's coupons of one kind, chosen by an integer type from the arguments: 0, 1, or any
 * other value. It fetches pages from the coupon list API and binds each item into a card. The type
 * decides the time text, the use-button look, whether the card is greyed out and whether a tap
 * opens the item's route. Coupon change events from the event bus mark the list stale, but only
 * after the first request, and the refresh then runs in onResume.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MyCouponListInfo;
import cn.org.dalrifen.solterex.net.event.CouponEvent;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.CouponListBody;
import cn.org.dalrifen.solterex.network.kt.ListData2;
import cn.org.dalrifen.solterex.route.RouterJump;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.view.activity.CouponActivity;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponFragment extends BaseListDataFragment2<MyCouponListInfo, ListData2<MyCouponListInfo>> {
   private static final String TYPE_KEY = "TYPE";
   /**
    * Read in onAttach before super.onAttach, so it is set before the base class starts building
    * the list.
    */
   private int type;
   /**
    * Set by couponChange and cleared in onResume, which turns one or more events into a single
    * refresh.
    */
   private boolean pendingRefresh;
   /**
    * Becomes true the first time getObservable builds a request.
    */
   private boolean hasRequested;

   private String formatTimeText(MyCouponListInfo item) {
      String text;
      switch(this.type) {
      case 0:
         // An endTime of 0 shows the long-validity text instead of a start-to-end date range.
         if(item.endTime == 0L) {
            text = this.getString(R.string.validity_time_long);
         } else {
            text = String.format(this.getString(R.string.format_validity_period), TimeHelper.formatYMD3(item.startTime), TimeHelper.formatYMD3(item.endTime));
         }
         break;
      case 1:
         text = this.getString(R.string.format_used, new Object[]{TimeHelper.formatYMD1(item.usedTime)});
         break;
      // Covers type 2 and any other value, which all show the expiry date.
      default:
         text = this.getString(R.string.format_expired, new Object[]{TimeHelper.formatYMD1(item.expireTime)});
      }

      return text;
   }

   @NotNull
   public static CouponFragment newInstance(int type) {
      CouponFragment fragment = new CouponFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(TYPE_KEY, type);
      fragment.setArguments(bundle);
      return fragment;
   }

   @NotNull
   public BaseListAdapterKT<MyCouponListInfo> initAdapter() {
      return new BaseListAdapterKT<MyCouponListInfo>(this.getDataList(), R.layout.item_coupon_new, new BaseListAdapterKT.BaseListItemClickListener() {
         public void onItemClickListener(int position) {
            if(CouponFragment.this.type == 0) {
               RouterJump.parseMissionRoute(CouponFragment.this.getDataList().get(position).routerUrl);
            }

         }
      }) {
         public void bindData(@NotNull BaseListAdapterKT<MyCouponListInfo>.BaseListVH viewHolder, int itemViewType, int position) {
            MyCouponListInfo item = CouponFragment.this.getDataList().get(position);
            // discountType 3 shows the discount label and hides the currency sign; any other type
            // shows the currency sign. The values 0 and 8 are View.VISIBLE and View.GONE.
            viewHolder.setVisibility(R.id.tv_rmb, item.discountType != 3 ? 0 : 8);
            viewHolder.setVisibility(R.id.tv_discount, item.discountType == 3 ? 0 : 8);
            viewHolder.setText(R.id.tv_num, StringUtil.getNum(CouponFragment.this.getContext(), item.discount));
            // discountType 1 shows a full-reduction threshold formatted from fullSub; every other
            // type shows the no-threshold text.
            viewHolder.setText(R.id.tv_des, item.discountType == 1?String.format(CouponFragment.this.getContext().getString(R.string.format_full_reduction), new Object[]{StringUtil.getNum(CouponFragment.this.getContext(), item.fullSub)}):CouponFragment.this.getContext().getString(R.string.no_threshold));
            viewHolder.setText(R.id.tv_title, item.name);
            viewHolder.setText(R.id.tv_time, CouponFragment.this.formatTimeText(item));
            viewHolder.setText(R.id.tv_use, CouponFragment.this.getContext().getString(R.string.format_use_des, new Object[]{item.instructions}));
            if(CouponFragment.this.type == 0) {
               viewHolder.setBackground(R.id.btn_use, R.drawable.me_coupon_immediate_use_button);
            } else if(CouponFragment.this.type == 1) {
               viewHolder.setBackground(R.id.btn_use, R.drawable.me_coupon_immediate_use_button_pre);
            } else {
               // Any type other than 0 or 1 gets the expired look: the use button is hidden, the
               // expired mark is shown and the texts turn grey.
               viewHolder.setVisibility(R.id.btn_use, 8);
               viewHolder.setVisibility(R.id.iv_expired, 0);
               viewHolder.setTextColorRes(R.id.tv_rmb, R.color.color99);
               viewHolder.setTextColorRes(R.id.tv_num, R.color.color99);
               viewHolder.setTextColorRes(R.id.tv_discount, R.color.color99);
               viewHolder.setTextColorRes(R.id.tv_des, R.color.color99);
               viewHolder.setTextColorRes(R.id.tv_title, R.color.color99);
            }

         }
      };
   }

   public int refreshStart() {
      return 1;
   }

   @Override
   @Nullable
   protected String getPageTitle() {
      // Only type 0 reports a page title, the simple name of CouponActivity; other types report
      // null.
      return this.type == 0?CouponActivity.class.getSimpleName():null;
   }

   @NotNull
   public Observable<Result<ListData2<MyCouponListInfo>>> getObservable(int page) {
      // Marks that a request was made, so couponChange starts acting on events from now on.
      this.hasRequested = true;
      return ApiManager.getInstance().getKtServiceV2().myCouponList(new CouponListBody(page, this.type));
   }

   public void onAttach(Context context) {
      Bundle bundle = this.getArguments();
      if(bundle != null) {
         this.type = bundle.getInt(TYPE_KEY);
      }

      super.onAttach(context);
   }

   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The subscription lasts from onCreate to onDestroy, so events that arrive while the
      // fragment is paused still set pendingRefresh.
      EventBus.getDefault().register(this);
   }

   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Subscribe
   public void couponChange(@NotNull CouponEvent event) {
      // Status 1 marks types 0 and 1 and returns. Type 2 falls through to the status-2 test, which
      // fails. Status 2 marks types 0 and 2. For example, status 2 with type 1 leaves
      // pendingRefresh false.
      if(this.hasRequested) {
         int status = event.status;
         if(status == 1) {
            switch(this.type) {
            case 0:
               this.pendingRefresh = true;
               return;
            case 1:
               this.pendingRefresh = true;
               return;
            default:
            }
         }

         if(event.status == 2) {
            switch(this.type) {
            case 0:
               this.pendingRefresh = true;
               break;
            case 2:
               this.pendingRefresh = true;
            }
         }

      }
   }

   public void onFirstUserVisible() {
      // Skips the base first load once a request has already been made.
      if(!this.hasRequested) {
         super.onFirstUserVisible();
      }

   }

   public void onResume() {
      super.onResume();
      if(this.pendingRefresh) {
         // The flag is cleared before refresh so that pending events cause exactly one reload.
         this.pendingRefresh = false;
         this.refresh();
      }

   }

   public void addItemDecoration(@NotNull RecyclerView recyclerView) {
      super.addItemDecoration(recyclerView);
      recyclerView.setBackgroundColor(this.getResources().getColor(R.color.colorf8));
      // dip2px converts dp to pixels, giving 3dp side and bottom padding and 6dp top padding
      // around the list.
      recyclerView.setPadding(UIUtil.dip2px(3), UIUtil.dip2px(6), UIUtil.dip2px(3), UIUtil.dip2px(3));
   }

   @Override
   public void showContent() {
      // After the base class shows content, the first line of the empty-state view is set to the
      // no-coupons text.
      super.showContent();
      ((DSTextView)this.successView.findViewById(R.id.tv_first_line)).setText(R.string.no_coupons);
   }
}
