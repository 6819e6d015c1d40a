/*
 * Maps a search-history entry to the ORMLite table SearchHistory. Only the fields annotated with
 * DatabaseField (insertTime, historyId, uid, word, searchWordId) are persisted; the other fields
 * live only in memory. Sorting with compareTo puts the newest insertTime first.
 */
package search.history;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SearchHistory")
public class AdItem implements Comparable<AdItem> {
    public static final String COLUMN_NAME_ITEM_TYPE = "itemType";
    /**
     * The value matches the stored column name, which differs in spelling from the field
     * inseartTime, so queries should use this constant.
     */
    public static final String COLUMN_NAME_INSEART_TIME = "insertTime";
    public static final String COLUMN_NAME_UID = "uid";
    public String articleTitle;
    public long contentId;
    public int contentType;
    public String linkUrl;
    @DatabaseField(
            columnName = "insertTime"
    )
    public long inseartTime;
    /**
     * The database assigns historyId on insert, and allowGeneratedIdInsert also lets an insert
     * keep an id the caller has already set.
     */
    @DatabaseField(
            allowGeneratedIdInsert = true,
            columnName = "historyId",
            generatedId = true
    )
    public long historyId;
    @DatabaseField(
            columnName = "uid"
    )
    public long uid;
    @DatabaseField(
            columnName = "word"
    )
    public String word;
    /**
     * Rows inserted without a value get 0 here.
     */
    @DatabaseField(
            columnName = "searchWordId",
            defaultValue = "0"
    )
    public long searchWordId;
    public long subjectId;
    public String subjectTitle;
    public int subjectType;
    public boolean hot;
    public static final int ITEM_TYPE_ARTICLE = 1;
    public static final int ITEM_TYPE_GUIDE = 2;
    public static final int ITEM_TYPE_DRUG = 3;
    public static final int ITEM_TYPE_COURSE = 4;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ARTICLE_TOPIC = 1;
    public static final int TYPE_VIDEO_TOPIC = 2;
    public static final int TYPE_SUBJECT = 3;
    public static final int TYPE_VEDEO = 4;
    public static final int TYPE_SERIES = 5;
    public static final int TYPE_URL = 6;
    public static final int TYPE_KEYWORDS = 7;
    public static final int TYPE_ARTICLE = 8;
    public static final int TYPE_YOUZAN_MALL = 9;
    public int fee;
    public String url;
    public long studioId;
    public String YZUrl;

    public AdItem() {
    }

    public AdItem(String keyword, long searchWordId) {
        this.word = keyword;
        this.searchWordId = searchWordId;
    }

    /**
     * Orders by insertion time, newest first: if this time is 5 and the other is 3, the result is
     * -1, so this item sorts earlier.
     */
    public int compareTo(@NonNull AdItem adItem) {
        return adItem.inseartTime > this.inseartTime ? 1 : (adItem.inseartTime < this.inseartTime ? -1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when historyId and uid both match, whatever their word or time.
        return obj instanceof AdItem && this.historyId == ((AdItem) obj).historyId && this.uid == ((AdItem) obj).uid;
    }
}
