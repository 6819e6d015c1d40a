/*
 * Manages the app's single SQLite database through ORMLite. On first install it creates the mapped
 * tables. On upgrade it walks a fall-through switch from the stored version up to
 * DATABASE_VERSION, adding TEXT columns, dropping retired tables and copying rows from old tables
 * into new ones. Callers reach it through getInstance, which builds one shared helper on the
 * application context, and get DAOs from getDao or getCachedDao, which keep them in daoCache until
 * close clears it. The schema helpers all work on the SQLiteDatabase passed into onUpgrade, and
 * several check sqlite_master or the table's columns first, so a step for an absent table or an
 * existing column does nothing.
 */
package app.database2;

import app.network.report.ThirdCompanyAuth;
import app.course3.CourseCacheEntity;
import app.model.AgoraRecord;
import app.model.ArticleWatchRecord;
import app.model.CacheEntry;
import app.model.DownloadVideo;
import app.model.GuideFilter;
import app.model.MailBean;
import app.model.VideoWatchRecord;
import app.report.ReportEvent;
import app.search.adapter.SearchHistory;
import app.search.adapter.SearchResultBinder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import search.history.AdItem;

import cn.org.dalrifen.solterex.component.badge.MessageBadgeRecord;
import cn.org.dalrifen.solterex.course.detail.CourseCatalogSurveyRecord;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.guide.bean.GuideData;
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ReportDBhelper;
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean;
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.ugc.video.publish.VideoDraft;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.MediaStoreUtils;
import cn.org.dalrifen.solterex.utils.TestTypeHelper;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库帮助类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{

    /** 数据库名称 */
    public static final String DATABASE_NAME = "solterex.db";

    /** 数据库版本号 */
    public static final int DATABASE_VERSION = 69;

    /** 数据库帮助类实例 */
    public static DatabaseHelper instance;

    /** 缓存Dao(key-value,类名-dao) */
    public final Map<Class<?>, Dao> daoCache;

    /**
     * Takes the application from AppEngine, so that engine must be set up before the first
     * getInstance call. DATABASE_VERSION goes to the open helper, which makes the framework call
     * onCreate for a new file or onUpgrade with the stored version when the number rises; the null
     * argument selects the default cursor factory.
     */
    public DatabaseHelper()
    {
        super(AppEngine.getInstance().getApplication(), DATABASE_NAME, null, DATABASE_VERSION);
        // Starts empty and is filled lazily by getDao and getCachedDao, keyed by the mapped class.
        daoCache = new HashMap<Class<?>, Dao>();
    }

    /**
     * 转义sql语句中的特殊字符
     */
    public static String escapeSql(String sql) {
        // Null and empty input come back unchanged. Otherwise each single quote is doubled, so
        // O'Brien becomes O''Brien and can sit inside a '...' SQL literal without ending it early.
        if (TextUtils.isEmpty(sql)) {
            return sql;
        }
        return sql.replace("'", "''");
    }
    
    /**
     * 获取数据库对象
     */
    public static synchronized DatabaseHelper getInstance()
    {
        // The first call builds the helper and stores it in instance; every later call returns
        // that same object, so all callers share one connection source and one daoCache.
        if (instance == null)
        {
            synchronized (DatabaseHelper.class)
            {
                if (instance == null)
                {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Each name is checked on its own, so a call with school and major on a table that already has
     * school adds only major. Every column added here is TEXT with no default, and table and
     * column names are pasted into the SQL exactly as passed.
     */
    public final void addColumns(SQLiteDatabase db, String tbName, String... columns) {
        for (String column : columns) {
            if (!isColumnMissing(db, tbName, column)) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("  ALTER TABLE ").append(tbName).append(" ADD COLUMN ").append(column).append(" TEXT; ");
            String alertSql = sb.toString();
            db.execSQL(alertSql);
        }
    }
    /**
     * 添加字段并指定默认值
     */
    public final void addColumnWithDefault(SQLiteDatabase db, String tbName, String column, String defaultValue) {
        // Does nothing when the column already exists. defaultValue is appended as raw SQL, so
        // String.valueOf(0) yields ADD COLUMN testType TEXT DEFAULT 0, and a text default would
        // have to bring its own quotes.
        if (!isColumnMissing(db, tbName, column)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("  ALTER TABLE ").append(tbName).append(" ADD COLUMN ").append(column).append(" TEXT DEFAULT ")
          .append(defaultValue).append("; ");
        String alertSql = sb.toString();
        db.execSQL(alertSql);
    }

    /**
     * 判断是否缺失字段
     */
    public final boolean isColumnMissing(SQLiteDatabase db, String tableName, String columnName) {
        boolean exist = false;
        Cursor cursor = null;
        try {
            // SELECT * returns the table's column names in the cursor even when the table holds no
            // rows, so getColumnIndex answers from the schema and not from any data; LIMIT 0,1
            // keeps the read to at most one row.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0,1", null);
            if (cursor.getColumnIndex(columnName) != -1) {
                exist = true;
            }
        } catch (Exception ex) {
            // 查询失败时视为缺失
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Inverts the flag, so true means the column is absent or the table could not be read at
        // all; case 49 negates the result to test for presence.
        return !exist;
    }

    @Override
    public void close()
    {
        // The cached DAOs are dropped together with the connection, so the next getDao or
        // getCachedDao call asks the superclass for new ones.
        super.close();
        daoCache.clear();
    }

    /**
     * oldColumns and newColumns are paired by position, and both arrays need the same length. With
     * the case-30 lists the statement becomes INSERT INTO TDownloadVideoTable (typeId,title,...)
     * SELECT vdoid,title,... FROM SaveVideo, which renames vdoid to typeId while copying. The
     * target table must already exist, because the INSERT does not create it.
     */
    @NonNull public final void migrateTable(SQLiteDatabase database, String oldTableName,
        String newTableName, String[] oldColumns, String[] newColumns) {
        // 判断旧的表是否存在
        if (!tableExists(database, oldTableName)) {
            return;
        }
        try {
            database.beginTransaction();

            StringBuilder oldColumnsSb = new StringBuilder();
            // Joins the names with commas and no trailing separator, e.g. {a,b,c} gives a,b,c.
            for (int i = 0; i < oldColumns.length; i++) {
                oldColumnsSb.append(oldColumns[i]);
                if (i != oldColumns.length - 1) {
                    oldColumnsSb.append(",");
                }
            }


            StringBuilder newColumnsSb = new StringBuilder();
            for (int i = 0; i < newColumns.length; i++) {
                newColumnsSb.append(newColumns[i]);
                if (i != newColumns.length - 1) {
                    newColumnsSb.append(",");
                }
            }

            // 直接将旧表数据插入到新表中
            String sql = "INSERT INTO " + newTableName + " (" + newColumnsSb.toString() + ")  SELECT "
                + oldColumnsSb.toString() + " FROM " + oldTableName;
            database.execSQL(sql);

            // If the INSERT fails, the exception is caught and the transaction is rolled back, and
            // the method returns before the drop below, so the old table and its rows are kept.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; otherwise it
            // discards the inserted rows.
            database.endTransaction();
        }

        // 删除旧表
        String sql = " DROP TABLE IF EXISTS " + oldTableName;
        // The drop runs after the transaction has closed and only on the committed path, so the
        // old table is removed only once its rows are in the new one.
        database.execSQL(sql);

    }

    /**
     * 批量删除表
     */
    public final void dropTables(SQLiteDatabase db, String... tbNames) {
        // Names not found in sqlite_master are skipped, so a list that includes already-dropped
        // tables runs without error on a later upgrade.
        for (String tbName : tbNames) {
            if (!tableExists(db, tbName)) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("  DROP TABLE ").append(tbName).append("; ");
            String alertSql = sb.toString();
            db.execSQL(alertSql);
        }

    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException
    {
        Dao dao = null;
        // A class stored with a null value passes containsKey but still reaches the null check
        // below, so a DAO that failed to build is requested from the superclass again on the next
        // call instead of staying null.
        if (daoCache.containsKey(clazz))
        {
            dao = daoCache.get(clazz);
        }
        if (dao == null)
        {
            try
            {
                // If the superclass throws java.sql.SQLException, the trace is printed and dao
                // stays null, so the caller receives null rather than an exception.
                dao = super.getDao(clazz);
            }
            catch (java.sql.SQLException e)
            {
                e.printStackTrace();
            }
            // Stores the result even when it is null; the containsKey and null checks above then
            // make the next call try super.getDao again.
            daoCache.put(clazz, dao);
        }
        return dao;
    }

    /**
     * 通过缓存机制获取dao对象
     */
    public synchronized <T, ID> Dao<T, ID> getCachedDao(Class clazz) throws SQLException
    {
        // Same lookup and caching as getDao, sharing the same daoCache; only the generic return
        // type differs, reached through an unchecked conversion of the raw Dao.
        Dao dao = null;
        if (daoCache.containsKey(clazz))
        {
            dao = daoCache.get(clazz);
        }
        if (dao == null)
        {
            try
            {
                dao = super.getDao(clazz);
            }
            catch (java.sql.SQLException e)
            {
                e.printStackTrace();
            }
            daoCache.put(clazz, dao);
        }
        return dao;
    }

    /**
     * Copies rows of the classify table whose downLoadState is 3 into TDownloadVideoCatalogTable.
     * Each copied row is linked to the DownloadVideo whose typeId equals the row's vdoid. Case 30
     * calls it right after migrateTable, and it returns at once when classify is absent.
     */
    public final void migrateDownloadCatalog(SQLiteDatabase database) {
        if (!tableExists(database, "classify")) {
            return;
        }
        String table = "classify";
        String[] columns =
            new String[] { "coverpicUrl", "fileSize", "vdoid", "fileId", "title", "downUrl", "downLoadState", "start",
                "end", "length", "finished", "uid" };

        // Cursor positions follow the columns array, so index 2 is vdoid, 3 fileId, 6
        // downLoadState and 11 uid; every read below depends on that order.
        Cursor cursor =
            database.query(table, columns, "downLoadState = ?", new String[] { String.valueOf(3) }, null, null, null,
                null);
        if (cursor == null) {
            return;
        }

        // The two DAOs are fetched only when at least one row matched, and through the shared
        // singleton, which is this same helper once getInstance has run.
        if (cursor.getCount() > 0) {
            Dao catalogDao = DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable.class);
            Dao videoDao = DatabaseHelper.getInstance().getCachedDao(DownloadVideo.class);

            // Each row builds a fresh catalog object, so no field leaks from the previous row.
            while (cursor.moveToNext()) {
                TDownloadVideoCatalogTable catalog = new TDownloadVideoCatalogTable();
                catalog.coverpicUrl = cursor.getString(0);
                catalog.fileSize = cursor.getString(1);

                try {
                    DownloadVideo video =
                        (DownloadVideo)videoDao.queryBuilder().where().eq("typeId", cursor.getString(2))
                            .queryForFirst();
                    // Rows with no matching DownloadVideo are skipped without creating anything. A
                    // lookup or create error is printed for that row alone, and the loop goes on
                    // to the next row.
                    if (video != null) {
                        catalog.downloadId = video.id;
                        // vdoid is read a second time, now as a long, for typeId, while fileId
                        // becomes catalogId; coverpicUrl and fileSize were set before the lookup.
                        catalog.typeId = cursor.getLong(2);
                        catalog.catalogId = cursor.getString(3);
                        catalog.title = cursor.getString(4);
                        catalog.downUrl = cursor.getString(5);
                        catalog.downLoadState = cursor.getInt(6);
                        catalog.start = cursor.getLong(7);
                        catalog.end = cursor.getLong(8);
                        catalog.length = cursor.getLong(9);
                        catalog.finished = cursor.getLong(10);
                        catalog.uid = cursor.getLong(11);

                        catalogDao.create(catalog);
                    }
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {
        // A fresh install gets its tables here at DATABASE_VERSION, and onUpgrade does not run for
        // it. The first createTable that throws jumps to the catch, so the tables listed after it
        // are not created.
        try {
            TableUtils.createTable(source, UserInfo.class);
            TableUtils.createTable(source, DownloadVideo.class);
            TableUtils.createTable(source, TDownloadVideoCatalogTable.class);
            TableUtils.createTable(source, ImgInfoBean.class);
            TableUtils.createTable(source, VideoWatchRecord.class);
            TableUtils.createTable(source, AdItem.class);

            TableUtils.createTable(source, MessageBadgeRecord.class);
            TableUtils.createTable(source, CacheEntry.class);
            TableUtils.createTable(source, GuideFilter.class);
            TableUtils.createTable(source, AgoraRecord.class);
            TableUtils.createTable(source, ScanHistoryBean.class);
            TableUtils.createTable(source, SearchHistoryBean.class);
            TableUtils.createTable(source, ThirdCompanyAuth.class);
            TableUtils.createTable(source, CourseCacheEntity.class);
            TableUtils.createTable(source, VideoDraft.class);
            TableUtils.createTable(source, CourseCatalogSurveyRecord.class);
            TableUtils.createTable(source, ReportEvent.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    @Override public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            // Both version numbers are logged before any step runs.
            LogUtils.info("onUpgrade", "oldVersion:" + oldVersion + "--newVersion:" + newVersion);

            // Cases have no break. The switch jumps to the label for oldVersion and then runs
            // every later step through case 69. A database at 66, for example, drops
            // AudioMessageRead, then the ebook tables, adds parentDepartment and finally
            // retryCount. A new schema version therefore needs DATABASE_VERSION raised and one
            // more case appended at the end.
            switch (oldVersion) {
                case 9:// 为UserInfo表添加新字段 authFlag
                    StringBuilder sb = new StringBuilder();
                    // authFlag is added with a direct ALTER rather than addColumns, and its
                    // DEFAULT 0 also fills the rows that already exist.
                    sb.append("  ALTER TABLE UserInfo ADD COLUMN authFlag text DEFAULT 0; ");
                    String alertSql = sb.toString();
                    db.execSQL(alertSql);
                case 10:// 为UserInfo表添加新字段 reason
                    addColumns(db, "UserInfo", "reason");
                case 11:// 为UserInfo表添加新字段 type,school,major
                    // Retired tables go first, and the type column below is added with the same
                    // direct ALTER and default as authFlag.
                    dropTables(db, "LiveVideoListItem", "SaveVideoListItem");
                    sb = new StringBuilder();
                    sb.append("  ALTER TABLE UserInfo ADD COLUMN type text DEFAULT 0; ");
                    alertSql = sb.toString();
                    db.execSQL(alertSql);
                    String[] us = new String[] { "school", "major" };
                    addColumns(db, "UserInfo", us);
                case 12:
                    dropTables(db, "News");
                case 13:
                    dropTables(db, "LiveVideo");
                case 14:
                    // 为UserInfo表添加新字段 points
                    addColumns(db, "UserInfo", "points");

                case 15:
                    // 为UserInfo表添加新字段 education,birth
                    String[] ul = new String[] { "education", "birth" };
                    addColumns(db, "UserInfo", ul);
                    dropTables(db, "NewsListItem");
                case 16:
                    // 为UserInfo表添加新字段 invCode,invUrl,enounce,cvsid
                    String[] uls = new String[] { "invCode", "invUrl", "enounce", "cvsid" };
                    addColumns(db, "UserInfo", uls);
                case 17:
                    dropTables(db, "BannerBean");
                case 19:
                    // 为UserInfo表添加新字段 rank,rankUrl,rankFlag
                    String[] uls2 = new String[] { "rank", "rankUrl", "rankFlag" };
                    addColumns(db, "UserInfo", uls2);
                case 20:
                    // 为UserInfo表添加新字段
                    String[] uls3 = new String[] {
                        "subCount",
                        "fansCount",
                        "vdoCount",
                        "proCount",
                        "expert",
                        "organization",
                        "vFlag",
                        "summary"
                    };
                    addColumns(db, "UserInfo", uls3);
                case 21:
                    // createTableIfNotExists leaves an existing table as it is, so the
                    // table-creating steps can meet tables that are already present.
                    TableUtils.createTableIfNotExists(source, ImgInfoBean.class);
                case 22:
                    TableUtils.createTableIfNotExists(source, VideoWatchRecord.class);

                    String[] uls4 = new String[] { "medalSmallPicUrl", "ymMoneyAdr", "ymMoneyIph", "unreadNum",
                        "mallUrl",
                    };
                    addColumns(db, "UserInfo", uls4);
                case 23:
                    TableUtils.createTableIfNotExists(source, ArticleWatchRecord.class);
                case 24:

                case 25:
                    String[] uls6 = new String[] { "opened", "wechatName" };
                    addColumns(db, "UserInfo", uls6);
                case 26:
                    addColumns(db, "UserInfo", "studioId");
                    TableUtils.createTableIfNotExists(source, AdItem.class);
                case 27:
                    dropTables(db, "Favorite", "BookedClass", "Friend", "AudioMessage", "NewFriendBean", "MessageList");
                // rebuildTable recreates UserInfo from the UserInfo class and copies back only
                // these listed columns. Each name must exist in both the old and the new table;
                // otherwise the INSERT fails and the transaction rolls back to the untouched old
                // table. Columns left out of the list are not carried over.
                case 28:
                    // 重建UserInfo表并保留已有字段
                    String[] uls5 = new String[] { "uid", "sessionKey", "name", "phone", "email", "nickName",
                        "headUrl",
                        "sex",
                        "hospital", "department", "title", "education", "birth", "major", "invCode",
                        "enounce", "expert", "organization", "vFlag", "points", "authFlag",
                        "wechatName","opened","medalSmallPicUrl","subCount","fansCount","vdoCount", "proCount",
                        "mallUrl","invUrl","reason","type","rankUrl","rankFlag","rank","studioId","focusCats","guid",
                        "summary"};
                    rebuildTable(db, UserInfo.class, "UserInfo",uls5);
                case 29:
                    // 为UserInfo表添加新字段
                    if (oldVersion == 29) {
                        String[] uls7 = new String[] { "totalMoney", "payMoney" };
                        addColumns(db, "UserInfo", uls7);
                    }
                case 30:
                    TableUtils.createTableIfNotExists(source, DownloadVideo.class);
                    TableUtils.createTableIfNotExists(source, TDownloadVideoCatalogTable.class);

                    String oldTableName = "SaveVideo";
                    String newTableName = "TDownloadVideoTable";
                    String[] oldColumns =
                        new String[] { "vdoid", "title", "finishLength", "coverpicUrl", "finishNum", "uid" };
                    String[] newColumns =
                        new String[] { "typeId", "title", "finishLength", "coverpicUrl", "finishNum", "uid" };

                    migrateTable(db, oldTableName, newTableName, oldColumns, newColumns);
                    migrateDownloadCatalog(db);
                case 31:
                    // The oldVersion > 28 guards skip these additions for databases that passed
                    // through the rebuild at case 28 in this same upgrade, and run them only for
                    // databases that started after it.
                    if (oldVersion > 28) {
                        String[] uls8 = new String[]{
                                "isPwd"
                        };
                        addColumns(db, "UserInfo", uls8);
                    }
                case 32:
                    if (oldVersion > 28) {
                        String[] uls9 = new String[]{
                                "surveyUrl"
                        };
                        addColumns(db, "UserInfo", uls9);
                    }
                case 33:
                    if (oldVersion > 28) {
                        String[] uls9 = new String[]{
                                "submitTime"
                        };
                        addColumns(db, "UserInfo", uls9);
                    }
                case 34:
                    // This guard uses 26 and targets the SearchHistory table, not UserInfo.
                    if (oldVersion > 26) {
                        String[] uls9 = new String[]{
                                "searchWordId"
                        };
                        addColumns(db, "SearchHistory", uls9);
                    }
                case 35:
                    if (oldVersion > 28) {
                        String[] uls9 = new String[]{
                                "addFlag",
                                "addressFlag",
                                "authRewardPoints",
                        };
                        addColumns(db, "UserInfo", uls9);
                    }
                case 36:
                    if (oldVersion > 28) {
                        String[] uls9 = new String[]{
                                "school",
                        };
                        addColumns(db, "UserInfo", uls9);
                    }
                case 37:
                    TableUtils.createTableIfNotExists(source, MessageBadgeRecord.class);
                    // The true argument makes ORMLite ignore errors, so a MailBean table that is
                    // already gone does not abort the upgrade.
                    TableUtils.dropTable(source, MailBean.class, true);
                case 38:
                    if (oldVersion > 28) {
                        String[] uls9 = new String[]{
                                "youzanMallUrl"
                        };
                        addColumns(db, "UserInfo", uls9);
                    }
                case 39:
                    TableUtils.createTableIfNotExists(source, CacheEntry.class);
                    // ArticleWatchRecord, created at case 23, is removed here with errors ignored
                    // in the same way.
                    TableUtils.dropTable(source, ArticleWatchRecord.class,true);
                case 40:
                    dropTables(db, "IngoreMsg");
                case 41:
                    TableUtils.createTableIfNotExists(source, GuideFilter.class);
                case 42:
                    // 为消息表添加testType字段
                    if (oldVersion > 37) {
                        addColumnWithDefault(db, "TMsgTable", "testType", String.valueOf(0));
                    }
                    TableUtils.createTableIfNotExists(source, AgoraRecord.class);
                case 43:
                    TableUtils.createTableIfNotExists(source, ScanHistoryBean.class);

                    // Both history migrations write into the ScanHistory table created just above,
                    // and each returns at once when its own source table is absent.
                    migrateBrowseDrugHistory(db, "ScanHistory");

                    migrateBrowseGuideHistory(db, "ScanHistory");
                case 44:
                    TableUtils.createTableIfNotExists(source, SearchHistoryBean.class);
                case 45:
                    TableUtils.createTableIfNotExists(source, ThirdCompanyAuth.class);
                case 46:
                case 47:
                case 48:
                case 49:
                    // ScanHistory 存在 domain 字段时才需要迁移
                    if (!isColumnMissing(db, "ScanHistory", "domain")) {
                        migrateScanHistory(db);
                    }
                case 50:
                case 51:
                    // Each name is checked before it is added, so a column already present from an
                    // earlier path is left alone.
                    addColumns(db, "TDownloadVideoCatalogTable",
                            "playduration",
                            "oderNum",
                            "isNeedtoReport",
                            "play_progress",
                            "alltime",
                            "isStudyCompleted");
                    addColumns(db, "TDownloadVideoTable", "studyCompletedNum");
                    addColumns(db, "UserInfo",
                            "medalCount",
                            "videoSignLinkUrl");
                    // Report data is fetched on a separate thread, so onUpgrade goes on without
                    // waiting for it.
                    startReportDbTask();
                case 52:
                    TableUtils.createTableIfNotExists(source, CourseCacheEntity.class);

                    addColumns(db, "UserInfo",
                            "graduationTime",
                            "hspid",
                            "pvcid",
                            "deptId",
                            "majorId",
                            "schoolId");
                case 53:
                    MediaStoreUtils.GalleryImageSaver.migrateVideos();
                case 54:
                    dropTables(db,"tb_step");
                case 55:
                    addColumns(db, "UserInfo",
                            "isFocusedYxjYszGzh");
                case 56:
                    addColumns(db,"UserInfo",
                            "isVisitor",
                            "survey");
                case 57:
                    TableUtils.createTableIfNotExists(source, VideoDraft.class);
                case 58:
                    addColumns(db,"UserInfo",
                            "anonymousNickName",
                            "anonymousCommentHeadUrl");
                case 59:
                    // The target here is tb_SearchHistory, while case 34 adds to a table named
                    // SearchHistory.
                    addColumns(db, "tb_SearchHistory",
                            "firstSearchType");
                case 60:
                case 61:
                        addColumns(db,"UserInfo","ksbdSubjectId","ksbdSubjectEnName","ksbdSubjectName");
                case 62:
                        TableUtils.createTableIfNotExists(source,CourseCatalogSurveyRecord.class);
                case 63:
                    TableUtils.createTableIfNotExists(source, ReportEvent.class);
                case 64:
                case 65:
                    dropTables(db,"ActionsBean");
                case 66:
                    dropTables(db,"AudioMessageRead");
                case 67:
                    dropTables(db,"ebook_book","ebook_read_record","ebook_file","ebook_catalog","ebook_note");
                case 68:
                    if (oldVersion > 28) {
                        addColumns(db, "UserInfo",
                            "parentDepartment");
                    }
                case 69:
                    // Added by hand after isColumnMissing, because addColumns would make the
                    // column TEXT; here retryCount is INTEGER with default 0.
                    if (isColumnMissing(db, "report_event_tb", "retryCount")) {
                        db.execSQL("ALTER TABLE report_event_tb ADD COLUMN retryCount INTEGER DEFAULT 0;");
                    }
            }
        } catch (java.sql.SQLException e) {
            // Only java.sql.SQLException from the ORMLite calls is caught here. The android
            // SQLException that execSQL can throw is unchecked and leaves onUpgrade.
            TestTypeHelper.rethrowIfDebug(e);
        }
        LogUtils.debug("更新数据库....");
    }

    /**
     * 将旧的浏览指南历史表tb_browseGuideHistory数据迁移到新表ScanHistory
     */
    public final void migrateBrowseGuideHistory(SQLiteDatabase db, String dstTB) {
        // Each row of the old guide history becomes one ScanHistory row: insertTime becomes
        // updateTime, guideName becomes contentTitle and guideId becomes contentId. The other
        // guide fields are packed into a GuideData object that SearchHistory.toStringOrNull
        // serialises into extra.
        String srcTB = "tb_browseGuideHistory";
        if (!tableExists(db, srcTB)) {
            return;
        }
        long start = System.currentTimeMillis();
        Cursor oldHis = db.query(srcTB, null, null, null, null, null, null);
        if (oldHis != null) {
            // One transaction covers every insert, so an exception anywhere in the loop rolls back
            // every row copied so far. The source table is kept in both cases.
            db.beginTransaction();
            try {
                // One OpenGuideDetailBean and one ContentValues are reused for all rows. Every
                // setter runs on each row and cv is cleared after each insert, so no value carries
                // over from the previous row.
                GuideData gd = new OpenGuideDetailBean();
                ContentValues cv = new ContentValues();
                while (oldHis.moveToNext()) {
                    gd.setPublishDate(oldHis.getLong(oldHis.getColumnIndex("publishDate")));
                    gd.setOnlineTime(oldHis.getLong(oldHis.getColumnIndex("onlineTime")));
                    gd.setCmaGuideId(oldHis.getLong(oldHis.getColumnIndex("cmaGuideId")));
                    gd.setSource(oldHis.getInt(oldHis.getColumnIndex("source")));
                    gd.setFileSize(oldHis.getInt(oldHis.getColumnIndex("fileSize")));
                    gd.setSiteId(oldHis.getInt(oldHis.getColumnIndex("siteId")));
                    gd.setAuthors(oldHis.getString(oldHis.getColumnIndex("authors")));
                    gd.setPdfUrl(oldHis.getString(oldHis.getColumnIndex("pdfUrl")));
                    gd.setDocType(oldHis.getString(oldHis.getColumnIndex("docType")));
                    gd.setSubjectId(oldHis.getString(oldHis.getColumnIndex("subjectId")));
                    gd.setTplContent(oldHis.getString(oldHis.getColumnIndex("tplContent")));
                    cv.put("uid", oldHis.getLong(oldHis.getColumnIndex("uid")));
                    cv.put("updateTime", oldHis.getLong(oldHis.getColumnIndex("insertTime")));
                    cv.put("contentTitle", oldHis.getString(oldHis.getColumnIndex("guideName")));
                    // contentType 6 and searchType 2 are fixed for every guide row, unlike the 5
                    // and 3 used for drug rows.
                    cv.put("contentType", 6);
                    cv.put("contentId", oldHis.getLong(oldHis.getColumnIndex("guideId")));
                    cv.put("searchType", 2);
                    cv.put("extra",SearchHistory.toStringOrNull(gd));
                    db.insert(dstTB, null, cv);
                    cv.clear();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.logException(e);
            } finally {
                db.endTransaction();
                // The cursor is closed after the transaction ends, and a failure while closing is
                // only logged.
                try {
                    oldHis.close();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                LogUtils.debug("指南迁移耗时：" + (System.currentTimeMillis() - start));
            }
        }

    }

    /**
     * 重建ScanHistory表，根据domain字段写入searchType
     */
    public final void migrateScanHistory(SQLiteDatabase db) {
        // Rebuilds ScanHistory in four steps. The table is renamed to ScanHistory_temp, a new
        // table is created from ScanHistoryBean, and six columns are copied with each row's domain
        // text turned into a searchType code by SearchResultBinder.domainTypeToCode. Then the temp
        // table is dropped. Inserts target the name ScanHistory, so the new table must carry that
        // name.
        long startTime = SystemClock.elapsedRealtime();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            //先重命名旧表
            String oldTB = "ScanHistory";
            String tmpTB = oldTB + "_temp";
            db.execSQL("ALTER TABLE " + oldTB + " RENAME TO " + tmpTB);
            //再创建新表
            TableUtils.createTable(connectionSource, ScanHistoryBean.class);
            //查询旧表数据
            String[] columns = new String[]{
                    "uid",
                    "updateTime",
                    "contentTitle",
                    "contentType",
                    "contentId",
                    "extra",
                    "domain"
            };
            // domain is read only to derive searchType; it is not written to the new table.
            cursor = db.query(tmpTB, columns, null, null, null, null, null);
            if (cursor != null) {
                ContentValues cv = new ContentValues();
                while (cursor.moveToNext()) {
                    cv.put(columns[0], cursor.getLong(0));
                    cv.put(columns[1], cursor.getLong(1));
                    cv.put(columns[2], cursor.getString(2));
                    cv.put(columns[3], cursor.getInt(3));
                    cv.put(columns[4], cursor.getLong(4));
                    cv.put(columns[5], cursor.getString(5));
                    cv.put("searchType", SearchResultBinder
                            .domainTypeToCode(cursor.getString(6)));
                    //插入数据到新表
                    db.insert(oldTB, null, cv);
                    cv.clear();
                }
            }
            //删除旧表
            String sql = " DROP TABLE IF EXISTS " + tmpTB;
            db.execSQL(sql);

            // Rename, create, copy and drop share one transaction, so a failure at any point
            // leaves the original ScanHistory with its domain column in place.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            db.endTransaction();
            LogUtils.debug("更新ScanHistory表耗时：" + (SystemClock.elapsedRealtime() - startTime));
        }
    }

    /**
     * 将旧的浏览药品历史表tb_browseDrugHistory数据迁移到新表ScanHistory
     */
    public final void migrateBrowseDrugHistory(SQLiteDatabase db, String dstTB) {
        // drugName becomes contentTitle and drugId becomes contentId. No extra is written for
        // drugs, and the transaction and cleanup match the guide migration.
        String srcTB = "tb_browseDrugHistory";
        if (!tableExists(db, srcTB)) {
            return;
        }
        long start = System.currentTimeMillis();
        Cursor oldHis = db.query(srcTB, null, null, null, null, null, null);
        if (oldHis != null) {
            db.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                while (oldHis.moveToNext()) {
                    cv.put("uid", oldHis.getLong(oldHis.getColumnIndex("uid")));
                    cv.put("updateTime", oldHis.getLong(oldHis.getColumnIndex("insertTime")));
                    cv.put("contentTitle", oldHis.getString(oldHis.getColumnIndex("drugName")));
                    cv.put("contentType", 5);
                    cv.put("contentId", oldHis.getLong(oldHis.getColumnIndex("drugId")));
                    cv.put("searchType", 3);
                    db.insert(dstTB, null, cv);
                    cv.clear();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.logException(e);
            } finally {
                db.endTransaction();
                try {
                    oldHis.close();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                LogUtils.debug("药品迁移耗时：" + (System.currentTimeMillis() - start));
            }
        }

    }

    /**
     * 重新创建表
     */
    public void rebuildTable(SQLiteDatabase db, Class clazz, String tableName,
            String... columns) {
        // The original keeps its rows under tableName_temp until the copy succeeds. createTable
        // then builds tableName afresh from the mapping of clazz through the helper's
        // connectionSource.
        try {
            db.beginTransaction();
            //重命名旧表
            String tmpTB = tableName + "_temp";
            db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tmpTB);
            //再创建新表
            TableUtils.createTable(connectionSource, clazz);
            StringBuilder sbColumns = new StringBuilder();

            for (int i = 0; i < columns.length; i++) {
                sbColumns.append(columns[i]);
                if (i != columns.length - 1) {
                    sbColumns.append(",");
                }
            }
            //插入数据
            String sql = "INSERT INTO " + tableName + " (" + sbColumns.toString() + ")  SELECT "
                    + sbColumns.toString() + " FROM " + tmpTB;
            // The same column list is used on both sides, so for UserInfo the statement becomes
            // INSERT INTO UserInfo (uid,sessionKey,...) SELECT uid,sessionKey,... FROM
            // UserInfo_temp.
            db.execSQL(sql);
            //删除旧表
            sql = " DROP TABLE IF EXISTS " + tmpTB;
            db.execSQL(sql);
            // The temp table is dropped inside the transaction, so the copy and the drop are
            // committed together or rolled back together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 开启新线程执行统计数据库任务
     */
    public final void startReportDbTask() {
        // Runs ReportDBhelper.getServerToDB on a new thread and returns at once; nothing here
        // waits for it or looks at its result.
        new Thread(ReportDBhelper::getServerToDB).start();
    }

    public final boolean tableExists(SQLiteDatabase db, String table) {
        // Counts sqlite_master entries of type table with this exact name, so views and indexes
        // with the same name do not count.
        String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + table + "';";
        Cursor cursor = db.rawQuery(sql, null);
        boolean exist = false;
        if (cursor != null) {
            // A count above zero means the table is present; a null cursor or an empty result
            // reports false.
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                exist = true;
            }
            cursor.close();
        }
        return exist;
    }

}
