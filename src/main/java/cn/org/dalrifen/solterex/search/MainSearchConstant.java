/*
 * Shared integer codes and string names for search: numeric search types, list item types, domain
 * strings, report trigger values and an association marker. All are static compile-time constants.
 */
package cn.org.dalrifen.solterex.search;

import org.jetbrains.annotations.NotNull;

public final class MainSearchConstant {

    /**
     * -1 lies outside every positive type below, so it cannot clash with a single-domain type.
     */
    public static final int SEARCH_TYPE_ALL = -1;
    public static final int SEARCH_CONTENT_COLUMN = 8;
    public static final int SEARCH_CONTENT_LINK = 9;
    public static final int SEARCH_TYPE_EXPERIENCE = 1;
    public static final int SEARCH_TYPE_GUIDE = 2;
    public static final int SEARCH_TYPE_DRUG = 3;
    public static final int SEARCH_TYPE_COURSE = 4;
    public static final int SEARCH_TYPE_SUBJECT = 5;
    public static final int SEARCH_TYPE_FORMULA = 6;
    public static final int SEARCH_TYPE_STUDIO = 7;
    public static final int SEARCH_TYPE_COLUMN = 10;
    public static final int SEARCH_TYPE_COLUMN_MAIN = 13;
    public static final int SEARCH_TYPE_USER = 12;
    public static final int SEARCH_TYPE_VIDEO = 11;
    /**
     * The 1001–1005 group sits far above the 1–15 types, so one int can hold either kind without
     * overlap; AllResultTitle and ResultNoDataFooter set TITLE and NO_DATA as their item types.
     */
    public static final int SEARCH_TYPE_NO_DATA = 1001;
    public static final int SEARCH_TYPE_RELATED_WORD = 1002;
    public static final int SEARCH_TYPE_TITLE = 1003;
    public static final int SEARCH_TYPE_VIDEO_SINGLE = 1004;
    public static final int SEARCH_TYPE_VIDEO_THREE = 1005;

    public static final int SEARCH_FEEDBACK_TYPE_ALL = 0;

    /**
     * Domain strings are separate from the int types, and some values differ from their constant
     * names, such as DOMAIN_COLUMN holding "topic", so match on the value.
     */
    @NotNull
    public static final String DOMAIN_ALL = "all";
    @NotNull
    public static final String DOMAIN_FORMULA = "drugformula";
    @NotNull
    public static final String DOMAIN_DRUG = "drug";
    @NotNull
    public static final String DOMAIN_STUDIO = "studio";
    @NotNull
    public static final String DOMAIN_USER = "user";
    @NotNull
    public static final String DOMAIN_COLUMN = "topic";
    @NotNull
    public static final String DOMAIN_VIDEO = "ugcVideo";
    @NotNull
    public static final String DOMAIN_EXPERIENCE = "experience";
    @NotNull
    public static final String DOMAIN_GUIDE = "guide";
    @NotNull
    public static final String DOMAIN_COURSE = "course";
    @NotNull
    public static final String DOMAIN_SUBJECT = "subject";

    // 上报searchTigger
    public static final int REPORT_TIGGER_SEARCH_NO = 0;
    public static final int REPORT_TIGGER_SEARCH_YES = 1;
    public static final int REPORT_TIGGER_SEARCH_DETAIL_BACK = 2;

    /**
     * Declared apart from the other types; no constant here uses 14.
     */
    public static final int SEARCH_TYPE_DRUG_INVENTORY = 15;

    // associateType
    public static final int ASSOCIATE_TYPE_NO = -1;

    /**
     * Shared instance behind a private constructor; every member is static, so it holds no state.
     */
    @NotNull
    public static final MainSearchConstant INSTANCE = new MainSearchConstant();

    private MainSearchConstant() {
    }
}
