/*
 * Runs a search screen that first shows hot words and the user's saved search history, then sends
 * the typed keyword to the server and shows results grouped into sections. Once the views are
 * bound, afterViews builds the set of panels to switch between, opens the history DAO, registers
 * on EventBus and loads hot words from cache or network. Network replies and list-item taps both
 * arrive as EventBus events on the main thread, and onNetEvent and onClickEvent route them by
 * their tag string. A search goes through performSearch, which records history, shows the loading
 * panel and sends the request. isSearching and currentKeyword are shared between the request and
 * its reply.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnAct;
import cn.org.dalrifen.solterex.engine.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.SearchDefaultAdapter;
import cn.org.dalrifen.solterex.view.adapter.SearchResultAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearOffestDecoration;
import cn.org.dalrifen.solterex.view.itemdecoration.OnDrawItemListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局搜索activity
 */
@EActivity(R.layout.act_global_search)
public class GlobalSearchActivity extends BaseActivity implements View.OnKeyListener {

    /**
     * Arrives through the searchType extra; fillResultAdapter uses it to order the result
     * sections, with FROM_ARTICLE putting articles first and FROM_VIDEO putting videos first.
     */
    public static final int FROM_ARTICLE = 2;
    public static final int FROM_VIDEO = 1;
    /**
     * Tag for the hot-word request; onNetEvent compares reply tags against it to tell hot-word
     * replies apart from search replies.
     */
    private static final String hotWordTag = "GlobalSearchActivity1_tag_fetch_hot_word";
    private static final String hotWordCacheKey = "hotword";
    /**
     * Joined with this activity's toString() and the keyword to form each search request's tag, so
     * a reply only matches while that keyword is still currentKeyword in the same instance.
     */
    private static final String searchResultTag = "GlobalSearchActivity1_tag_fetch_search_result";
    /**
     * Defaults apply when the launching intent has no matching extra; false switches the request
     * to the collected-items command and drops topics from the results.
     */
    @Extra
    boolean isGlobal = true;
    @Extra
    int searchType = FROM_VIDEO;
    @ViewById
    ImageView bt_search;
    @ViewById
    EditText et_input;
    @ViewById(R.id.rv_search_list)
    RecyclerView searchResultList;
    @ViewById(R.id.rv_no_input_list)
    RecyclerView noInputList;
    @ViewById(R.id.ll_search_bar)
    LinearLayout searchBarLayout;
    @ViewById(R.id.tv_keyword_hint)
    DSTextView keywordHintView;
    @ViewById
    KeyWordsTextView ktv_no_result;
    @ViewById(R.id.ktv_no_result)
    KeyWordsTextView noResultTextView;
    @ViewById(R.id.rl_loading)
    RelativeLayout loadingLayout;
    /**
     * Search history rows, queried and written for the current user's uid.
     */
    private Dao<SearchHistoryBean, Long> searchHistoryDao;
    private SearchDefaultAdapter searchDefaultAdapter;
    private String currentKeyword;
    /**
     * The panels that showOnlyView switches between; built in afterViews, so showOnlyView must not
     * run before that.
     */
    private ArrayList<View> viewsToToggle;
    private HttpHelper searchHttpHelper;
    /**
     * True from when a search request is sent until its matching reply arrives; while true, typing
     * does not change which panel is shown.
     */
    private boolean isSearching = false;

    /**
     * 更多列表，登录和绑定手机的检查由 CheckPhoneOnAct 切面完成
     */
    @CheckPhoneOnAct
    private void startMoreResultListAct(BaseListClickEvent event) {
        Intent intent = new Intent();

        // event.data must be an Integer: 1 and 2 also pass the keyword and the global flag, 3
        // passes only the params object, and any other value starts nothing.
        switch ((Integer) event.data) {
            case 1:

                intent.putExtra("keywords", currentKeyword);
                intent.putExtra("is_global", isGlobal);
                intent.putExtra("params", new CollectionSearchMoreParam(currentKeyword, 1));
                intent.setClass(this, SearchArticleListActivity.class);
                startActivity(intent);

                break;

            case 2:

                intent.putExtra("keywords", currentKeyword);
                intent.putExtra("is_global", isGlobal);
                intent.putExtra("params", new CollectionSearchMoreParam(currentKeyword, 2));
                intent.setClass(this, SearchArticleListActivity.class);
                startActivity(intent);

                break;


            case 3:

                intent.putExtra("params", new CollectionSearchMoreParam(currentKeyword, 3));
                intent.setClass(this, SearchArticleListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @AfterViews
    public void afterViews() {
        // These views need distinct ids, because showOnlyView matches views by id rather than by
        // reference.
        viewsToToggle = new ArrayList<>();
        viewsToToggle.add(searchBarLayout);
        viewsToToggle.add(noInputList);
        viewsToToggle.add(noResultTextView);
        viewsToToggle.add(loadingLayout);
        viewsToToggle.add(searchResultList);

        // The DAO must exist before loadHotWords runs, because a cache hit loads history straight
        // away.
        searchHistoryDao = DBhelper.getHelper().getDao(SearchHistoryBean.class);

        // Registered before any request is sent, so the BaseNetEvent replies are received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        searchDefaultAdapter = new SearchDefaultAdapter();

        if (!isGlobal) {

            et_input.setHint("搜索收藏的文章、视频");
        }
        et_input.setOnKeyListener(this);

        noInputList.setLayoutManager(new LinearLayoutManager(this));

        // Dividers in the default list are inset by 15 on each end and drawn only where
        // needDrawDivider below allows.
        MyLinearDividerDecoration decoration = new MyLinearDividerDecoration.Builder(this)
                .setPaddingLeftOrTop(15).setPaddingRightOrBottom(15)
                .setListener(new OnDrawItemListener() {
                    @Override
                    public boolean needDrawDivider(RecyclerView parent, View view) {
                        int position = parent.getChildAdapterPosition(view);
                        int itemViewType = searchDefaultAdapter.getItemViewType(position);

                        // View type 1 rows in the default list get no divider below them, nor does the last row.
                        return itemViewType != 1 && position != searchDefaultAdapter.getItemCount() - 1;
                    }
                })
                .builder();

        noInputList.addItemDecoration(decoration);

        noInputList.setAdapter(searchDefaultAdapter);

        searchResultList.setLayoutManager(new LinearLayoutManager(this));

        MyLinearOffestDecoration offestDecoration = new MyLinearOffestDecoration(10, this);

        searchResultList.addItemDecoration(offestDecoration);

        // Runs last, after the adapter and both lists are set up, because a cached result fills
        // the adapter at once.
        loadHotWords();
    }

    @AfterTextChange
    void onSearchTextChanged(Editable editable) {
        // The input is cleaned by DSUtils.filterKeywords and trimmed, so text made only of spaces
        // counts as empty and brings back the default list.
        String input = DSUtils.filterKeywords(et_input.getText().toString()).trim();

        if (!isSearching) {
            if (input.length() == 0) {
                showNoInputList();
            } else {
                // Shows the search bar with the hint. showOnlyView is not called here, so the
                // other panels keep their current visibility.
                searchBarLayout.setVisibility(View.VISIBLE);
                keywordHintView.setText(Html.fromHtml(getString(R.string.search_keyword_hint, input)));
            }
        }
    }

    private void loadHotWords() {

        // Any null from the cache leads to a network fetch; otherwise the cached words fill the
        // header and history loads right away. The last argument is 60 * 1000, that is 60000.
        List<String> responseListCache = FileUtil.getResonseListCache(this, hotWordCacheKey, String.class, 60 * 1000);

        if (responseListCache == null) {
            fetchHotWords();
        } else {
            searchDefaultAdapter.setHeaderList(responseListCache);
            loadSearchHistory();
        }
    }

    private void fetchHotWords() {

        // Sends no body; the reply comes back through onNetEvent under hotWordTag, and history is
        // loaded there whether the fetch succeeded or not.
        EncryptedCommand hotWordCommand = new EncryptedCommand("article_article", "get_hot_search") {
            @Override
            public Object buildBody() throws JSONException {
                return null;
            }
        };

        HttpHelper hotWordHttpHelper = new HttpHelper(hotWordCommand, hotWordTag);
        hotWordHttpHelper.fetchData();
    }

    private void loadSearchHistory() {
        try {

            // Sorted newest first, so the last element is the oldest entry, which
            // saveSearchHistory drops when the list is full. On SQLException the adapter keeps its
            // previous list but is still refreshed.
            List<SearchHistoryBean> list = searchHistoryDao.queryBuilder().orderBy("insertTime", false)
                    .where()
                    .eq("uid", DSApplication.userInfo.getUid()).query();

            searchDefaultAdapter.setNormalList(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        searchDefaultAdapter.notifyDataSetChanged();
    }

    private void saveSearchHistory(String word) {
        try {
            // A word that is already in the list is not added twice: its time is refreshed and
            // stored, the list is re-sorted by the bean's own ordering, and the method returns.
            for (SearchHistoryBean bean : searchDefaultAdapter.getNormalList()) {

                if (bean.word.equals(word)) {

                    bean.inseartTime = System.currentTimeMillis();
                    searchHistoryDao.update(bean);

                    Collections.sort(searchDefaultAdapter.getNormalList());

                    searchDefaultAdapter.notifyDataSetChanged();

                    return;
                }
            }

            // History is capped at 10. With exactly 10 entries, the last one is removed from both
            // the list and the table before the new word goes in. Example: with entries w1..w10,
            // searching "x" deletes w10 and the list becomes x, w1..w9.
            if (searchDefaultAdapter.getNormalList().size() == 10) {

                SearchHistoryBean bean = searchDefaultAdapter.getNormalList().get(searchDefaultAdapter.getNormalList().size() - 1);

                searchDefaultAdapter.getNormalList().remove(bean);

                searchHistoryDao.delete(bean);
            }

            SearchHistoryBean newBean = new SearchHistoryBean();
            newBean.uid = DSApplication.userInfo.getUid();
            newBean.word = word;
            newBean.inseartTime = System.currentTimeMillis();

            searchHistoryDao.create(newBean);

            // Inserted at index 0, so the newest word shows first without a re-sort.
            searchDefaultAdapter.getNormalList().add(0, newBean);

            searchDefaultAdapter.notifyDataSetChanged();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteSearchHistory(SearchHistoryBean bean) {
        try {
            // The entry leaves the in-memory list before the table delete; if the delete throws,
            // the list stays changed and the adapter is not notified.
            searchDefaultAdapter.getNormalList().remove(bean);

            searchHistoryDao.delete(bean);

            searchDefaultAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void showNoInputList() {
        showOnlyView(noInputList);
    }

    private void performSearch(String keyword) {

        // Set before the empty check, so an empty keyword still becomes currentKeyword even though
        // nothing is sent.
        currentKeyword = keyword;
        bt_search.setFocusableInTouchMode(true);

        // An empty keyword saves no history, changes no panel and sends no request.
        if (keyword.length() != 0) {

            saveSearchHistory(keyword);

            et_input.clearFocus();

            showOnlyView(loadingLayout);

            fetchSearchResult(keyword);
        }
    }

    private void fetchSearchResult(final String keyword) {
        // Set before the request so that onSearchTextChanged leaves the panels alone until the
        // reply arrives.
        isSearching = true;
        String cmd = "search_list";
        String mod = "article_article";

        // Non-global searches go to user_user's search_collect_list instead of article_article's
        // search_list.
        if (!isGlobal) {
            cmd = "search_collect_list";
            mod = "user_user";
        }

        EncryptedCommand encryptedCommand = new EncryptedCommand(mod, cmd) {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    // A JSONException while adding the keyword is only printed, and the body is
                    // still returned.
                    body.put("content", keyword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };

        // The tag ends with the keyword. onNetEvent rebuilds it from currentKeyword, so once a
        // newer search has started, a reply for the earlier keyword is ignored.
        searchHttpHelper = new HttpHelper(encryptedCommand, this,
                this.toString() + searchResultTag + keyword);

        searchHttpHelper.fetchData();
    }

    private void showNoResult() {
        showOnlyView(noResultTextView);

        String noResultStrFormat = getResources().getString(R.string.global_search_no_result);

        // A long keyword is cut for the message, and the cut text replaces currentKeyword:
        // "abcdefghijkl" (12 characters) becomes "abcdefghij...".
        if (currentKeyword.length() > 10) {

            currentKeyword = currentKeyword.substring(0, 10) + "...";
        }

        String noResultStr = String.format(noResultStrFormat, currentKeyword);

        ktv_no_result.setKeywordText(noResultStr, currentKeyword);
    }

    private void showSearchResult() {
        showOnlyView(searchResultList);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event) {

        // True only when the focused view is an EditText and the touch lands outside its window
        // rectangle; a null or non-EditText focus gives false. The bounds are strict, so a touch
        // on an edge counts as outside: with left 20 and width 100, x = 120 is outside.
        boolean reuslt = false;

        if (v != null && (v instanceof EditText)) {
            int[] editTextLocation = new int[2];
            v.getLocationInWindow(editTextLocation);
            int top = editTextLocation[1];
            int bottom = top + v.getHeight();
            int left = editTextLocation[0];
            int right = left + v.getWidth();

            if (!((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom))) {

                reuslt = true;
            }
        }

        return reuslt;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_DOWN outside the focused EditText, the keyboard is hidden for the focused view before
        // the event is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View currentFocus = getCurrentFocus();

            if (isTouchOutsideEditText(currentFocus, ev)) {

                KeyboardUtil.hideKeyboard(currentFocus);
            }
            // Down events go through the normal Activity dispatch; the later events of the gesture
            // take the path below.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Falls back to the activity's onTouchEvent when no view in the window used the event.
        return onTouchEvent(ev);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-down of Enter starts a search and is consumed. The key-up and all other
        // keys return false and go through normal handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

            onSearchClicked();

            return true;
        }

        return false;
    }

    @Click(R.id.tv_cancel)
    void onCancelClicked() {

        finish();
    }

    @Click(R.id.ll_search_bar)
    void onSearchClicked() {

        // Hides the keyboard first, then reads the same cleaned, trimmed text that
        // onSearchTextChanged uses.
        KeyboardUtil.hideKeyboard(et_input);

        String keyword = DSUtils.filterKeywords(et_input.getText().toString()).trim();

        performSearch(keyword);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickEvent(BaseListClickEvent event) {

        // Hot-word and history taps carry the word as a String. Setting it into the input also
        // fires onSearchTextChanged; performSearch then saves it again, finds the entry just
        // stored and only refreshes its time.
        if (event.tag.equals("SearchDefaultHeaderVH_CLICK_tag_hot_word") ||
                event.tag.equals("SearchDefaultHeaderVH_click_tag_click_tag_hoistory_word")) {
            et_input.setText((String) event.data);
            saveSearchHistory((String) event.data);
            performSearch((String) event.data);
        } else if (event.tag.equals("SearchDefaultHeaderVH_CLICK_tag_retry")) {

            // Retry re-sends only the hot-word request; history loads again when its reply
            // arrives.
            fetchHotWords();
        } else if (event.tag.equals("SearchDefaultHeaderVH_click_tag_click_tag_delete_hository")) {

            // Here event.data is the SearchHistoryBean itself.
            deleteSearchHistory((SearchHistoryBean) event.data);
        } else if (event.tag.equals("GlobalSearchVH_click_tag_section_more")) {

            startMoreResultListAct(event);

        } else if (event.tag.equals("GlobalSearchVH_click_tag_item_article")) {//组内文章点击

            ArticleNavigator.openArticle(this, ((SearchResultBean) event.data).vdoid, 7);

        } else if (event.tag.equals("GlobalSearchVH_click_tag_item_video")) {//组内视频点击
            SearchResultBean data = (SearchResultBean) event.data;

            // In the video section, type 2 is a single video and type 1 a subject; paid (non-zero
            // fee) and free subjects both open the subject page. Any other type opens nothing.
            if (data.type == 2) {
                ArticleNavigator.openVideo(this, data.vdoid, 7);
            } else if(data.type == 1){
                if (data.fee != 0) {
                    ArticleNavigator.openSubject(this, data.subjectId, 7);
                } else {
                    ArticleNavigator.openSubject(this, data.subjectId, 7);
                }
            }

        } else if (event.tag.equals("GlobalSearchVH_click_tag_item_topic")) {//组内专题点击
            SearchResultBean data = (SearchResultBean) event.data;

            ArticleNavigator.openArticleTopic(this, data.vdoid, 7);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {

        // Hot-word replies: result 0 caches the raw hotList JSON and fills the header, and any
        // other result sets the header list to null. History is loaded in both cases.
        if (event.tag.equals(hotWordTag)) {
            switch (event.result) {
                case 0:

                    try {
                        String response = event.getObj().getJSONArray("hotList").toString();

                        // The raw array text is cached so that loadHotWords can read it back
                        // through FileUtil.
                        FileUtil.writeResonseListCache(GlobalSearchActivity.this, hotWordCacheKey, response);

                        Type type = new TypeToken<List<String>>() {
                        }.getType();

                        List<String> list = new Gson().fromJson(response, type);
                        searchDefaultAdapter.setHeaderList(list);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    searchDefaultAdapter.setHeaderList(null);
            }

            loadSearchHistory();

        } else if (event.tag.equals(this.toString() + searchResultTag + currentKeyword)) {
            // For every result code, the flag is cleared and the loading panel hidden before the
            // reply is examined.
            isSearching = false;
            loadingLayout.setVisibility(View.GONE);

            switch (event.result) {
                case 0:
                    try {
                        JSONArray articleJSONArray = event.getObj().getJSONArray("articles");
                        JSONArray videoJSONArray = event.getObj().getJSONArray("videos");
                        JSONArray topicJSONArray;

                        // Topics are read only for global searches; otherwise an empty array is
                        // used, so the emptiness check and fillResultAdapter work unchanged.
                        if (isGlobal) {
                            topicJSONArray = event.getObj().getJSONArray("topics");

                        } else {
                            topicJSONArray = new JSONArray();
                        }

                        // Results show if any of the three groups has items, and all-empty shows
                        // the no-result message. A missing key throws JSONException, which is only
                        // printed and leaves no panel visible.
                        if (articleJSONArray.length() > 0 || videoJSONArray.length() > 0
                                || topicJSONArray.length() > 0) {

                            SearchResultAdapter searchResultAdapter = new SearchResultAdapter();
                            searchResultAdapter.setKeyWord(currentKeyword);

                            fillResultAdapter(searchResultAdapter, articleJSONArray, topicJSONArray, videoJSONArray);

                            showSearchResult();
                        } else {
                            showNoResult();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                // Codes 1 and 3 show the login error dialog; any other non-zero code shows
                // failedMsg and returns to the default list.
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);

                    showNoInputList();
            }
        }
    }

    private void fillResultAdapter(SearchResultAdapter searchResultAdapter,
                                   JSONArray articleJSONArray, JSONArray topicJSONArray, JSONArray videoJSONArray) {

        // Sections are keyed 1 for articles, 2 for videos and 3 for topics, the same numbers
        // startMoreResultListAct switches on. LinkedHashMap keeps insertion order, so the order of
        // the put calls sets the section order. A searchType other than the two constants adds no
        // section.
        LinkedHashMap<Integer, List<SearchResultBean>> dataSet = searchResultAdapter.getData();

        if (searchType == FROM_ARTICLE) {//优先展示文章类型

            if (articleJSONArray.length() > 0) {
                List<SearchResultBean> articleResultList = parseSearchResults(articleJSONArray);

                dataSet.put(1, articleResultList);
            }

            if (videoJSONArray.length() > 0) {
                List<SearchResultBean> videoResultList = parseSearchResults(videoJSONArray);

                dataSet.put(2, videoResultList);
            }

            if (topicJSONArray.length() > 0) {
                List<SearchResultBean> topicResultList = parseSearchResults(topicJSONArray);

                dataSet.put(3, topicResultList);
            }

        } else if (searchType == FROM_VIDEO) {

            if (videoJSONArray.length() > 0) {
                List<SearchResultBean> videoResultList = parseSearchResults(videoJSONArray);

                dataSet.put(2, videoResultList);
            }

            if (topicJSONArray.length() > 0) {
                List<SearchResultBean> topicResultList = parseSearchResults(topicJSONArray);

                dataSet.put(3, topicResultList);
            }

            if (articleJSONArray.length() > 0) {
                List<SearchResultBean> articleResultList = parseSearchResults(articleJSONArray);

                dataSet.put(1, articleResultList);
            }
        }

        // The adapter is attached only after the map is filled.
        searchResultList.setAdapter(searchResultAdapter);
    }

    private List<SearchResultBean> parseSearchResults(JSONArray jsonArray) {
        // Gson maps each element of the array onto the fields of SearchResultBean.
        Type searchResultType = new TypeToken<List<SearchResultBean>>() {
        }.getType();

        Gson gson = new Gson();

        return gson.fromJson(jsonArray.toString(), searchResultType);
    }

    private void showOnlyView(View shownView) {

        // Views are compared by id: the chosen view is shown and every other toggled view, the
        // search bar included, is hidden.
        for (View view : viewsToToggle) {
            if (view.getId() == shownView.getId()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in afterViews.
        EventBus.getDefault().unregister(this);
    }
}
