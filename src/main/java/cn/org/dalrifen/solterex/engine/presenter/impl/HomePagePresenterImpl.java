/*
 * Drives a user's home page screen: it asks the server for the user's profile and for pages of
 * that user's posts, then turns the replies and list taps into changes to a header bean, a post
 * list and a RecyclerView adapter. Requests go out through HttpHelper with a tag ending in this
 * object's toString(), and each EventBus handler keeps only replies carrying that suffix. Adapter
 * position 0 is the profile header, so the row at position p is trendsList entry p-1.
 * initNewAdapter has to run before replies are handled, since handlers use adapter directly.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.listener.HomePageView;
import cn.org.dalrifen.solterex.engine.presenter.HomePagePresenter;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter2;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.TrendsEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.ExpertClassListActivity;
import cn.org.dalrifen.solterex.view.activity.ExpertsListActivity;
import cn.org.dalrifen.solterex.view.activity.FansListActivity;
import cn.org.dalrifen.solterex.view.activity.FollowListActivity;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.InstitutionClassListActivity;
import cn.org.dalrifen.solterex.view.activity.PhotoViewAct_;
import cn.org.dalrifen.solterex.view.activity.PhotoViewActivity_;
import cn.org.dalrifen.solterex.view.activity.ProfileDetailActivity_;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.TrendsDetailActivity_;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenterImpl implements ListPresenter2 ,HomePagePresenter
{
	private static final int REFRESH_MODE = 1;
	private static final int LOAD_MORE_MODE = 2;
	/**
	 * Records whether the last fetch was a refresh or a load-more, so getListFromNet knows whether
	 * to replace or append; it stays LOAD_MORE_MODE after a load-more until onRefresh sets it
	 * back.
	 */
	private int loadMode = REFRESH_MODE;
	
	/**
	 * Every tag here has toString() appended both when a request is sent and when its reply is
	 * matched.
	 */
	private static final String LIST_TAG = "net_home_page_list_tag";
	public static final String NET_HOME_PAGE_USER_BRIEF_TAG = "net_home_page_user_brief_tag";
	public static final String NET_HOMEPAGE_APPROVE_TAG = "net_homepage_approve_tag";
	public static final String NET_HOMEPAGE_DELETE_TRENDS_TAG = "net_homepage_delete_trends_tag";
	public static final String NET_HOME_PAGE_SET_FOCUS = "NET_HOME_PAGE_SET_FOCUS";

	public static final String NET_HOME_PAGE_USERINFO_TAG = "net_home_page_userinfo_tag";

	/**
	 * <列表点击Tag>
	 */
	public static final String CLICK_HOMEPAGE_ITEM_TAG = "click_homepage_item_tag";
	/**
	 * <列表上数字、按钮点的后UI反馈Tag>
	 */
	public static final String CLICK_HOMEPAGE_NUM_TAG = "click_homepage_to_num_tag";
	public static final String CLICK_COMMENT_PIC = "HomePagePresenterImpl_click_comment_pic";
	public static final String NET_HOMEPAGE_ACCUSATION_TAG = "net_homepage_accusation_tag";
	public static final String NET_HOMEPAGE_DELETE_FRIEND = "net_homepage_delete_friend";
	private HomePageBean homePageBean;
	private HomePageAdapter adapter;
	private HomePageView view;
	private List<HomePageListBean> trendsList;
	private long uid;
	private long friendUid;
	private MaterialDialog dialog;
	/**
	 * Set when a load-more request goes out and cleared when its reply arrives, whatever the
	 * result, so a second load-more can't start while one is pending.
	 */
	private boolean loadingMore = false;
	/**
	 * Copied from the isEnd flag of each successful list reply, refreshes included, so a refresh
	 * can allow loading more again.
	 */
	private boolean noMoreData = false;
	/**
	 * Adapter position of the last tapped row (header at 0); the delete, praise and detail-screen
	 * handlers use clickedPosition-1 as the list index.
	 */
	private int clickedPosition =0;
	
	/**
	 * Server clock in milliseconds and the elapsedRealtime reading taken at the same moment; both
	 * are set in getListFromNet.
	 */
	private long serverTime, uptimeBase;
	
	/**
	 * Starts the profile request at once and registers for bus events; the isRegistered check
	 * stops a second register call for the same object.
	 */
	public HomePagePresenterImpl(HomePageView view,long uid)
	{
		super();
		this.view = view;
		trendsList = new ArrayList<HomePageListBean>();
		homePageBean = new HomePageBean();
		this.uid = uid;
		loadUserInfo();
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}
	
	private void loadUserInfo(){
		getUserInfoFromNet(uid);
	}
	
	@Override
	public void onLoadMore(int currentPage)
	{
		// Ignores the call while a load-more is pending and shows a toast once a reply has said
		// there is no more data. The page number is lowered by one, so currentPage 2 sends start
		// 1.
		if (!noMoreData && !loadingMore)
		{
			loadingMore = true;
			loadMode = LOAD_MORE_MODE;
			fetchData(currentPage-1);
		}
		else if(noMoreData)
		{
			view.showToast("没有更多数据了");
		}
	}
	
	@Override
	public BaseListAdapter initAdapter()
	{
		// Returns no adapter; the list's adapter comes from initNewAdapter.
		return null;
	}
	
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void trendsResult(TrendsEvent event){
		// The detail screen tags its events with the toString() of the presenter that opened it, so
		// only that presenter's list and clicked row are changed.
		if (!toString().equals(event.tag))
			return;
		// A deleted post leaves both the list and the adapter row at clickedPosition; an emptied
		// list switches to the empty layout.
		if(event.type == TrendsEvent.TYPE_DELET){
			trendsList.remove(clickedPosition-1);
			adapter.notifyItemRemoved(clickedPosition);
			if(trendsList.size()==0){
				view.showEmptyLayout();
			}
		}else if(event.type == TrendsEvent.TYPE_SUPPROT){
			trendsList.get(clickedPosition-1).isPraise=true;
			trendsList.get(clickedPosition-1).praise++;
			adapter.notifyItemChanged(clickedPosition);
		}else if(event.type == TrendsEvent.TYPE_ADD){
			trendsList.get(clickedPosition-1).replyCount++;
			adapter.notifyItemChanged(clickedPosition);
		}
	}

	/**
	 * Handles two kinds of taps: a whole row, which opens the detail screen, and a picture in a
	 * comment, which opens a one-image viewer. Both tags end with toString(), so taps from another
	 * presenter's list are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void itemClick(BaseListClickEvent event)
	{
		if(event.tag.equals(CLICK_HOMEPAGE_ITEM_TAG + toString()))
		{
			clickedPosition = event.position;
			// Types 6 and 4 are treated as live entries whose endTime is in seconds.
			if(trendsList.get(event.position-1).type == 6
					||trendsList.get(event.position-1).type == 4
							){
				// a live broadcast that has already ended can't be opened
				long currentServer = serverTime + SystemClock.elapsedRealtime() - uptimeBase;
				// Estimated server time is serverTime plus realtime elapsed since the last list
				// reply. Example: now 1000 s gives serverTime 1,000,000 ms; 30 s later
				// currentServer is 1,030,000, so an endTime of 1020 (1,020,000 ms) counts as
				// ended.
				if(currentServer > trendsList.get(event.position-1).endTime * 1000){
					view.showToast("该直播已结束，请转为录播后再查看");
				}else{
					openTrendsDetail(clickedPosition);
				}
			}else{
				openTrendsDetail(clickedPosition);
			}
		}else if(event.tag.equals(CLICK_COMMENT_PIC + toString())){
			// event.data carries the tapped image; its URL and size are wrapped in a one-item
			// list, the form the photo viewer is given.
			ImageInfo info = (ImageInfo) event.data;
			ArrayList<ImageInfoBean> data = new ArrayList<>();
			data.add(new ImageInfoBean(info.url,info.width,info.height));
			Intent intent = new Intent((Context)view, PhotoViewActivity_.class);
			intent.putExtra("photoPath", data);// 图片路径
			intent.putExtra("is_right_btn_show",true);// 是否显示右上角按钮
			intent.putExtra("start_from", 3);// 标识启动源
			((Context)view).startActivity(intent);
		}
	}

	/**
	 * Handles taps on header buttons, counters and parts of a row. The tag is
	 * CLICK_HOMEPAGE_NUM_TAG plus toString() plus a number after the last underscore, which is why
	 * it is matched with contains; that number picks the action.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void homePageAdapterNum(BaseListClickEvent event)
	{
		if (!event.tag.contains(CLICK_HOMEPAGE_NUM_TAG + toString()))
			return;
		// Example: a tag ending in "_6" gives index 6, the praise action.
		int index = Integer.parseInt(event.tag.split("_")[event.tag.split("_").length-1]);
		Intent intent;
		// Stored before the switch so the delete and praise replies can later find the row.
		clickedPosition = event.getPosition();
		switch (index)
		{
			case 0:// 跳转到专栏列表
				intent = new Intent();
				// The header actions only run when homePageBean.name is non-null, so taps before a
				// named profile bean is set do nothing.
				if (homePageBean.name != null)
				{
					if(homePageBean.type == 9){
						intent.setClass((Context) view, InstitutionClassListActivity.class);
					}else{
						intent.setClass((Context) view, ExpertClassListActivity.class);
					}
					intent.putExtra("uid", uid);
					view.toOtherActivity(intent);
				}
				break;
			case 1:// 跳转到粉丝列表
				if (homePageBean.name != null)
				{
					intent = new Intent();
					intent.setClass((Context) view, FansListActivity.class);
					intent.putExtra("uid", uid);
					view.toOtherActivity(intent);
				}
				break;
			case 2:// 跳转到名医列表
				if (homePageBean.name != null)
				{
					intent = new Intent();
					intent.setClass((Context) view, ExpertsListActivity.class);
					intent.putExtra("uid",uid);
					view.toOtherActivity(intent);
				}
				break;
			case 3:// 跳转到关注列表
				if (homePageBean.name != null)
				{
					intent = new Intent();
					intent.setClass((Context) view, FollowListActivity.class);
					intent.putExtra("uid",uid);
					view.toOtherActivity(intent);
				}
				break;
			case 4:
				// Opens the profile detail screen and passes the whole header bean along with the
				// uid.
				if (homePageBean.name != null)
				{
					intent = new Intent();
					intent.setClass((Context) view, ProfileDetailActivity_.class);
					intent.putExtra("uid",uid);
					intent.putExtra("bean",homePageBean);
					view.toOtherActivity(intent);
				}
				break;
			case 5:
			case 7:
				// Actions 5 and 7 both open the same detail screen as a row tap.
				openTrendsDetail(event.position);
				break;
			case 6://点赞
				// Only an unpraised row sends a request; the counters change when the reply
				// succeeds, in responseApprove.
				if(!trendsList.get(event.position-1).isPraise){
					requestApprove(trendsList.get(event.position-1).commentId);
				}
				break;
			case 8:
				intent = new Intent();
				// Opens HomePageActivity_ for the row's replyUid rather than this page's uid.
				intent.putExtra("uid", trendsList.get(event.position-1).replyUid);
				intent.setClass((Context) view, HomePageActivity_.class);
				view.toOtherActivity(intent);
				break;
			case 9://删除或举报
				// When the page belongs to the signed-in user the menu offers deletion, otherwise
				// a report; both ask for confirmation in a dialog first.
				if (uid == DSApplication.userInfo.uid) {
					showDeleteTrendsDilog(trendsList.get(event.position-1).commentId);
				}else{
					showAccustaionDilog(trendsList.get(event.position-1).commentId);
				}
				break;
			case 10:
				// Type 1 opens an article, types 6 and 4 a live stream if the same server-time
				// check as itemClick says it hasn't ended, and any other type a video.
				if (trendsList.get(event.position - 1).type == 1) {
					ArticleNavigator.openArticle((Context) view, trendsList.get(event.position - 1).topicId, 8);
				} else if (trendsList.get(event.position - 1).type == 6
						||trendsList.get(event.position-1).type == 4) {
					// a live broadcast that has already ended can't be opened
					long currentServer = serverTime + SystemClock.elapsedRealtime() - uptimeBase;
					if(currentServer > trendsList.get(event.position-1).endTime * 1000){
						view.showToast("该直播已结束，请转为录播后再查看");
					}else{
						ArticleNavigator.openLive((Context) view, trendsList.get(event.position - 1).topicId, 8);
					}
				} else {
					ArticleNavigator.openVideo((Context) view, trendsList.get(event.position - 1).topicId, 8);
				}
				break;
			case 11:
				intent = new Intent();
				String headUrl = homePageBean.headUrl;
				intent.setClass((Context)view, PhotoViewActivity_.class);
				ArrayList<ImageInfoBean> imgs = new ArrayList<ImageInfoBean>();
				// The avatar is passed with a fixed 190 by 190 size rather than measured
				// dimensions.
				ImageInfoBean imageInfo = new ImageInfoBean(headUrl,190,190);
				imgs.add(imageInfo );
				intent.putExtra("photoPath",imgs );// 图片路径
				intent.putExtra("is_right_btn_show", false);// 是否显示右上角按钮
				intent.putExtra("is_from_head", true);// 是否是头像图片
				view.toOtherActivity(intent);
				break;
			case 13:
				if (homePageBean.name != null)
				{
					// Asks for confirmation before removing this user as a friend.
					showFriendDilog(uid);
				}
				break;
			case 14:
				if (homePageBean.name!=null)
				{
					// Subscribes at once, or asks for confirmation before unsubscribing; see
					// addFocus.
					addFocus(uid, homePageBean.name);
				}
				break;
			case 15:
				view.onFinish();
				break;
			case 16:
				LogUtils.logc("click single img  itempos : " + event.position);
				//点击单个图片
				Intent singleSelectIntent = new Intent((Context)view, PhotoViewAct_.class);
				// Hands the row's picAry to the viewer for a single picture.
				singleSelectIntent.putParcelableArrayListExtra("imgs",(ArrayList) trendsList.get(event.position - 1).picAry);
				view.toOtherActivity(singleSelectIntent);
				break;
			case 17:
				//点击多个图片
				Intent multiIntent = new Intent((Context)view, PhotoViewAct_.class);
				// Here the row position comes from event.data, while event.getPosition() is passed
				// as the starting picture.
				multiIntent.putParcelableArrayListExtra("imgs",(ArrayList) trendsList.get((int)event.data - 1).picAry);
				multiIntent.putExtra("position", event.getPosition());
				view.toOtherActivity(multiIntent);
				break;
			case 18:
				Intent intentTo = new Intent((Context)view, HomePageActivity_.class);
				// event.data holds the uid to open, as a long.
				intentTo.putExtra("uid", (long)event.data);
				view.toOtherActivity(intentTo);
				break;
			case 19:
				HomePageListBean pageBean = trendsList.get(event.position-1);
				LogUtils.logc("分享按钮");
				// falls through to the studio entry
			case 20:
				//点击直播间
				LogUtils.logc("直播间");
				// The studio id comes from the header bean, not from the tapped row, so actions 19
				// and 20 open the same studio.
				StudioHomeActivity.start((Context) view, homePageBean.innerStudioID);
				break;
			default:
				break;
		}
	}



	/**
	 * Sends the header bean, the row at pos-1 and this presenter's toString() as tag; that tag is
	 * what trendsResult compares against.
	 */
	private void openTrendsDetail(int pos){
		Intent intent = new Intent();
		intent.putExtra("extra_home_bean",homePageBean);
		intent.putExtra("extra_home_list_bean",trendsList.get(pos-1));
		intent.putExtra("mUid",uid);
		intent.putExtra("tag",toString());
		intent.setClass((Context) view, TrendsDetailActivity_.class);
		view.toOtherActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onUpdateSuccess(BaseResultEvent event){
		// The event carries the uploaded images as a list; the first image's msgID names the post,
		// whose picAry is swapped for the list and whose loading is set to 1. The list is expected
		// to be non-empty.
		if(event.tag.equals("Notify_trends_imgs_uploadfinished")){
			Object obj = event.obj;
			for(HomePageListBean bean:trendsList){
				if(bean.commentId == ((ArrayList<ImgInfoBean>)obj).get(0).msgID){
					bean.picAry = (ArrayList<ImgInfoBean>) obj;
					bean.loading = 1;
					break;
				}
			}
		}
	}

	/**
	 * Handles list replies for both refresh and load-more. The load-more flags are reset before
	 * the result is checked, so a failure also ends the spinner and allows the next load-more.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getListFromNet(BaseNetEvent event)
	{
		if (event.tag.equals(LIST_TAG + toString()))
		{
			if(loadMode==LOAD_MORE_MODE){
				view.setLoadMoreCompleted();
				loadingMore = false;
			}
			switch (event.result)
			{
			case 0:
				// Taken before parsing, so it is set even if the JSON below can't be read.
				noMoreData = event.isEnd;
				Gson gson = new Gson();
				try
				{
					List<HomePageListBean> list = gson.fromJson(event.obj.getJSONArray("comments").toString(), new TypeToken<List<HomePageListBean>>(){}.getType());
					// The server time and the realtime base are captured together so that later
					// elapsed realtime (sleep included) can be added to the server time. It does not jump when
					// the user changes the wall clock.
					serverTime = event.obj.getLong("now") * 1000;
					uptimeBase = SystemClock.elapsedRealtime();
					// A refresh with rows replaces the whole list; an empty refresh reply shows
					// the empty layout. A load-more appends, and an empty one only shows a toast.
					if(loadMode==REFRESH_MODE){
						if(list==null || list.size()==0){
							view.showEmptyLayout();
						}else{
							trendsList.clear();
							trendsList.addAll(list);
							adapter.notifyDataSetChanged();
							view.showSuccessLayout();
						}
					}else if(loadMode==LOAD_MORE_MODE){
						if(list==null || list.size()==0){
							view.showToast("没有更多数据了");
						}else{
							trendsList.addAll(list);
							adapter.notifyDataSetChanged();
						}
					}
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}

				break;
			// Results 1 and 3 both lead to the login error dialog.
			case 1:
			case 3:
				view.showLoginErrorDlg();
				break;
			case 10:
				// Refresh failures show the error layout with code 10 or 20; load-more failures
				// keep the list and show the server's message.
				if(loadMode==REFRESH_MODE){
					view.showErrorLayout(10);
				}else if(loadMode==LOAD_MORE_MODE){
					view.showToast(event.failedMsg);
				}
				break;
			default:
				if(loadMode==REFRESH_MODE){
					view.showErrorLayout(20);
				}else if(loadMode==LOAD_MORE_MODE){
					view.showToast(event.failedMsg);
				}
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void responseUserInfo(BaseNetEvent event){
		if (event.tag.equals(NET_HOME_PAGE_USERINFO_TAG + toString()))
		{
			switch (event.result)
			{
			case 0:
				Gson gson = new Gson();
				try
				{
					// This builds a new bean and replaces homePageBean, so the adapter is handed
					// the new reference too before the view and header row 0 are refreshed.
					homePageBean = gson.fromJson(event.obj.get("user").toString(), HomePageBean.class);
					adapter.setHomePageBean(homePageBean);
					view.setData(homePageBean);
					adapter.notifyItemChanged(0);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				break;
			default:
				view.showToast(event.failedMsg);
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void responseSetFocus(BaseNetEvent event){
		if (event.tag.equals(NET_HOME_PAGE_SET_FOCUS + toString()))
		{
			switch (event.result)
			{
			case 0:
				// setFocusToNet asks for the opposite of isSubscribe, so on success the flag is
				// flipped to match and fansCount moves with it: subscribing adds one fan,
				// unsubscribing removes one.
				homePageBean.isSubscribe = !homePageBean.isSubscribe;
				if (homePageBean.isSubscribe) {
					homePageBean.fansCount++;
				} else {
					homePageBean.fansCount--;
				}
				adapter.notifyItemChanged(0);
				break;
			default:
				view.showToast(event.failedMsg);
				break;
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getDelete(BaseNetEvent event)
	{
		// A successful removal is followed by local cleanup in deleteFriendLocally; every other
		// result shows the server's message.
		if (event.tag.equals(NET_HOMEPAGE_DELETE_FRIEND + toString()))
		{
			switch (event.result)
			{
			case 0:
				deleteFriendLocally();
				break;
			case 10:
				view.showToast(event.failedMsg);
				break;
			case 20:
				view.showToast(event.failedMsg);
				break;
			default:
				view.showToast(event.failedMsg);
				break;
			}
		}

	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void responseAccusation(BaseNetEvent event){
		// Report replies only show a toast; the list is left unchanged.
		if (event.tag.equals(NET_HOMEPAGE_ACCUSATION_TAG + toString()))
		{
			switch (event.result)
			{
			case 0:
				view.showToast("举报成功");
				break;
			case 10:
				view.showToast(event.failedMsg);
				break;
			case 20:
				view.showToast(event.failedMsg);
				break;
			default:
				view.showToast(event.failedMsg);
				break;
			}
		}

	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void responseDeleteTrends(BaseNetEvent event){
		// Matched with contains because the request tag ends with an underscore and the comment
		// id. The row removed is the one at clickedPosition, set by the tap that opened the delete
		// dialog.
		if(event.tag.contains(NET_HOMEPAGE_DELETE_TRENDS_TAG + toString())){
			switch (event.result)
			{
			case 0:
				view.showToast("删除成功");
				HomePageListBean bean = trendsList.get(clickedPosition-1);
				// loading becomes 1 in onUpdateSuccess once an upload-finished event names the
				// post; a type 8 post still at 0 has its ImgInfoBean rows with msgID equal to its
				// commentId deleted locally. A SQLException is only printed and the row is removed
				// anyway.
				if (bean.type == 8 && bean.loading==0) {
					Dao<ImgInfoBean, Integer> dao = DBhelper.getHelper().getDao(ImgInfoBean.class);
					try {
						DeleteBuilder<ImgInfoBean, Integer> db = dao.deleteBuilder();
						db.where().eq("msgID", bean.commentId);
						db.delete();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				trendsList.remove(clickedPosition-1);
				adapter.notifyItemRemoved(clickedPosition);
				if(trendsList.size()==0){
					view.showEmptyLayout();
				}
				break;
			case 10:
				ToastUtil.showToast((Context)view, event.getFailedMsg());
				break;
			case 20:
				ToastUtil.showToast((Context)view, event.getFailedMsg());
				break;
			default:
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void responseApprove(BaseNetEvent event){
		// On success the row at clickedPosition is marked praised, its count raised by one, and
		// the row redrawn.
		if(event.tag.contains(NET_HOMEPAGE_APPROVE_TAG + toString())){
			switch (event.result)
			{
			case 0:
				view.showToast("点赞成功");
				HomePageListBean bean = trendsList.get(clickedPosition-1);
				bean.isPraise = true;
				bean.praise++;
				adapter.notifyItemChanged(clickedPosition);
				break;
			case 10:
				ToastUtil.showToast((Context)view, event.getFailedMsg());
				break;
			case 20:
				ToastUtil.showToast((Context)view, event.getFailedMsg());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void fetchData(final int currentPage)
	{
		// Asks for up to 20 posts of the page's user with currentPage sent as start; onRefresh
		// passes 0 and onLoadMore its page minus one. The reply is handled in getListFromNet.
		EncryptedCommand command = new EncryptedCommand("article_article", "get_person_page") {
			
			@Override
			public Object buildBody() {
				JSONObject obj = new JSONObject();
				try
				{
					obj.put("start", currentPage);
					obj.put("limit", 20);
					obj.put("tmpUid", uid);

				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				return obj;
			}
		};
		HttpHelper helper = new HttpHelper(command, LIST_TAG + toString());
		helper.fetchData();
	}
	
	@Override
	public void getUserInfoFromNet(final long tempUid) {
		EncryptedCommand command = new EncryptedCommand("user_user","get_user_page") {
			@Override
			public Object buildBody() {
				JSONObject obj = new JSONObject();
				try {
					obj.put("tempUid", tempUid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return obj;
			}
		};
		// The reply is handled by responseUserInfo.
		HttpHelper helper = new HttpHelper(command, NET_HOME_PAGE_USERINFO_TAG+toString());
		helper.fetchData();
	}
	
	@Override
	public void getUserBriefFromNet(final long tempUid)
	{
		// Sends a summary request for tempUid, tagged with the brief tag plus toString().
		EncryptedCommand command = new EncryptedCommand("user_user", "get_user_summary") {
			
			@Override
			public Object buildBody() {
				JSONObject obj = new JSONObject();
				try
				{
					obj.put("tempUid", tempUid);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				return obj;
			}
		};
		HttpHelper helper = new HttpHelper(command,NET_HOME_PAGE_USER_BRIEF_TAG + toString());
		helper.fetchData();
	}
	
	public void setFocusToNet(final long subUid)
	{

		EncryptedCommand command = new EncryptedCommand("user_user", "set_subscribe") {
			
			@Override
			public Object buildBody()
			{
				JSONObject obj = new JSONObject();
				try
				{
					obj.put("subUid", subUid);
					// Sends the negation of the current flag, so the same call subscribes or
					// unsubscribes; responseSetFocus flips the flag only after the reply succeeds.
					obj.put("subscribe", !homePageBean.isSubscribe);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				return obj;
			}
		};
		HttpHelper helper = new HttpHelper(command, NET_HOME_PAGE_SET_FOCUS +toString());
		helper.fetchData();
	}
	
	/**
	 * <删除好友要用>
	 */
	private void removeFriend(final long peerUid)
	{
		// Kept so deleteFriendLocally, run on the success reply, knows which Friend row to remove.
		friendUid = peerUid;
		EncryptedCommand command = new EncryptedCommand("user_op_stat", "remove_friendship") {
			
			@Override
			public Object buildBody()
			{
				JSONObject object = new JSONObject();
				try
				{
					object.put("peer_uid", peerUid);
					object.put("act", 0);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				return object;
			}
		};
		// This request goes to DSUrl.SERVER_URL_OTHER rather than the default server.
		HttpHelper helper = new HttpHelper(command,NET_HOMEPAGE_DELETE_FRIEND + toString(),DSUrl.SERVER_URL_OTHER);
		helper.fetchData();
	}

	public void requestAccusation(final long reportCommentId){
		EncryptedCommand command = new EncryptedCommand("article_article", "report_comment") {
			@Override
			public Object buildBody() {
				JSONObject object = new JSONObject();
				try {
					object.put("report_comment_id", reportCommentId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return object;
			}
		};
		// The reply is handled by responseAccusation.
		HttpHelper helper = new HttpHelper(command, NET_HOMEPAGE_ACCUSATION_TAG + toString());
		helper.fetchData();
	}

	public void requestDeleteTrends(final long commtnId){
		EncryptedCommand command = new EncryptedCommand("video_video", "del_comment") {
			@Override
			public Object buildBody() {
				JSONObject object = new JSONObject();
				try {
					object.put("comment_id",commtnId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return object;
			}
		};
		// The comment id follows an underscore in the tag, which is why responseDeleteTrends
		// matches with contains.
		HttpHelper helper = new HttpHelper(command, NET_HOMEPAGE_DELETE_TRENDS_TAG + toString() + "_" +commtnId);
		helper.fetchData();
	}

	public void requestApprove(final long commtnId){
		EncryptedCommand command = new EncryptedCommand("article_article", "praise_comment") {
			@Override
			public Object buildBody() {
				JSONObject object = new JSONObject();
				try {
					object.put("praise_comment_id",commtnId);
					// praise_user_id is the page owner, while user_id below is the signed-in user;
					// the comment id is sent as both praise_comment_id and topic_id.
					object.put("praise_user_id",uid);
					object.put("type",3);
					object.put("topic_id",commtnId);
					object.put("user_id",DSApplication.userInfo.uid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return object;
			}
		};
		HttpHelper helper = new HttpHelper(command, NET_HOMEPAGE_APPROVE_TAG + toString() + "_" +commtnId);
		helper.fetchData();
	}

	@Override
	public void addFocus(long uid, String name)
	{
		// Subscribing needs no confirmation, while unsubscribing goes through showFocusDilog
		// first.
		if (!homePageBean.isSubscribe)
		{
			setFocusToNet(uid);
		}
		else
		{
			showFocusDilog(uid);
		}
	}

	public void showFocusDilog(final long uid)
	{
		// The dialog builders here share the dialog_delete_friend layout and change only the tip
		// text, the confirm label and the confirm action. Each stores its dialog in the shared
		// field that the button listeners dismiss, so opening a new one replaces the reference.
		dialog = new MaterialDialog((Context) view);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = ((Activity) view).getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
		((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_focus_tips));
		contentView.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		((DSButton) contentView.findViewById(R.id.bt_confirm)).setText("确定");
		contentView.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				setFocusToNet(uid);
			}
		});
		dialog.setContentView(contentView);
		dialog.show();
	}

	@Override
	public void showFriendDilog(final long uid)
	{

		// Confirm sends removeFriend; the local cleanup waits for the server's reply.
		dialog = new MaterialDialog((Context) view);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = ((Activity) view).getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
		((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_friend_tips));
		contentView.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		contentView.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				removeFriend(uid);
				dialog.dismiss();
			}
		});
		dialog.setContentView(contentView);
		dialog.show();
	}

	public void showAccustaionDilog(final long reportCommentId){

		// Confirm sends a report for the given comment id.
		dialog = new MaterialDialog((Context) view);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = ((Activity) view).getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
		((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.accusation_trends));
		contentView.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		((DSButton) contentView.findViewById(R.id.bt_confirm)).setText("确定举报");
		contentView.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				requestAccusation(reportCommentId);
				dialog.dismiss();
			}
		});
		dialog.setContentView(contentView);
		dialog.show();
	}

	public void showDeleteTrendsDilog(final long reportCommentId){

		// Confirm sends the delete request; the row leaves the list only when the reply succeeds.
		dialog = new MaterialDialog((Context) view);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = ((Activity) view).getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
		((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_trends));
		contentView.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		contentView.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				requestDeleteTrends(reportCommentId);
				dialog.dismiss();
			}
		});
		dialog.setContentView(contentView);
		dialog.show();
	}
	
	@Override
	public RecyclerView.Adapter initNewAdapter()
	{
		// Passes trendsList and the current header bean; the handlers change trendsList in place
		// and then call the adapter's notify methods.
		adapter = new HomePageAdapter(homePageBean,trendsList,uid,toString());
		return adapter;
	}

	private void deleteFriendLocally()
	{
		// Removes the Friend row stored under friendUid and the conversation's MessageBean,
		// posting a tagged BaseResultEvent after each, then marks the header as not a friend. A
		// SQLException from either delete shows the failure toast instead.
		try
		{
			DBhelper.getHelper().getDao(Friend.class).deleteById(friendUid);
			BaseResultEvent event = new BaseResultEvent();
			event.tag = "delete_friend_success";
			EventBus.getDefault().post(event);
			DBhelper.getHelper().getDao(MessageBean.class).deleteById(homePageBean.conversationId);
			BaseResultEvent girlEvent = new BaseResultEvent();
			girlEvent.tag = "delete_friend_update_message_list";
			EventBus.getDefault().post(girlEvent);
			homePageBean.isFriend = false;

			adapter.notifyItemChanged(0);;
			ToastUtil.showToast((Context)view, "删除好友成功");
			dialog.dismiss();
		}
		catch (SQLException e)
		{
			ToastUtil.showToast((Context)view, "删除好友失败");
			e.printStackTrace();
		}
	}
	
	@Override
	public void insertTrends(HomePageListBean bean)
	{
		view.showSuccessLayout();
		// The new post becomes list index 0, which is adapter position 1 because the header sits
		// at position 0.
		trendsList.add(0,bean);
		adapter.notifyItemInserted(1);
	}

	@Override
	public void onRefresh() {
		// Resets the mode so the reply replaces the list, and asks for start 0.
		loadMode = REFRESH_MODE;//刷新
		fetchData(0);
	}

	@Override
	public void onDestroy()
	{
		// Drops the view and adapter and leaves the bus, so replies arriving after this are no
		// longer delivered to the handlers.
		view = null;
		adapter = null;
		if (EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
	}

}
