/*
 * Builds a home page feed: row 0 is a bar bound to the HomePageBean and the user identity, and
 * each later row n shows listBeans entry n − 1. getItemViewType maps each entry's numeric type to
 * a layout kind. For picture posts it counts images from the entry's own picAry, or, when loading
 * is not 1, from ImgInfoBean rows stored in the local ORMLite database under the entry's
 * commentId. onCreateViewHolder inflates the matching layout. onBindViewHolder chooses the bind
 * call by the holder's class and passes the page bean, the entry, the user id and the user key.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.HomePageBarVH;
import cn.org.dalrifen.solterex.engine.holder.HomePageSingleImgVH;
import cn.org.dalrifen.solterex.engine.holder.HomePageImgTextVH;
import cn.org.dalrifen.solterex.engine.holder.HomePageUnknownVH;
import cn.org.dalrifen.solterex.engine.holder.HomePageGenerateVH;
import cn.org.dalrifen.solterex.engine.holder.HomePageMultiImgVH;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_IMG_ONLY_TEXT = 3;
    public static final int TYPE_IMG_SINGLE = 4;
    public static final int TYPE_IMG_MULTI = 5;
    public static final int TYPE_AUTO_GENERATION = 2;

    public static final int ITEM_CLICK = 5;
    public static final int SEARCH_DETAIL = 4;
    public static final int APPROVE_CLICK = 6;
    public static final int REPLY_NAME_CLICK = 7;
    public static final int TO_REPLY_USER = 8;
    public static final int DELETE_CLICK = 9;
    public static final int CONTENT_CLICK = 10;
    public static final int ICON_CLICK = 11;
    public static final int ADD_FRIEND = 12;
    public static final int DELETE_FRIEND = 13;
    public static final int SET_FOCUS = 14;
    public static final int BACK_CLICK = 15;
    public static final int CLICK_SINGLE_IMG = 16;
    public static final int CLICK_MULTI_IMG = 17;
    public static final int CLICK_AT_SPAN = 18;
    public static final int SHARE_CLICK = 19;
    public static final int ENTER_STUDIO = 20;


    public static final int NUMTYPE_CLASS = 0;
    public static final int NUMTYPE_FUNS = 1;
    public static final int NUMTYPE_EXPERT = 2;
    public static final int NUMTYPE_FOCUS = 3;

    /**
     * Fallback view type for entries whose type is not recognised or whose image lookup fails; it
     * creates a HomePageUnknownVH.
     */
    private static final int MIN_TYPE_VALUE = 100;
    private static final int TYPE_BAR = 1;

    /**
     * Obtained once in the constructor and queried from getItemViewType for picture entries.
     */
    private Dao<ImgInfoBean, Long> imgInfoDao;
    private LayoutInflater inflater;

    private List<HomePageListBean> listBeans;
    private HomePageBean homePage;
    private String userKey;
    private long userId;

    public HomePageAdapter(HomePageBean homePage, List<HomePageListBean> listBeans, long userId, String userKey) {
        this.homePage = homePage;
        this.listBeans = listBeans;
        this.userId = userId;
        this.userKey = userKey;
        imgInfoDao = DBhelper.getHelper().getDao(ImgInfoBean.class);
        // Inflation uses the application context rather than each parent's context, since the
        // inflater is created once here.
        inflater = LayoutInflater.from(AppEngine.getInstance().getApplicationContext());
    }

    /**
     * Replaces the bean used by the bar and by every feed row; rows already on screen change only
     * when they are rebound.
     */
    public void setHomePageBean(HomePageBean homePage) {
        this.homePage = homePage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_BAR: {
                viewHolder = new HomePageBarVH(inflater.inflate(R.layout.item_homepage_bar, parent, false));
                break;
            }

            case TYPE_AUTO_GENERATION: {
                viewHolder = new HomePageGenerateVH(inflater.inflate(R.layout.item_home_page_trends_generate, parent, false));
                break;
            }

            case TYPE_IMG_ONLY_TEXT: {
                viewHolder = new HomePageImgTextVH(inflater.inflate(R.layout.item_home_page_img_text, parent, false));
                break;
            }

            case TYPE_IMG_SINGLE: {
                viewHolder = new HomePageSingleImgVH(inflater.inflate(R.layout.item_home_page_trends_img_single, parent, false));
                break;
            }

            case TYPE_IMG_MULTI: {
                viewHolder = new HomePageMultiImgVH(inflater.inflate(R.layout.item_home_page_trends_img_multi, parent, false));
                break;
            }

            // Reuses the text-only layout but with a different holder class.
            case MIN_TYPE_VALUE: {
                viewHolder = new HomePageUnknownVH(inflater.inflate(R.layout.item_home_page_img_text, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HomePageBarVH) {
            // Without a page bean the bar holder is not bound.
            if (homePage != null) {
                ((HomePageBarVH) holder).bindData(homePage, userId, userKey);
            }
            return;
        }

        if (holder instanceof HomePageGenerateVH) {
            // One is subtracted because row 0 is the bar, so feed row 1 maps to listBeans index 0.
            HomePageListBean data = listBeans.get(position - 1);
            ((HomePageGenerateVH) holder).bindData(homePage, data, userId, userKey);
            return;
        }

        if ((holder instanceof HomePageSingleImgVH) ||
                (holder instanceof HomePageMultiImgVH) ||
                (holder instanceof HomePageImgTextVH)) {
            HomePageListBean data = listBeans.get(position - 1);
            ((HomePageImgTextVH) holder).bindData(homePage, data, userId, userKey);
            return;
        }

        // Reached only by holders created for MIN_TYPE_VALUE, since every other holder class
        // returns above.
        HomePageListBean data = listBeans.get(position - 1);
        ((HomePageUnknownVH) holder).bindData(homePage, data, userId, userKey);
    }

    @Override
    public int getItemCount() {
        // The extra row is the bar at position 0, so an empty list still shows the bar.
        return listBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_BAR;
        }

        // Entry types 1, 2, 4 and 6 share the generated layout.
        if (listBeans.get(position - 1).type == 1 ||
                listBeans.get(position - 1).type == 2 ||
                listBeans.get(position - 1).type == 6 ||
                listBeans.get(position - 1).type == 4) {
            return TYPE_AUTO_GENERATION;
        }

        if (listBeans.get(position - 1).type == 7) {
            return TYPE_IMG_ONLY_TEXT;
        }

        if (listBeans.get(position - 1).type == 8) {

            // Entries with loading equal to 1 count their images from picAry; all others look them
            // up in the database.
            if (listBeans.get(position - 1).loading == 1) {
                // No pictures gives the text-only layout, one picture the single-image layout, and
                // two or more the multi-image layout; a picAry of 3 yields TYPE_IMG_MULTI.
                return (listBeans.get(position - 1).picAry == null ||
                        listBeans.get(position - 1).picAry.size() == 0) ?
                        TYPE_IMG_ONLY_TEXT : (listBeans.get(position - 1).picAry.size() == 1 ?
                        TYPE_IMG_SINGLE : TYPE_IMG_MULTI);
            } else {
                try {
                    // A database query runs each time this row's type is requested, matching the
                    // msgID column against the entry's commentId.
                    List<ImgInfoBean> infoBeans =
                            imgInfoDao.queryForEq("msgID", listBeans.get(position - 1).commentId);
                    return (infoBeans == null || infoBeans.size() == 0) ?
                            TYPE_IMG_ONLY_TEXT : (infoBeans.size() == 1 ?
                            TYPE_IMG_SINGLE : TYPE_IMG_MULTI);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // A failed query falls back to the unknown-type row instead of propagating the
                    // exception.
                    return MIN_TYPE_VALUE;
                }
            }
        }

        // Any other entry type, including 3 and 5, gets the fallback row.
        return MIN_TYPE_VALUE;
    }

}
