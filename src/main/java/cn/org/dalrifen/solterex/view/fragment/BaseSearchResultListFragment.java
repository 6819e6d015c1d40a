/*
 * Drives one search result tab. The host activity supplies the word, checkWord decides whether
 * page 1 must be loaded, and load sends the request and merges the reply into dataList, which the
 * adapter built in createAdapter shows. currentBody and keyword are shared between loads, so stale
 * replies are dropped and load-more keeps paging the same body. Every first-page reply or failure
 * sets searchAction to 1 and calls track, which sends one search report and resets it to 0. The
 * views bound in onCreateView must exist before a load starts, which is why checkWord and
 * changeFilter test binding.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics;
import cn.org.dalrifen.solterex.databinding.CommonLayoutListBinding;
import cn.org.dalrifen.solterex.databinding.FragSearchBaseListBinding;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.ListBodyV2;
import cn.org.dalrifen.solterex.network.body.MainSearchBody;
import cn.org.dalrifen.solterex.network.response.RelatedWordListBean;
import cn.org.dalrifen.solterex.network.response.SearchResultData;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.search.ISearchActivity;
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment;
import cn.org.dalrifen.solterex.search.MainSearchHelper;
import cn.org.dalrifen.solterex.search.bean.IAllResultData;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;
import cn.org.dalrifen.solterex.utils.TempJumpH5Util;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate;
import cn.org.dalrifen.solterex.view.customview.LabelsView;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One result tab of the main search (articles, courses, drugs, videos, users, columns, formulas):
 * a paged list of one domain for the host's search word. Subclasses give the row layout, bind and
 * open a row, and may add their filters to the request body.
 * Item type 1001 is the no-data footer row and 1002 the related-word row; both use
 * layout_search_no_data_footer and are bound here, every other row goes to bindRealData.
 */
public abstract class BaseSearchResultListFragment<T extends IAllResultData> extends FragForPager
        implements ISearchResultTabFragment {

    /**
     * Item-type values carried by rows in dataList and also registered as view types in
     * createAdapter, so a subclass must not use them for its own rows.
     */
    public static final int ITEM_TYPE_NO_DATA_FOOTER = 1001;
    public static final int ITEM_TYPE_RELATED_WORD = 1002;

    /**
     * createAdapter passes this list to the adapter, and load refills it in place before calling
     * notifyDataSetChanged.
     */
    private final List<T> dataList = new ArrayList<>();
    /**
     * Fetched once when the fragment is constructed; subclasses reach it through getScanDao.
     */
    private final Dao<ScanHistory, Long> scanDao = DBhelper.getHelper().get(ScanHistory.class);
    /**
     * Related words of the latest first page; cleared on every first page and read by each
     * related-word row the adapter binds.
     */
    private final ArrayList<RelatedWordListBean> relatedWords = new ArrayList<>();

    /**
     * Set in onAttach only when the context implements ISearchActivity and cleared in onDetach, so
     * every use tests it for null.
     */
    @Nullable
    private ISearchActivity searchActivity;
    /**
     * Non-null only between onCreateView and onDestroyView; checkWord and changeFilter test it so
     * no load starts without views.
     */
    @Nullable
    private FragSearchBaseListBinding binding;
    /**
     * Bound to the same clContent view as binding; onSuccess tests it to drop replies that arrive
     * after the view is gone.
     */
    @Nullable
    private CommonLayoutListBinding listBinding;
    /**
     * Created in onViewCreated, so getAdapter returns null before the first view exists.
     */
    private BaseListAdapterKT<T> adapter;

    /** The word the shown list was searched with. */
    private String keyword = "";
    /** Body of the last request; load-more pages it on. */
    @Nullable
    private MainSearchBody currentBody;
    /** Result total sent with the search report; -1 after a failed load. */
    private int total;
    /** 0: reported, 1: data came back, 2: a result was opened. */
    private int searchAction;

    /**
     * Sent to each bound row's show(), which reports the exposure with the current search.
     */
    private final Function3<Long, String, Integer, Unit> trackParams = (id, name, contentType) -> {
        // The field is read once so the null check and the calls below use the same reference.
        ISearchActivity activity = searchActivity;
        if (activity != null) {
            Triple<Integer, Integer, Integer> values = getTrackValues();
            MainSearchAnalytics.INSTANCE.exposureSearchResult(getContext(), activity.getInputWord(),
                    activity.getSearchType(), activity.getSearchSource(), activity.getAssociateNum(),
                    keyword, activity.getClickAssociatePosition(), values.getFirst(), values.getSecond(),
                    values.getThird(), total, id, name, contentType, false);
        }
        return Unit.INSTANCE;
    };

    /**
     * Layout of ordinary rows, registered as item type 0 in createAdapter.
     */
    public abstract int getLayoutId();

    /**
     * position is the adapter's bind position and realPosition the row's index in dataList.
     */
    public abstract void bindRealData(BaseListAdapterKT<T>.BaseListVH holder, int position, int realPosition);

    /**
     * Called with the tapped row's index in dataList, never for the footer or related-word rows.
     */
    public abstract void clickItem(int position);

    /** Appends the no-data footer row (item type 1001) once the last page is in. */
    public abstract void addNoDataFooter();

    /**
     * Passed to the related-word click report in onRelatedWordClicked.
     */
    public abstract int getFrom4();

    /** Registers extra item types; the default list has only getLayoutId rows. */
    public void registerItemTypes(MultiTypeDelegate<T> typeDelegate) {
    }

    /**
     * Called after the adapter is created and before it is set on the RecyclerView.
     */
    public void setupItemDecoration(RecyclerView rv) {
    }

    /** Appends the related-word row (item type 1002); tabs without one keep this empty. */
    public void insertRelatedWordItem() {
    }

    /** Body for page 1 of this tab's domain. */
    public MainSearchBody getSearchBody() {
        // loadFirstPage sets the page back to PAGE_NUM_MIN after fillSearchBody, so an override
        // cannot start from another page.
        return new MainSearchBody(MainSearchHelper.type2Domain(getSearchType()), keyword, ListBodyV2.PAGE_NUM_MIN);
    }

    /** Puts the search word into the body; subclasses add their filters after calling super. */
    public void fillSearchBody(MainSearchBody body) {
        body.setKeyword(keyword);
    }

    /** Sort, time and type values of the report; -100 is "no such filter". */
    public Triple<Integer, Integer, Integer> getTrackValues() {
        return new Triple<>(-100, -100, -100);
    }

    /**
     * A manual-load list is not driven by pager visibility: it loads once its view exists and then
     * on checkWord, refresh or changeFilter.
     */
    public boolean isManualLoad() {
        return false;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public BaseListAdapterKT<T> getAdapter() {
        return adapter;
    }

    public Function3<Long, String, Integer, Unit> getTrackParams() {
        return trackParams;
    }

    public Dao<ScanHistory, Long> getScanDao() {
        return scanDao;
    }

    public String getKeyword() {
        return keyword;
    }

    @Nullable
    public ISearchActivity getSearchActivity() {
        return searchActivity;
    }

    public void setSearchAction(int searchAction) {
        this.searchAction = searchAction;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ISearchActivity leaves searchActivity null, and then
        // onUserVisible, track and related-word searches do nothing.
        if (context instanceof ISearchActivity) {
            searchActivity = (ISearchActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so reports and related-word searches no longer reach the activity after detach.
        searchActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The list layout lives inside clContent, so listBinding binds that child view instead of
        // inflating a second layout.
        binding = FragSearchBaseListBinding.inflate(inflater, container, false);
        listBinding = CommonLayoutListBinding.bind(binding.clContent);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the bindings lets checkWord, changeFilter and onSuccess see that the view is
        // gone.
        binding = null;
        listBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clContent is handed to the base class as the content view, and a refresh from the base
        // class's views reruns page 1 of the current word.
        setContentView(binding.clContent);
        setOnRefreshListener(v -> loadFirstPage());
        // The feedback page opens with the keyword current at tap time and this tab's search type.
        binding.bg.setOnClickListener(v ->
                TempJumpH5Util.INSTANCE.toSearchFeedbackActivity(getContext(), keyword, getSearchType()));

        // Pull-to-refresh stays off; load enables load-more only while the server reports more
        // pages.
        listBinding.srlRefresh.setEnableRefresh(false);
        listBinding.srlRefresh.setEnableLoadMore(false);
        listBinding.srlRefresh.setOnLoadMoreListener(layout -> loadNextPage());

        RecyclerView rv = listBinding.rvList;
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        adapter = createAdapter();
        setupItemDecoration(rv);
        rv.setAdapter(adapter);

        // Manual-load tabs start now; the others wait for onFirstUserVisible.
        if (isManualLoad()) {
            onUserVisible();
        }
    }

    private BaseListAdapterKT<T> createAdapter() {
        BaseListAdapterKT<T> listAdapter = new BaseListAdapterKT<T>(dataList, getLayoutId()) {
            @Override
            public void bindData(@NotNull BaseListAdapterKT<T>.BaseListVH holder, int bindPosition, int dataPosition) {
                // Both special rows inflate layout_search_no_data_footer, so each one shows its
                // own group and hides the other.
                int itemType = dataList.get(dataPosition).getItemType();
                if (itemType == ITEM_TYPE_NO_DATA_FOOTER) {
                    holder.setVisibility(R.id.gpRelatedWord, View.GONE);
                    holder.setVisibility(R.id.gpFooter, View.VISIBLE);
                } else if (itemType == ITEM_TYPE_RELATED_WORD) {
                    holder.setVisibility(R.id.gpFooter, View.GONE);
                    holder.setVisibility(R.id.gpRelatedWord, View.VISIBLE);
                    LabelsView labels = holder.retrieveView(R.id.labels);
                    // A null bean or a null word shows as an empty label.
                    labels.setLabels(relatedWords, (label, position, data) ->
                            data == null || data.getWord() == null ? "" : data.getWord());
                } else {
                    bindRealData(holder, bindPosition, dataPosition);
                }
            }

            @NotNull
            @Override
            public BaseListAdapterKT<T>.BaseListVH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                // Listeners are set once per holder rather than in bindData; they read keyword
                // when tapped, so they follow later searches.
                BaseListAdapterKT<T>.BaseListVH holder = super.onCreateViewHolder(parent, viewType);
                if (viewType == ITEM_TYPE_RELATED_WORD) {
                    LabelsView labels = holder.retrieveView(R.id.labels);
                    labels.setLabelBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorf2));
                    labels.setOnLabelClickListener((label, data, position) -> onRelatedWordClicked(label, position));
                    holder.itemView.findViewById(R.id.tv_no_wanted_result).setOnClickListener(v ->
                            TempJumpH5Util.INSTANCE.toSearchFeedbackActivity(getContext(), keyword, getSearchType()));
                } else if (viewType == ITEM_TYPE_NO_DATA_FOOTER) {
                    holder.itemView.findViewById(R.id.tv_no_wanted_result).setOnClickListener(v ->
                            TempJumpH5Util.INSTANCE.toSearchFeedbackActivity(getContext(), keyword, getSearchType()));
                }
                return holder;
            }
        };
        MultiTypeDelegate<T> delegate = new MultiTypeDelegate<T>() {
            @Override
            public int getItemType(T t, int position) {
                int itemType = t.getItemType();
                // Unregistered types fall back to 0, the getLayoutId row; e.g. a row of type 7
                // with no registerItemTypes entry is shown with getLayoutId.
                return getLayoutIdMap().indexOfKey(itemType) >= 0 ? itemType : 0;
            }
        };
        // Type 0 must be registered, since getItemType maps every unknown type to it.
        delegate.registerItemType(0, getLayoutId());
        delegate.registerItemType(ITEM_TYPE_NO_DATA_FOOTER, R.layout.layout_search_no_data_footer);
        delegate.registerItemType(ITEM_TYPE_RELATED_WORD, R.layout.layout_search_no_data_footer);
        registerItemTypes(delegate);
        listAdapter.setMultiTypeDelegate(delegate);
        // Taps on the footer and related-word rows are ignored here; their own views carry the
        // feedback and label listeners.
        listAdapter.setListener(position -> {
            int itemType = dataList.get(position).getItemType();
            if (itemType != ITEM_TYPE_NO_DATA_FOOTER && itemType != ITEM_TYPE_RELATED_WORD) {
                clickItem(position);
            }
        });
        return listAdapter;
    }

    private void onRelatedWordClicked(TextView label, int position) {
        String word = label.getText().toString();
        // LabelsView positions are 0-based and the report gets them 1-based, e.g. the third word
        // is reported as 3.
        MainSearchHelper.INSTANCE.handleRelatedWordBuriedpoint(getActivity(), relatedWords, getFrom4(), true, position + 1, word);
        if (searchActivity != null) {
            // The word is searched through the host under this tab's domain, not loaded into this
            // list directly.
            searchActivity.search(word, MainSearchHelper.type2Domain(getSearchType()));
        }
    }

    /**
     * Starts a new search when the word differs from the shown one; true means a load started
     * (it reports when it finishes), so the caller does not report.
     */
    @Override
    public boolean checkWord(@NotNull String word) {
        // Without views the word is not stored either, so a later onUserVisible compares it again.
        if (binding == null) {
            return false;
        }
        // An equal word returns false, e.g. coming back to a tab already showing that word only
        // reports, through onUserVisible.
        if (!word.equals(keyword)) {
            keyword = word;
            loadFirstPage();
            return true;
        }
        return false;
    }

    /** Reruns the host's current word, or this list's own word without a host. */
    public void refresh() {
        // Goes through checkWord, so a load starts only when the word differs from the one shown.
        checkWord(searchActivity != null ? searchActivity.getSearchWord() : keyword);
    }

    /** A filter of the parent tab changed: the same word is searched again from page 1. */
    public void changeFilter() {
        // Unlike checkWord, this reloads even when the word is unchanged.
        if (binding != null) {
            loadFirstPage();
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Manual-load tabs already called onUserVisible from onViewCreated.
        if (!isManualLoad()) {
            onUserVisible();
        }
    }

    @Override
    public void onUserVisible() {
        // Without a host there is no word to compare and no report to send.
        if (searchActivity == null) {
            return;
        }
        if (checkWord(searchActivity.getSearchWord())) {
            return;
        }
        // Coming back after opening a result is reported with search source 8.
        track(searchAction == 2 ? 8 : null);
    }

    private void loadFirstPage() {
        // A fresh body is built and filled every time, so filters from an earlier body do not
        // carry over.
        MainSearchBody body = getSearchBody();
        fillSearchBody(body);
        body.setPageNum(ListBodyV2.PAGE_NUM_MIN);
        // Replacing currentBody first makes replies to any earlier body fail the identity check in
        // onSuccess.
        currentBody = body;
        binding.gpFooter.setVisibility(View.GONE);
        showLoadingView();
        // A failed first page shows the layout error view, while later pages only toast.
        load(body, FlagCallbackWrapper.HAS_LAYOUT_FAIL);
    }

    private void loadNextPage() {
        MainSearchBody body = currentBody;
        if (body == null) {
            return;
        }
        // The page moves on before the request is sent, e.g. from page 2 the request asks for 3,
        // and if it fails onError restores 2.
        body.setPageNum(body.getPageNum() + 1);
        load(body, FlagCallbackWrapper.HAS_TOAST);
    }

    @SuppressWarnings("unchecked")
    private void load(MainSearchBody body, int flag) {
        // Captured now so onSuccess can tell whether the word changed while the request was out.
        final String requestWord = keyword;
        // Taken before sending, so firstPage describes this request even if the shared body is
        // paged on later.
        final boolean firstPage = body.getPageNum() == ListBodyV2.PAGE_NUM_MIN;
        autoCompose(ApiManager.getInstance().getKtServiceV2().getMainSearchResultNew(body))
                .subscribe(new FlagCallbackWrapper<Result<SearchResultData>>(flag, this) {
                    @Override
                    public void onSuccess(@NotNull Result<SearchResultData> result) {
                        // A reply for a word or request body that is no longer shown is dropped.
                        if (body != currentBody || !requestWord.equals(keyword) || listBinding == null) {
                            return;
                        }
                        SearchResultData data = result.body;
                        // A missing reply body counts as an empty, finished page.
                        List<IAllResultData> page = data == null ? new ArrayList<>() : data.getList(body.getDomain());
                        boolean isEnd = data == null || data.isEnd();
                        if (firstPage) {
                            // A first page replaces the rows and related words and sets the total;
                            // later pages only append.
                            dataList.clear();
                            relatedWords.clear();
                            total = data == null ? 0 : data.getTotal();
                        } else {
                            // Ends the load-more spinner that srlRefresh started.
                            listBinding.srlRefresh.finishLoadMore();
                        }
                        for (IAllResultData item : page) {
                            // Unchecked cast: the list for this body's domain is taken to hold
                            // this tab's T.
                            dataList.add((T) item);
                        }
                        // Related words are taken only from the first page, and only when their
                        // list is non-empty.
                        if (firstPage && data != null && data.getRelatedWord() != null
                                && data.getRelatedWord().getList() != null
                                && !data.getRelatedWord().getList().isEmpty()) {
                            relatedWords.addAll(data.getRelatedWord().getList());
                            insertRelatedWordItem();
                        }
                        // The footer is added only when some row exists; an empty result shows
                        // gpFooter instead.
                        if (isEnd && !dataList.isEmpty()) {
                            addNoDataFooter();
                        }
                        // Load-more stays on while isEnd is false, e.g. a page 1 with isEnd false
                        // lets the user pull page 2.
                        listBinding.srlRefresh.setEnableLoadMore(!isEnd);
                        adapter.notifyDataSetChanged();
                        if (firstPage) {
                            if (dataList.isEmpty()) {
                                showContent();
                                // An empty first page keeps the content view and shows the
                                // gpFooter overlay, which the next loadFirstPage hides again.
                                binding.gpFooter.setVisibility(View.VISIBLE);
                            } else {
                                showSuccessView();
                                // Back to the top, so a new word does not open at the old list's
                                // scroll position.
                                listBinding.rvList.scrollToPosition(0);
                            }
                            // Marks the load as finished, so track sends one search report with
                            // the new total.
                            searchAction = 1;
                            track(null);
                        }
                    }

                    @Override
                    public void onError(@NotNull String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        if (!firstPage) {
                            // The failed page is asked for again on the next load-more.
                            body.setPageNum(body.getPageNum() - 1);
                            if (listBinding != null) {
                                listBinding.srlRefresh.finishLoadMore(false);
                            }
                            return;
                        }
                        // A failed first page is still reported, with a total of -1.
                        searchAction = 1;
                        total = -1;
                        track(null);
                    }
                });
    }

    /**
     * Reports a result click with its position, id, name and content type.
     */
    public void trackResultClick(int position, long id, @Nullable String name, int contentType) {
        // Nothing is reported without a host.
        ISearchActivity activity = searchActivity;
        if (activity == null) {
            return;
        }
        Triple<Integer, Integer, Integer> values = getTrackValues();
        // Sends the same search context as the exposure report, plus the clicked position.
        MainSearchAnalytics.INSTANCE.trackClickSearchResult(getContext(), activity.getInputWord(),
                activity.getSearchType(), activity.getSearchSource(), activity.getAssociateNum(), keyword,
                activity.getClickAssociatePosition(), values.getFirst(), values.getSecond(), values.getThird(),
                total, position, id, name, contentType, false);
    }

    /**
     * Reports the search once per load or return from a result, and only from the visible tab of
     * the host's current search type.
     */
    private void track(@Nullable Integer fromSearchSource) {
        ISearchActivity activity = searchActivity;
        // searchAction 0 means this search was already reported, so repeated visibility changes
        // send nothing.
        if (activity == null || searchAction == 0) {
            return;
        }
        // A pager-driven tab must be visible to report; manual-load tabs skip this check.
        if (!isManualLoad() && !getUserVisibleHint()) {
            return;
        }
        // Only the tab of the host's current search type reports, so other tabs loading the same
        // word stay silent.
        if (activity.getCurrentSearchType() != getSearchType()) {
            return;
        }
        // Reset before sending, so a second call before the next load sends nothing.
        searchAction = 0;
        Triple<Integer, Integer, Integer> values = getTrackValues();
        // A given fromSearchSource replaces the host's source, e.g. 8 when the user comes back
        // from an opened result.
        MainSearchAnalytics.INSTANCE.trackSearch(getContext(), activity.getInputWord(), activity.getSearchType(),
                fromSearchSource != null ? fromSearchSource : activity.getSearchSource(),
                activity.getAssociateNum(), keyword, activity.getClickAssociatePosition(),
                values.getFirst(), values.getSecond(), values.getThird(), total);
    }
}
