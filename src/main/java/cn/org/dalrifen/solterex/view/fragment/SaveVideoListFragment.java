/*
 * Shows a pull-to-refresh, two-column grid of saved videos, optionally limited to the catId
 * argument, and opens the matching page when an item is tapped. The first visible moment calls
 * requestVideos. The reply comes back as a BaseStudioNetEvent on the EventBus and is matched by a
 * response tag built from toString(), so each instance handles only its own replies. onRefresh and
 * onLoadMore set loadMode and offset before requesting, and loadMode then decides whether the
 * reply replaces videos or is appended to it.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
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
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_save_video_list_base)
public class SaveVideoListFragment extends FragForPager implements View.OnClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {
	@ViewById
	PullToRefreshRecyclerView recyclerView;

	@ViewById
	LinearLayout successLayout;

	public static final String TAG_REFRESH_BY_SORT = "SaveVideoListFragment_by_sort";

	private static final int MODE_REFRESH = 1;
	private static final int MODE_LOAD_MORE = 2;
	private static final int MODE_INIT = 0;

	/**
	 * Starts as MODE_REFRESH so the reply to the first request, made from onFirstUserVisible,
	 * fills the list as a refresh.
	 */
	private int loadMode = MODE_REFRESH;

	private int offset = 0;
	private SaveClassRoomPageAdapter adapter;
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<SaveVideoListItemBean> videos = new ArrayList<>();

	@AfterViews
	void setUpList() {
		// Guarded because setUpList runs again whenever the view is recreated, while unregistering
		// waits until onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		recyclerView.removeItemDecoration();
		recyclerView.setRecyclerViewBackgroundColor(DimenUtils.getColor(R.color.page_bg));
		recyclerView.setRefreshLoadMoreListener(this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			// Type-3 items take the full row
			@Override
			public int getSpanSize(int position) {
				// The position indexes videos directly because this list has no header row; with
				// two columns a span of 2 fills the row.
				return videos.get(position).type == 3 ? 2 : 1;
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.addItemDecoration(new SaveVideoItemDecoration());
		// toString() is the tag the adapter puts on click events, and onEventMainThread compares
		// incoming events against it.
		adapter = new SaveClassRoomPageAdapter(videos, this.toString());
		recyclerView.setAdapter(adapter);
		setContentView(recyclerView);
		setOnRefreshListener(this);
		showLoadingView();
		if (catId != -1) {
			catIds.add(catId);
		}
	}

	@FragmentArg
	long catId = -1;
	private ArrayList catIds = new ArrayList<Long>();

	@Override
	public void onFirstUserVisible() {
		requestVideos();
	}

	private void requestVideos() {
		StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "get_new_save_video_list") {
			@Override
			public void putBody(JSONObject body) throws JSONException {
				body.put("catids", new JSONArray(catIds));
				body.put("limit", 20);
				// start is read from offset, so callers must set offset before calling
				// requestVideos.
				body.put("start", offset);
				body.put("tag", "");
				body.put("type", -1);
			}
		});
		// The first argument groups the request under toString() for cancelRequest in onDestroy;
		// the second is the response tag onNetEvent matches.
		StudioHttpHelper.getInstance().addRequest(toString(), toString() + "get_save_class_video", request);
	}


	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(BaseListClickEvent event) {
		if (event.tag.equals(toString())) {
			SaveVideoListItemBean video = videos.get(event.position);
			if (video.type == 3) {
				ArticleNavigator.openVideoTopic(getContext(), video.vdoid, video.title);
			} else if (video.type == 10) {
				// Paid (nonzero fee) and free subjects both open the subject page.
				if (video.fee != 0) {
					ArticleNavigator.openSubject(getContext(), video.subjectId, 0);
				} else {
					ArticleNavigator.openSubject(getContext(), video.subjectId, 0);
				}
			} else if (video.type == 1) {
				ArticleNavigator.openVideo(mActivity, video.vdoid, 0);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onNetEvent(BaseStudioNetEvent event) {
		if (event.responseTag.equals(toString() + "get_save_class_video")) {
			// The view may already be gone while the fragment itself is kept alive.
			if (recyclerView == null) {
				return;
			}
			// The pending spinner is stopped before the result is checked, so it stops on failure
			// as well as on success.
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
						if (loadMode == MODE_REFRESH) {
							// An empty refresh leaves the old items in videos and only shows the
							// empty layout.
							if (resultVideos.size() == 0) {
								showEmptyLayout();
							} else {
								videos.clear();
								videos.addAll(resultVideos);
								adapter.clearLeftArray();
								adapter.notifyDataSetChanged();
								showSuccessLayout();
							}
						} else if (loadMode == MODE_LOAD_MORE) {
							if (resultVideos.size() == 0) {
								ToastUtil.show(mActivity, "没有更多数据了...");
							} else {
								// Items already in videos by equals are skipped; for example, a
								// page of 20 whose first two were already loaded appends only 18.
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
						e.printStackTrace();
						if (loadMode == MODE_REFRESH) {
							showErrorLayout(NET_ERROR);
						} else {
							ToastUtil.show(mActivity, "服务器正在开小差，请稍后再试...");
						}
					}
					break;
				// Result 10 is shown as NET_ERROR and any other nonzero code as SERVER_ERROR; a
				// full-page error appears only on refresh, while a failed load more keeps the list
				// and shows a toast.
				case 10:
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
		offset = 0;
		requestVideos();
	}


	@Override
	public void onLoadMore() {
		loadMode = MODE_LOAD_MORE;
		if (adapter != null) {
			// The next page starts after everything shown, so 40 loaded items give start 40;
			// nothing is requested before setUpList has created the adapter.
			offset = adapter.getItemCount();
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
				// Retries with the current offset and loadMode.
				requestVideos();
				break;
		}
	}
}
