/*
 * Maps one search-history row to the SearchHistory table through ORMLite. Only historyId, uid,
 * word, searchWordId and inseartTime carry @DatabaseField, so they are the only values stored. The
 * other public fields (hot, fee, contentType, link, title and id fields) live only on the object
 * and are lost after a reload. Beans are equal when historyId and uid match, and they sort by
 * insertion time with the newest first.
 */
package cn.org.dalrifen.solterex.engine.bean.database;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SearchHistory")
public class SearchHistoryBean implements Comparable<SearchHistoryBean> {
    /**
     * 一级分类，图文：01，指南：02，药品：03，课程：04
     */
    public static final int ITEM_TYPE_ARTICLE = 1;//图文：01，
    public static final int ITEM_TYPE_GUIDE = 2;//指南：02，
    public static final int ITEM_TYPE_DRUG = 3;//药品：03，
    public static final int ITEM_TYPE_COURSE = 4;//课程：04

    /**
     * 二级分类
     */
    public static final int TYPE_NORMAL = 0;//无二级分类
    public static final int TYPE_ARTICLE_TOPIC = 1;//图文专题
    public static final int TYPE_VIDEO_TOPIC = 2;//视频专题
    public static final int TYPE_SUBJECT = 3;//专题
    public static final int TYPE_VEDEO = 4;//视频
    public static final int TYPE_SERIES = 5;//系列课
    public static final int TYPE_KEYWORDS = 7;//关键字
    public static final int TYPE_URL = 6;//链接

    /**
     * 三级分类
     */
    public static final int TYPE_ARTICLE = 8;//文章
    public static final int TYPE_YOUZAN_MALL = 9;//有赞商城

    /**
     * Column names for building queries. The insert-time name matches the insertTime column behind
     * the inseartTime field.
     */
    public static final String COLUMN_NAME_UID = "uid";
    public static final String COLUMN_NAME_ITEM_TYPE = "itemType";
    public static final String COLUMN_NAME_INSEART_TIME = "insertTime";

    /**
     * The database fills this on insert; allowGeneratedIdInsert lets a bean that already has an id
     * be inserted with that id.
     */
    @DatabaseField(generatedId = true, columnName = "historyId", allowGeneratedIdInsert = true)
    public long historyId;//id

    @DatabaseField(columnName = "uid")
    public long uid;//userid
    @DatabaseField(columnName = "word")
    public String word;//搜索的词

    @DatabaseField(columnName = "searchWordId", defaultValue = "0")
    public long searchWordId;//searchWord

    /*以上是搜索词*/
    public boolean hot;
    public int fee;
    public int contentType;//一级分类--即item_type

    public long contentId;//对应页面的数据的ID
    public int subjectType;

    public String linkUrl;//链接类型时保存链接地址
    public String YZUrl;//有赞
    public long subjectId;
    public String subjectTitle;
    public String articleTitle;
    public String url;
    public long studioId;
    @DatabaseField(columnName = "insertTime")
    public long inseartTime;//插入时间


    public SearchHistoryBean() {

    }

    @Override
    public boolean equals(Object o) {
        // Word and time are ignored, so two unsaved beans with historyId 0 and the same uid count
        // as equal.
        if (o instanceof SearchHistoryBean) {
            if (this.historyId == ((SearchHistoryBean) o).historyId && this.uid == ((SearchHistoryBean) o).uid) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * historyId, uid and inseartTime stay 0 until the caller sets them before saving.
     */
    public SearchHistoryBean(String word, long searchWordId) {
        this.word = word;
        this.searchWordId = searchWordId;
    }

    @Override
    public int compareTo(@NonNull SearchHistoryBean searchHistoryBean) {
        // Descending by time: if this bean was inserted at 100 and the other at 200, the result is
        // 1, so this bean sorts after the newer one. Equal times give 0 even when equals() is
        // false.
        if (searchHistoryBean.inseartTime > this.inseartTime) {
            return 1;
        } else if (searchHistoryBean.inseartTime < this.inseartTime) {
            return -1;
        } else {
            return 0;
        }
    }
}
