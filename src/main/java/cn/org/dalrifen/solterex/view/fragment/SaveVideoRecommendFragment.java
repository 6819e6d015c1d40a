/*
 * Shows recommended saved videos in a pull-to-refresh, two-column grid with an optional banner row
 * on top, and opens the matching page when a video or banner is tapped. Each refresh first
 * requests the banners, and only a successful banner reply resets offset and requests the first
 * video page, so the two requests run in that order. Replies arrive as BaseStudioNetEvent on the
 * EventBus and are told apart by response tags that start with toString(). While banners is
 * non-empty, adapter position 0 is the banner row and each video sits one position later, which
 * the span lookup and click handler both correct for.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.adapter.SaveClassRoomPageAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.SaveVideoItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_save_video_list_base)
public class SaveVideoRecommendFragment extends FragForPager implements View.OnClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {
	@ViewById
	PullToRefreshRecyclerView recyclerView;

	@ViewById
	LinearLayout successLayout;

	public static final String TAG_GET_VIDEO_LIST = "get_save_class_video";
	public static final String TAG_GET_VIDEO_LOOP = "SaveVideoListFragment_tag_get_video_loop";
	private static final int MODE_REFRESH = 1;
	private static final int MODE_LOAD_MORE = 2;
	private static final int MODE_INIT = 0;

	/**
	 * Starts as MODE_REFRESH so the video reply that follows the first banner load replaces the
	 * list.
	 */
	private int loadMode = MODE_REFRESH;

	private int offset = 0;
	private SaveClassRoomPageAdapter adapter;
	private List<SaveVideoListItemBean> videos = new ArrayList<>();
	/**
	 * Shared with the adapter; whether it is empty decides if every adapter position is shifted by
	 * one.
	 */
	private List<BannerBean> banners = new ArrayList<>();

	@AfterViews
	void setUpList() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		recyclerView.removeItemDecoration();
		recyclerView.setRecyclerViewBackgroundColor(DimenUtils.getColor(R.color.page_bg));
		recyclerView.setRefreshLoadMoreListener(this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			// The banner row at position 0 and type-3 items take the full row
			@Override
			public int getSpanSize(int position) {
				// With banners shown, position 0 spans 2 and position 5 reads videos[4]; without
				// banners, position 5 reads videos[5]; type-3 videos span 2 in either case.
				return banners.size() > 0 && position == 0 || videos.get(banners.size() > 0 ? position - 1 : position).type == 3 ? 2 : 1;
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.addItemDecoration(new SaveVideoItemDecoration());
		adapter = new SaveClassRoomPageAdapter(videos, banners, this.toString());
		recyclerView.setAdapter(adapter);
		setContentView(recyclerView);
		setOnRefreshListener(this);
		showLoadingView();
	}

	@Override
	public void onFirstUserVisible() {
		requestBanners();
	}

	private void requestBanners() {
		StudioRequest bannerRequest = new StudioRequest(new StudioRequest.BodyBuilder("banner_banner", "get_display_list") {
			@Override
			public void putBody(JSONObject body) throws JSONException {
				body.put("rcmd_location", 0);
			}
		});
		StudioHttpHelper.getInstance().addRequest(this.toString(), this.toString() + TAG_GET_VIDEO_LOOP, bannerRequest);
	}

	private void requestVideos() {
		StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "get_new_save_video_list") {
			@Override
			public void putBody(JSONObject body) throws JSONException {
				// catids is always sent empty here, and start again comes from offset at call
				// time.
				body.put("catids", new JSONArray());
				body.put("limit", 20);
				body.put("start", offset);
				body.put("tag", "");
				body.put("type", -1);
			}
		});
		// The banner request uses the same toString() group, so cancelRequest in onDestroy covers
		// both requests.
		StudioHttpHelper.getInstance().addRequest(toString(), toString() + TAG_GET_VIDEO_LIST, request);
	}


	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(BaseListClickEvent event) {
		if (event.tag.equals(toString())) {
			// Positions are shifted by one while the banner row is shown
			SaveVideoListItemBean video = videos.get(banners.size() > 0? event.position-1 : event.position);
			if (video.type == 3) {
				ArticleNavigator.openVideoTopic(getContext(), video.vdoid, video.title);
			} else if (video.type == 10) {
				if (video.fee != 0) {
					ArticleNavigator.openSubject(getContext(), video.subjectId, 0);
				} else {
					ArticleNavigator.openSubject(getContext(), video.subjectId, 0);
				}
			} else if (video.type == 1) {
				ArticleNavigator.openVideo(mActivity, video.vdoid, 0);
			}
		} else if (event.tag.equals(toString() + "SaveClassRoomPagLoopVH_click_looper")) {
			BannerBean loop = banners.get(event.position);
			// Banners reuse the video type codes, with typeId as the video, topic or subject id;
			// types other than 1, 3 and 10 do nothing.
			switch (loop.type) {
				case 1:
					ArticleNavigator.openVideo(getActivity(), loop.typeId, 3);
					break;
				case 3:
					ArticleNavigator.openVideoTopic(getContext(), loop.typeId, loop.title);
					break;
				case 10:
					// A subject banner's typeId is the subject; paid or free, its page opens.
					ArticleNavigator.openSubject(getContext(), loop.typeId, 3);
					break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onNetEvent(BaseStudioNetEvent event) {
		// Replies for either tag are dropped once the view has been destroyed.
		if (recyclerView == null) {
			return;
		}
		if (event.responseTag.equals(toString() + TAG_GET_VIDEO_LOOP)) {
			switch (event.result) {
				case 0:
					Gson gson = new Gson();
					try {
						List<BannerBean> caches = gson.fromJson(event.response.getJSONArray("display").toString(), new TypeToken<List<BannerBean>>() {
						}.getType());
						// Cleared first so a refresh that returns no banners also removes the
						// banner row and its position shift.
						banners.clear();
						if (caches.size() > 0) {
							banners.addAll(caches);
						}
						// Only a successful banner reply starts the video page, from 0; the
						// refresh spinner is stopped by that video reply, not by this one.
						offset = 0;
						requestVideos();
					} catch (JSONException e) {
						e.printStackTrace();
						showErrorLayout(SERVER_ERROR);
					}

					break;
				case 10:
					recyclerView.setRefreshCompleted();
					// A full-page error appears only when no banners are shown; otherwise the
					// content stays and a toast reports the failure.
					if (banners != null && banners.size() == 0) {
						showErrorLayout(NET_ERROR);
					} else {
						showToast(event.failedMsg);
					}
					break;
				// Result 30 opens the login error dialog instead of an error layout.
				case 30:
					recyclerView.setRefreshCompleted();
					showLoginErrorDlg();
					break;
				default:
					recyclerView.setRefreshCompleted();
					if (banners != null && banners.size() == 0) {
						showErrorLayout(SERVER_ERROR);
					} else {
						showToast(event.failedMsg);
					}
					break;
			}
		} else if (event.responseTag.equals(toString() + TAG_GET_VIDEO_LIST)) {
			if (loadMode == MODE_REFRESH) {
				recyclerView.setRefreshCompleted();
			} else if (loadMode == MODE_LOAD_MORE) {
				recyclerView.setLoadMoreCompleted();
			}

			switch (event.result) {
				case 0:
					recyclerView.setPullLoadMoreEnable(!event.isEnd);
					try {
						ArrayList<SaveVideoListItemBean> resultVideos = new Gson().fromJson(event.response.getJSONArray("videos").toString(), new TypeToken<List<SaveVideoListItemBean>>() {
						}.getType());
						// An empty refresh still clears videos and shows the success layout,
						// leaving only the banner row if there is one.
						if (loadMode == MODE_REFRESH) {
							videos.clear();
							videos.addAll(resultVideos);
							adapter.clearLeftArray();
							adapter.notifyDataSetChanged();
							showSuccessLayout();
						} else if (loadMode == MODE_LOAD_MORE) {
							if (resultVideos.size() == 0) {
								showToast("没有更多数据了...");
							} else {
								// Duplicates by equals are skipped, so an overlapping page does
								// not repeat cards.
								ArrayList addedVideos = new ArrayList<SaveVideoListItemBean>();
								for (SaveVideoListItemBean video : resultVideos) {
									if (!videos.contains(video)) {
										addedVideos.add(video);
									}
								}
								videos.addAll(addedVideos);
								adapter.notifyDataSetChanged();
							}
						}
					} catch (JSONException e) {
						if (loadMode == MODE_REFRESH) {
							showErrorLayout(NET_ERROR);
						} else {
							showToast("服务器正在开小差，请稍后再试...");
						}
					}
					break;
				case 10:
					// Errors replace the page only on refresh; a failed load more keeps the list
					// and shows a toast.
					if (loadMode == MODE_REFRESH) {
						showErrorLayout(NET_ERROR);
					} else {
						showToast(event.failedMsg);
					}
					break;
				default:
					if (loadMode == MODE_REFRESH) {
						showErrorLayout(SERVER_ERROR);
					} else {
						showToast(event.failedMsg);
					}
					break;
			}
		}
	}

	@Override
	public void onRefresh() {
		loadMode = MODE_REFRESH;
		// offset is not reset here; the banner reply resets it before requesting videos.
		requestBanners();
	}


	@Override
	public void onLoadMore() {
		loadMode = MODE_LOAD_MORE;
		if (adapter != null) {
			// The adapter count includes the banner row when it is shown, so the next start is
			// taken from the number of videos.
			offset = videos.size();
			requestVideos();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		StudioHttpHelper.getInstance().cancelRequest(this.toString());
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_error:
				// Retries only the video request, with the current offset and loadMode.
				requestVideos();
				break;
		}
	}
}
