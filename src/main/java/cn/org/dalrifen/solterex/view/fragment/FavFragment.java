/*
 * Pager page that lists the user's favorites of one type, loading 20 at a time from the server,
 * with a multi-select edit mode for removing them. Each request is tagged with this instance's
 * toString() plus a suffix, and results return as EventBus events that the handlers filter by that
 * tag, so sibling pages ignore each other. onRefresh and onLoadMore set loadMode and offset before
 * loadFavorites, and these decide whether a response replaces or extends favorites. A
 * FavoriteEvent toggles edit mode; a confirmed delete sends the ids, leaves edit mode and
 * refreshes.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Favorite;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.FavoriteEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarTextEvent;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_favorite_base)
public class FavFragment extends FragForPager implements View.OnClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener
{
    /**
     * Values of type: sent as the server's type field and compared with FavoriteEvent.type; any
     * value other than TYPE_ARTICLE gets the video layout and navigator.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Values of loadMode; only the fact that they differ matters.
     */
    private static final int MODE_REFRESH = 10;
    private static final int MODE_LOAD_MORE = -10;

    /**
     * Suffixes appended to toString() to build tags unique to this instance and to the kind of
     * event.
     */
    private static final String CLICK_TAG = "FavArticleFragment_click_tag";
    private static final String LONG_CLICK_TAG = "FavArticleFragment_longClick_tag";
    private static final String GET_LIST_TAG = "FavArticleFragment_get_list";
    private static final String DEL_LIST_TAG = "FavArticleFragment_del_list";
    /**
     * requestCode values for BaseResultEvent: one for incoming cancel notices, two for outgoing
     * exit and enter edit-mode requests.
     */
    public static final int REQUEST_CANCEL_COLLECT = 1;
    public static final int REQUEST_EXIT_EDIT = 2;
    public static final int REQUEST_ENTER_EDIT = 3;

    private int offset; // 分页起始位置

    /**
     * Number of favorites with isSelected set. Item taps change it by one, while select-all,
     * refresh and exitEditMode reset it. It is compared with favorites.size() to derive
     * allSelected.
     */
    private int selectedCount;

    /**
     * Position of the item opened last; a matching cancel-collect result removes the row at this
     * position.
     */
    private int removePosition;

    /**
     * Stays true until a refresh returns a non-empty list, and decides whether a network failure
     * replaces the page with an error layout or only shows a toast.
     */
    private boolean firstLoad = true;
    private boolean editMode = false;
    private boolean allSelected = false;

    private boolean unusedFlag = true;

    /**
     * MODE_REFRESH means refresh and MODE_LOAD_MORE means load more. The response
     * handler branches on it.
     */
    private int loadMode = MODE_REFRESH;
    /**
     * Held in a field so the confirm dialog's button listeners can dismiss it.
     */
    private MaterialDialog dialog;

    /**
     * Backing list shared with the adapter, so every change is followed by a notify call.
     */
    private List<Favorite> favorites = new ArrayList<>();
    /**
     * Items to delete, rebuilt from the isSelected flags on each cancel-collect click.
     */
    private List<Favorite> selectedFavorites = new ArrayList<>();
    private BaseListAdapter adapter;

    /**
     * Value read from the launching intent; the send dialog appends a suffix to it to tag events
     * for the chat screen.
     */
    private String chatFixTag;

    @ViewById
    PullToRefreshRecyclerView listView;
    @ViewById
    LinearLayout editBar;
    @ViewById
    DSTextView selectAllLabel;
    @ViewById
    DSTextView selectAllButton;
    @ViewById
    FrameLayout container;

    /**
     * Filled from the fragment arguments and read by every request body, layout choice and event
     * filter below.
     */
    @FragmentArg
    public int type;

    @AfterViews
    void setupViews()
    {
        // The check prevents registering the same instance twice if the views are bound again.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // Hands the container and this refresh listener to the base class and shows the loading
        // layout; the first request is held back until onFirstUserVisible.
        setContentView(container);
        setOnRefreshListener(this);
        listView.setRefreshLoadMoreListener(this);
        showLoadingLayout();
        chatFixTag = getActivity().getIntent().getStringExtra("chat_fragment_fix_tag");
    }

    @Override
    public void onFirstUserVisible()
    {
        super.onFirstUserVisible();
        // The first fetch waits until the page is first visible, so pager pages the user never
        // sees make no request.
        loadFavorites();
    }

    @Override
    public void onRefresh()
    {
        // A refresh restarts at offset 0 and resets all selection state, because the list is about
        // to be replaced.
        loadMode = MODE_REFRESH;
        offset = 0;
        selectedFavorites.clear();
        selectAllLabel.setText("全选");
        selectAllButton.setSelected(false);
        allSelected = false;
        selectedCount = 0;
        loadFavorites();
    }

    @Override
    public void onLoadMore()
    {
        loadMode = MODE_LOAD_MORE;
        // The next page starts after the rows already shown; for example, with 40 rows loaded the
        // request asks for start 40 and limit 20.
        offset = adapter.getItemCount();
        // Rows from the new page arrive unselected, so allSelected can no longer hold;
        // selectedCount is kept.
        selectAllLabel.setText("全选");
        allSelected = false;
        loadFavorites();
    }

    private void loadFavorites()
    {
        // Body for user_user/get_collect_list; offset and type are read from the fields when
        // buildBody runs.
        EncryptedCommand command = new EncryptedCommand("user_user", "get_collect_list")
        {
            @Override
            public Object buildBody()
            {
                JSONObject dataObject = new JSONObject();
                try
                {
                    dataObject.put("start",offset);
                    dataObject.put("limit",20);
                    dataObject.put("type",type);
                    dataObject.put("key","");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                return dataObject;
            }
        };
        // The tag links the response to this instance and to the list request; onEventMainThread
        // matches on the same string.
        new HttpHelper(command,toString() + GET_LIST_TAG).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event)
    {
        if(event.tag.equals(toString() + GET_LIST_TAG))
        {
            // Stops the indicator this request started before the result is examined, so it also
            // stops on failure.
            if(loadMode == MODE_REFRESH)
            {
                listView.setRefreshCompleted();
            }
            else if(loadMode == MODE_LOAD_MORE)
            {
                listView.setLoadMoreCompleted();
            }

            switch (event.result)
            {
                case 0: {
                    // Once the server reports the last page, load-more is disabled.
                    listView.setPullLoadMoreEnable(!event.isEnd);
                    Gson gson = new Gson();
                    try
                    {
                        // Gson maps the collects array to Favorite objects; if the array is
                        // missing, a JSONException is only logged and the list stays as it was.
                        List<Favorite> temp = gson.fromJson(event.getObj().getJSONArray("collects").toString(),
                                new TypeToken<List<Favorite>>(){}.getType());

                        if (temp != null)
                        {
                            switch (loadMode)
                            {
                                case MODE_REFRESH:// 刷新模式
                                    // An empty refresh shows the empty layout and does not change
                                    // favorites or the adapter.
                                    if(temp == null || temp.size() <=0)
                                    {
                                        showEmptyLayout();
                                    }
                                    else
                                    {
                                        firstLoad = false;
                                        showContent();
                                        favorites.clear();
                                        favorites.addAll(temp);
                                        // The adapter is created on the first non-empty refresh
                                        // and reused after that, so its layout and tags are fixed
                                        // by type and the intent at that moment.
                                        if (adapter == null)
                                        {
                                            createAdapter();
                                            listView.setAdapter(adapter);
                                        }
                                        else
                                        {
                                            adapter.notifyDataSetChanged();
                                        }
                                        // After a refresh the view returns to the top of the
                                        // replaced list.
                                        listView.getLayoutManager().scrollToPosition(0);
                                    }
                                    break;
                                case MODE_LOAD_MORE:// 加载更多
                                    // Load-more appends to the existing rows, and an empty page
                                    // adds nothing.
                                    favorites.addAll(temp);
                                    adapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }

                // Codes 1 and 3 carry a server message, which is shown as it is.
                case 1:
                case 3:// 业务错误
                    ToastUtil.showMessage(mActivity, event.getFailedMsg(),false);
                    break;

                case 10:// 网络错误
                    // A network failure on the very first refresh replaces the page with the error
                    // layout; otherwise the rows already shown stay and only a toast appears.
                    if(loadMode == MODE_REFRESH)
                    {
                        if(firstLoad)
                        {
                            showNetError();
                        }
                        else
                        {
                            ToastUtil.showShortToast(mActivity, "请检查网络");
                        }
                    }
                    else
                    {
                        ToastUtil.showShortToast(mActivity, "请检查网络");
                    }
                    break;

                case 20:// 服务器错误
                    showServerError();
                    break;

                default:// 其他错误
                    showServerError();
                    break;
            }
        }
        else if(event.tag.equals(toString() + DEL_LIST_TAG))
        {
            // Only success changes the list; on failure edit mode and the selection stay as they
            // were, so the delete can be tried again.
            switch (event.result)
            {
                case 0:// 删除成功
                    onDeleteSucceeded();
                    break;

                case 1:
                case 3:// 业务错误
                    ToastUtil.showMessage(mActivity, event.getFailedMsg(),false);
                    break;

                case 10:// 网络错误
                    ToastUtil.showShortToast(mActivity, "请检查网络");
                    break;

                case 20:// 服务器错误
                    ToastUtil.showShortToast(mActivity, "服务器正在开小差，请稍后再试...");
                    break;

                default:// 其他错误
                    break;
            }
        }
    }

    private void createAdapter()
    {
        // From chat the long-click tag is empty, which never equals this instance's long-click
        // tag, so long presses cannot start edit mode there.
        boolean isFromChat = mActivity.getIntent().getBooleanExtra("is_from_chat",false);

        // The item layout depends on type, and row clicks are posted with this instance's tags.
        adapter = new BaseListAdapter<Favorite>(favorites,
                type == TYPE_ARTICLE ? R.layout.frag_fav_article_item : R.layout.frag_fav_video_item,
                toString() + CLICK_TAG, isFromChat ? "" : toString() + LONG_CLICK_TAG)
        {
            @Override
            public void bindItem(ItemViewHolder holder, Favorite item, int position)
            {
                holder.setImageUri(R.id.tv_photo,item.pic, 1);
                holder.setText(R.id.tv_title,item.title);
                holder.setText(R.id.tv_brief,item.brief);
                // collectTime is multiplied by 1000L in long arithmetic to get milliseconds, e.g.
                // 1500000000 becomes 1500000000000, then friendly_time makes the formatted date
                // relative.
                holder.setText(R.id.tv_date, TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm",
                        Locale.CHINA).format(item.collectTime * 1000L)));

                // Only the article layout has a category label.
                if(type == TYPE_ARTICLE)
                {
                    holder.setText(R.id.tv_catName,item.catName);
                }

                // Checkbox visibility follows editMode on each bind, so a notifyDataSetChanged
                // after a toggle updates every row.
                if(editMode)
                {
                    holder.setVisibility(R.id.cb_select,View.VISIBLE);
                    holder.setChecked(R.id.cb_select,item.isSelected);
                }
                else
                {
                    holder.setVisibility(R.id.cb_select,View.GONE);
                }
            }
        };
    }

    /**
     * On confirm, posts the favorite's fields as a custom message event tagged for the chat
     * screen, then the trimmed note if it is not blank, and closes the activity.
     */
    private void showSendDialog(final Favorite favorite)
    {
        final MaterialDialog dialog = new MaterialDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_send_collect, null);
        DSTextView titleView = (DSTextView) view.findViewById(R.id.tv_title); // 标题
        DSTextView contentView = (DSTextView) view.findViewById(R.id.tv_content); // 摘要
        final EditText leaveInput = (EditText) view.findViewById(R.id.et_leave); // 底部留言输入

        SimpleDraweeView iconView = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
        titleView.setText(favorite.title);
        contentView.setText(favorite.brief);
        iconView.setImageURI(Uri.parse(favorite.pic));

        dialog.setContentView(view);
        dialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SendCustomMsgEvent event = new SendCustomMsgEvent();
                event.data.type = favorite.cntType;
                event.data.content_id = favorite.cntid;
                event.data.title = favorite.title;
                event.data.abst = favorite.brief;
                event.data.cover_pic = favorite.pic;
                // chatFixTag comes from the launching intent, and this suffix names the send
                // request.
                event.tag = chatFixTag + "start_send_collect";
                EventBus.getDefault().post(event);

                String input = leaveInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input))
                {
                    EventBus.getDefault().post(new InputBottomBarTextEvent(3,input,chatFixTag));
                }

                dialog.dismiss();
                mActivity.finish();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event)
    {
        if (event.tag.equals(toString() + CLICK_TAG))
        {
            // Same intent check as in createAdapter; from chat a tap always opens the send dialog
            // and never toggles selection.
            boolean isFromChat = mActivity.getIntent().getBooleanExtra("is_from_chat",false);
            int position = event.getPosition();
            final Favorite favorite = favorites.get(position);
            if(isFromChat)
            {
                showSendDialog(favorite);
            }
            else
            {
                if(editMode)
                {
                    // In edit mode a tap toggles one row and updates the counters; e.g. with 5
                    // rows and 4 selected, selecting the fifth gives selectedCount 5 and
                    // allSelected true.
                    favorite.isSelected = !favorite.isSelected;

                    adapter.notifyItemChanged(position);
                    selectedCount = favorite.isSelected ? selectedCount + 1 : selectedCount - 1;
                    allSelected = selectedCount == favorites.size();
                    selectAllLabel.setText(allSelected ? "取消全选" : "全选");
                    // The button is highlighted whenever at least one row is selected.
                    selectAllButton.setSelected(selectedCount <= 0 ? false : true);
                }
                else
                {
                    MobclickAgent.onEvent(mActivity,"click_favorite_item");
                    // Remembered so that a later cancel-collect result can remove this row.
                    removePosition = position;

                    Intent intent = new Intent();
                    long id = favorite.cntid;
                    if(type == TYPE_ARTICLE)
                    {
                        ArticleNavigator.openArticle(mActivity,id, 9);
                    }
                    else
                    {
                        ArticleNavigator.openVideo(mActivity,id, 9);
                    }
                }
            }
        }
        else if (event.tag.equals(toString() + LONG_CLICK_TAG))
        {
            // A long press outside edit mode requests edit mode and preselects the pressed row;
            // editMode itself is only switched on when a FavoriteEvent arrives.
            if(!editMode)
            {
                EventBus.getDefault().post(new BaseResultEvent(REQUEST_ENTER_EDIT,"fav_enter_edit_mode"));
                favorites.get(event.getPosition()).isSelected = true;
                // Counted now so the count already matches when edit mode turns on.
                selectedCount += 1;
                selectAllButton.setSelected(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent event)
    {
        if(event.requestCode == REQUEST_CANCEL_COLLECT)
        {
            // Acts only on the cancel notice for this page's type (&& binds tighter than ||), so
            // the article page and the video page do not both remove a row.
            if( (type == TYPE_ARTICLE && event.tag.equals("cancel_collect_article"))
                    || type == TYPE_VIDEO && event.tag.equals("cancel_collect_video"))
            {
                favorites.remove(removePosition);
                // If the list becomes empty, the empty layout is shown instead of a removal
                // animation.
                if(favorites.size() > 0)
                {
                    adapter.notifyItemRemoved(removePosition);
                }
                else
                {
                    showEmptyLayout();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(FavoriteEvent event)
    {
        // Only events for this page's type act, and edit mode is entered only when there is
        // something to select.
        if(event.type == type && event.tag.equals("tag_enter_edit_mode"))
        {
            if(favorites.size()>0)
            {
                editMode = event.isEditMode;
                if(editMode)
                {
                    enterEditMode();
                }
                else
                {
                    exitEditMode();
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            else
            {
                // With no favorites the request is refused by posting an exit-edit result instead.
                EventBus.getDefault().post(new BaseResultEvent(REQUEST_EXIT_EDIT,"exit_edit_mode"));
            }
        }
    }

    @Click(R.id.tv_selectAllButton)
    void onSelectAllClick()
    {
        // Select-all toggles: every row takes the new state and the count becomes the list size or
        // 0; e.g. 12 rows give selectedCount 12.
        allSelected = !allSelected;
        for(Favorite favorite : favorites)
        {
            favorite.isSelected = allSelected;
        }
        selectedCount = allSelected ? favorites.size() : 0;
        selectAllLabel.setText(allSelected ? "取消全选" : "全选");
        selectAllButton.setSelected(allSelected);
        if(!allSelected)
        {
            selectedFavorites.clear();
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Click(R.id.tv_cancel_collect)
    void onCancelCollectClick()
    {
        // rebuild from the current selection so items deselected after a cancelled dialog are not deleted
        selectedFavorites.clear();
        for(Favorite favorite : favorites)
        {
            if(favorite.isSelected)
            {
                selectedFavorites.add(favorite);
            }
        }
        // The confirm dialog opens only when something is selected; otherwise a toast asks for a
        // selection.
        if(selectedFavorites.size() > 0)
        {
            dialog = new MaterialDialog(mActivity);
            dialog.setTitle("取消收藏");
            dialog.setMessage("确定要取消收藏吗?");
            dialog.setPositiveButton("确定", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    // Deletion starts only after the user confirms.
                    deleteSelected();
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        }
        else
        {
            ToastUtil.showShortToast(mActivity.getApplicationContext(),"还没选中呢..");
        }
    }

    private void deleteSelected()
    {
        // Ids are gathered when the delete is confirmed, so the body matches the selection at that
        // point.
        final JSONArray ids = new JSONArray();
        for(Favorite favorite : selectedFavorites)
        {
            ids.put(favorite.cntid);
        }

        EncryptedCommand command = new EncryptedCommand("user_user", "delete_collect")
        {
            @Override
            public Object buildBody()
            {
                JSONObject dataObject = new JSONObject();
                try
                {
                    dataObject.put("type",type);
                    // The server gets the selected ids under cats, together with the page type.
                    dataObject.put("cats",ids);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                return dataObject;
            }
        };
        new HttpHelper(command,toString() + DEL_LIST_TAG).fetchData();
    }

    private void onDeleteSucceeded()
    {
        // Local removal and leaving edit mode update the screen at once; onRefresh then reloads
        // from offset 0 to match the server.
        EventBus.getDefault().post(new BaseResultEvent(REQUEST_EXIT_EDIT,"exit_edit_mode"));
        favorites.removeAll(selectedFavorites);
        exitEditMode();
        if (adapter != null) adapter.notifyDataSetChanged();
        onRefresh();
    }

    private void exitEditMode()
    {
        // Clears every row's flag so that entering edit mode again starts with nothing selected.
        for(Favorite favorite : favorites)
        {
            favorite.isSelected = false;
        }
        editMode = false;
        selectedFavorites.clear();
        selectAllLabel.setText("全选");
        selectAllButton.setSelected(false);
        allSelected = false;
        selectedCount = 0;
        editBar.setVisibility(View.GONE);
    }

    private void enterEditMode()
    {
        editMode = true;
        editBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy()
    {
        // Unregisters only if registered, which matches the guarded register in setupViews.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Any click delivered to this listener triggers a full refresh.
        onRefresh();
    }

    @Override
    protected View createDefaultEmptyView()
    {
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, null);
        SimpleDraweeView pictureView = (SimpleDraweeView) layout.findViewById(R.id.sdv_icon);
        // The empty layout is customised with the favorites placeholder image and two lines of
        // text for this page.
        pictureView.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.nomal_favo_bg));
        DSTextView emptyLabelA = (DSTextView) layout.findViewById(R.id.tv_first_line);
        emptyLabelA.setText("暂无收藏");
        DSTextView emptyLabelB = (DSTextView) layout.findViewById(R.id.tv_second_line);
        emptyLabelB.setText("把你感兴趣或者觉得重要的视频及文章收藏到这儿吧！");
        return layout;
    }
}
