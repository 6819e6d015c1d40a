/*
 * Provides one shared ORMLite helper for the SQLite file solterex.db, caching DAOs per entity
 * class and taking its database handles from the DatabaseHelper singleton. The upgrade path is a
 * switch on the old version with fall-through between cases, so a device several versions behind
 * replays every later step in order until a break. Each step is built from small helpers. Some
 * check sqlite_master or probe a row's column names before they alter or drop anything. Others
 * copy rows from retired tables into their replacements inside transactions.
 */
package cn.org.dalrifen.solterex.engine.data.dao;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.database2.DatabaseHelper;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.badge.MessageBadgeRecord;
import cn.org.dalrifen.solterex.course.detail.CourseCatalogSurvey;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateBean;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.AgoraByTable;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.QuestionArticleBean;
import cn.org.dalrifen.solterex.engine.bean.QuestionVideoBean;
import cn.org.dalrifen.solterex.engine.bean.TCache;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoTable;
import cn.org.dalrifen.solterex.engine.bean.TGuideFilter;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.database.SearchHistoryBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.guide.bean.GuideData;
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ReportDBhelper;
import cn.org.dalrifen.solterex.search.MainSearchHelper;
import cn.org.dalrifen.solterex.search.ScanHistoryHelper;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;
import cn.org.dalrifen.solterex.search.bean.SearchHistory;
import cn.org.dalrifen.solterex.statistic.ReportEventTb;
import cn.org.dalrifen.solterex.subject.limit.bean.TThirdCompanyAuth;
import cn.org.dalrifen.solterex.ugc.video.publish.VideoDraftTable;
import cn.org.dalrifen.solterex.utils.AndroidVersionAdapter;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TestHelper;
import cn.org.dalrifen.solterex.utils.UIUtil;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.PermissionUtils;

/**
 * Singleton ORMLite helper. Callers obtain it through getHelper and fetch DAOs with get or getDao;
 * the create and upgrade callbacks define the table set and the per-version schema steps.
 */
public class DBhelper extends OrmLiteSqliteOpenHelper {

    /**
     * The same file as DatabaseHelper.DATABASE_NAME; DatabaseHelper opens it for this helper too
     * (see getWritableDatabase).
     */
    public static final String SOLTEREX_DB = "solterex.db";
    /**
     * The version of this helper's own steps below. The file is opened at
     * DatabaseHelper.DATABASE_VERSION, so onCreate and onUpgrade here do not run.
     */
    private static final int DATABASE_VERSION = 67;
    /**
     * Lazily created by getHelper and kept for the life of the process.
     */
    private static DBhelper instance;
    /**
     * DAOs keyed by the entity class's simple name. Two classes with the same simple name in
     * different packages would share one entry. Entries are filled by get and getDao, which also
     * cache a null when DAO creation fails.
     */
    private final Map<String, Dao> daoCache = new HashMap<>();

    /**
     * Private so that getHelper is the only way to build one; it uses the application context, so
     * the helper never holds on to an activity.
     */
    private DBhelper() {
        super(AppEngine.getInstance().getApplicationContext(), SOLTEREX_DB, null, DATABASE_VERSION);
    }

    /**
     * Adds each listed column as TEXT, skipping any the table already has, so a step can be
     * replayed without a duplicate-column error.
     */
    private void addColumns(SQLiteDatabase db, String tableName, String... columnNames) {
        for (String col : columnNames) {
            if (isColumnMissing(db, tableName, col)) {
                db.execSQL("  ALTER TABLE " + tableName + " ADD COLUMN " + col + " TEXT; ");
            }
        }
    }

    /**
     * Same as addColumns for a single column, but existing rows get defaultValue. The value is
     * inserted as raw SQL text, so a string default must already carry its quotes.
     */
    private void addColumnWithDefault(SQLiteDatabase db, String tableName, String col, String defaultValue) {
        if (isColumnMissing(db, tableName, col)) {
            db.execSQL("  ALTER TABLE " + tableName + " ADD COLUMN " + col + " TEXT DEFAULT " + defaultValue + "; ");
        }
    }

    /**
     * Reports whether tableName lacks col by reading the column names of a cursor over that table,
     * which a cursor exposes even when it has no rows.
     */
    private boolean isColumnMissing(SQLiteDatabase db, String tableName, String col) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIMIT 0,1 reads at most one row; only the header matters here.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0,1", null);
            result = cursor.getColumnIndex(col) != -1;
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Inverts the lookup. If the query threw (for example because the table does not exist),
        // result stays false, so the column is reported missing.
        return !result;
    }

    // 复制数据 source old，target new
    @NonNull
    private void copyTableColumns(SQLiteDatabase database, String sourceName, String targetName, String[] sourceCol, String[] targetCols) {
        // A source table that is absent means there is nothing to migrate; the target is left
        // untouched.
        if (!tableExists(database, sourceName)) {
            return;
        }
        try {
            database.beginTransaction();
            // Builds a comma list such as "vdoid,title,uid" for the SELECT side; the target list
            // below is built the same way.
            StringBuilder oldColBuilder = new StringBuilder();
            for (int i = 0; i < sourceCol.length; i++) {
                oldColBuilder.append(sourceCol[i]);
                if (i != sourceCol.length - 1) {
                    oldColBuilder.append(",");
                }
            }
            StringBuilder newColBuilder = new StringBuilder();
            for (int i = 0; i < targetCols.length; i++) {
                newColBuilder.append(targetCols[i]);
                if (i != targetCols.length - 1) {
                    newColBuilder.append(",");
                }
            }

            // Pairs columns by position: sourceCol[i] fills targetCols[i]. With the case 30
            // arrays, vdoid lands in typeId and the other five keep their names. Both arrays must
            // therefore have the same length and order.
            database.execSQL("INSERT INTO " + targetName + " (" + newColBuilder.toString() + ")  SELECT " + oldColBuilder.toString() + " FROM " + sourceName);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning from the catch skips the DROP below. A failed copy is rolled back by
            // endTransaction and the old table is kept for a later attempt.
            return;
        } finally {
            database.endTransaction();
        }
        // The source table is dropped only after the copy succeeded.
        database.execSQL(" DROP TABLE IF EXISTS " + sourceName);
    }

    private void dropTables(SQLiteDatabase database, String... tables) {
        for (String table : tables) {
            if (tableExists(database, table)) {
                database.execSQL("  DROP TABLE " + table + "; ");
            }
        }
    }

    /**
     * Doubles single quotes for use inside a SQL string literal, e.g. it's becomes it''s. Null and
     * empty input are returned unchanged.
     */
    public static String escape(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        return source.replace("'", "''");
    }

    /**
     * Moves finished chapter downloads from the retired classify table into
     * TDownloadVideoCatalogTable, linking each one to its parent row in TDownloadVideoTable.
     */
    private void migrateClassifyToCatalog(SQLiteDatabase database) {
        if (!tableExists(database, "classify")) {
            return;
        }

        // Only rows whose downLoadState is 3 are read. The projection order fixes the cursor
        // indexes used below: 0 coverpicUrl, 2 vdoid, 11 uid.
        Cursor cursor = database.query("classify", new String[]{"coverpicUrl", "fileSize", "vdoid", "fileId", "title", "downUrl", "downLoadState", "start", "end", "length", "finished", "uid"}, "downLoadState = ?", new String[]{"3"}, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The DAOs come from the singleton, so they share its cache and connection.
                Dao<TDownloadVideoCatalogTable, Integer> catalogDao = getHelper().get(TDownloadVideoCatalogTable.class);
                Dao<TDownloadVideoTable, Integer> videoDao = getHelper().get(TDownloadVideoTable.class);

                while (cursor.moveToNext()) {
                    TDownloadVideoCatalogTable catalogTable = new TDownloadVideoCatalogTable();
                    catalogTable.coverpicUrl = cursor.getString(0);
                    catalogTable.fileSize = cursor.getString(1);
                    try {
                        // The parent is the video row whose typeId equals this row's vdoid. Case
                        // 30 fills those typeIds from SaveVideo just before calling this, which is
                        // why the copy must run first. A row with no parent is skipped, not
                        // inserted.
                        TDownloadVideoTable first = videoDao.queryBuilder().where().eq("typeId", cursor.getString(2)).queryForFirst();
                        if (first != null) {
                            catalogTable.downloadId = first.id;
                            // vdoid is read a second time as a long for the catalog's typeId.
                            // Earlier it was read as a string for the lookup.
                            catalogTable.typeId = cursor.getLong(2);
                            catalogTable.catalogId = cursor.getString(3);
                            catalogTable.title = cursor.getString(4);
                            catalogTable.downUrl = cursor.getString(5);
                            catalogTable.downLoadState = cursor.getInt(6);
                            catalogTable.start = cursor.getLong(7);
                            catalogTable.end = cursor.getLong(8);
                            catalogTable.length = cursor.getLong(9);
                            catalogTable.finished = cursor.getLong(10);
                            catalogTable.uid = cursor.getLong(11);
                            catalogDao.create(catalogTable);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
        }
    }

    // 同步服务端上报数据到本地
    private void syncReportDataFromServer() {
        if (PermissionUtils.hasSelfPermissions(AppEngine.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new Thread(ReportDBhelper::getServerToDB).start();
        } else {
            SharedPreferencesCache.putBooleanConfigKey(UIUtil.getString(R.string.key_update_db), true);
        }
    }

    /**
     * solterex.db is created and upgraded by DatabaseHelper, whose tables include all of this
     * helper's; the DAOs here use its connection, so the file is never opened at version 67.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return DatabaseHelper.getInstance().getReadableDatabase();
    }

    /**
     * Returns the one instance, creating it on first use. The method is synchronized, so two
     * threads cannot both construct it.
     */
    public static synchronized DBhelper getHelper() {
        if (instance == null) {
            synchronized (DBhelper.class) {
                if (instance == null) {
                    instance = new DBhelper();
                }
            }
        }
        return instance;
    }

    /**
     * 判断table是否存在
     */
    private boolean tableExists(SQLiteDatabase dataBase, String table) {
        boolean result = false;
        Cursor cursor = dataBase.rawQuery("select count(*) as c from sqlite_master where type ='table' and name ='" + table + "';", null);
        if (cursor != null) {
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 迁移药品浏览历史数据
     */
    private void migrateBrowseDrugHistory(SQLiteDatabase database, String migTarget) {
        if (!tableExists(database, "tb_browseDrugHistory")) {
            return;
        }
        long time = System.currentTimeMillis();

        Cursor cursor = database.query("tb_browseDrugHistory", null, null, null, null, null, null);
        if (cursor != null) {
            // All inserts share one transaction. If any row throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row inserted so far.
            database.beginTransaction();
            try {
                // One ContentValues is reused for every row and cleared after each insert, so no
                // key leaks from one row into the next.
                ContentValues values = new ContentValues();
                while (cursor.moveToNext()) {
                    values.put("uid", cursor.getLong(cursor.getColumnIndex("uid")));
                    values.put("updateTime", cursor.getLong(cursor.getColumnIndex("insertTime")));
                    values.put("contentTitle", cursor.getString(cursor.getColumnIndex("drugName")));
                    values.put("contentType", 5);
                    values.put("contentId", cursor.getLong(cursor.getColumnIndex("drugId")));
                    values.put("searchType", 3);
                    database.insert(migTarget, null, values);
                    values.clear();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                database.endTransaction();
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                // Logs the elapsed milliseconds of the migration, whether it succeeded or not.
                LogUtils.log("药品迁移耗时：" + (System.currentTimeMillis() - time));
            }
        }
    }

    /**
     * 迁移指南浏览历史数据
     */
    private void migrateBrowseGuideHistory(SQLiteDatabase database, String migTarget) {
        if (!tableExists(database, "tb_browseGuideHistory")) {
            return;
        }
        long time = System.currentTimeMillis();
        Cursor cursor = database.query("tb_browseGuideHistory", null, null, null, null, null, null);
        if (cursor != null) {
            database.beginTransaction();
            try {
                // One OpenGuideDetailBean is refilled for every row. Every setter runs on each
                // pass, so no value from an earlier row survives into the JSON.
                GuideData guideData = new OpenGuideDetailBean();
                ContentValues values = new ContentValues();
                while (cursor.moveToNext()) {
                    guideData.setPublishDate(cursor.getLong(cursor.getColumnIndex("publishDate")));
                    guideData.setOnlineTime(cursor.getLong(cursor.getColumnIndex("onlineTime")));
                    guideData.setCmaGuideId(cursor.getLong(cursor.getColumnIndex("cmaGuideId")));
                    guideData.setSource(cursor.getInt(cursor.getColumnIndex("source")));
                    guideData.setFileSize(cursor.getInt(cursor.getColumnIndex("fileSize")));
                    guideData.setSiteId(cursor.getInt(cursor.getColumnIndex("siteId")));
                    guideData.setAuthors(cursor.getString(cursor.getColumnIndex("authors")));
                    guideData.setPdfUrl(cursor.getString(cursor.getColumnIndex("pdfUrl")));
                    guideData.setDocType(cursor.getString(cursor.getColumnIndex("docType")));
                    guideData.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
                    guideData.setTplContent(cursor.getString(cursor.getColumnIndex("tplContent")));

                    values.put("uid", cursor.getLong(cursor.getColumnIndex("uid")));
                    values.put("updateTime", cursor.getLong(cursor.getColumnIndex("insertTime")));
                    values.put("contentTitle", cursor.getString(cursor.getColumnIndex("guideName")));
                    values.put("contentType", 6);
                    values.put("contentId", cursor.getLong(cursor.getColumnIndex("guideId")));
                    values.put("searchType", 2);
                    // The JSON is built from the bean just filled above, so the setters must stay
                    // ahead of this line.
                    values.put("extra", ScanHistoryHelper.getScanHistoryExtraJson(guideData));
                    database.insert(migTarget, null, values);
                    values.clear();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                database.endTransaction();
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                LogUtils.log("指南迁移耗时：" + (System.currentTimeMillis() - time));
            }
        }
    }

    /**
     * Rebuilds ScanHistory from its class and converts the old domain string of each row into a
     * numeric searchType. The rename, create, copy and drop share one transaction, so a failure
     * rolls back to the original table.
     */
    private void migrateScanHistory(SQLiteDatabase database) {
        long time = SystemClock.elapsedRealtime();
        Cursor cursor = null;
        try {
            database.beginTransaction();
            // ScanHistory_temp holds the old rows while a table with the same name is recreated
            // from the class.
            String tempName = ScanHistory.class.getSimpleName() + "_temp";
            database.execSQL("ALTER TABLE " + ScanHistory.class.getSimpleName() + " RENAME TO " + tempName);
            // Goes through connectionSource, which the overrides below connect to the same
            // DatabaseHelper handle; that keeps the create inside the open transaction.
            TableUtils.createTable(connectionSource, ScanHistory.class);

            // Only these seven columns are read from the old table. The cursor indexes below
            // follow this order, and index 6 (domain) is converted rather than copied.
            String[] scanHisCols = new String[]{"uid", "updateTime", "contentTitle", "contentType", "contentId", "extra", "domain"};
            cursor = database.query(tempName, scanHisCols, null, null, null, null, null);
            if (cursor != null) {
                ContentValues values = new ContentValues();
                while (cursor.moveToNext()) {
                    values.put(scanHisCols[0], cursor.getLong(0));
                    values.put(scanHisCols[1], cursor.getLong(1));
                    values.put(scanHisCols[2], cursor.getString(2));
                    values.put(scanHisCols[3], cursor.getInt(3));
                    values.put(scanHisCols[4], cursor.getLong(4));
                    values.put(scanHisCols[5], cursor.getString(5));
                    values.put("searchType", MainSearchHelper.domain2Type(cursor.getString(6)));
                    database.insert(ScanHistory.class.getSimpleName(), null, values);
                    values.clear();
                }
            }

            // The temp table is dropped inside the transaction, so it disappears only if every
            // copy succeeded.
            database.execSQL(" DROP TABLE IF EXISTS " + tempName);
            database.setTransactionSuccessful();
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
            // The cursor is closed before the transaction ends, even when the migration threw.
            database.endTransaction();
            LogUtils.log("更新ScanHistory表耗时：" + (SystemClock.elapsedRealtime() - time));
        }
    }

    @Override
    public void close() {
        super.close();
        for (String cl : daoCache.keySet()) {
            Dao d = daoCache.get(cl);
            //noinspection UnusedAssignment
            d = null;
        }
    }

    /**
     * Typed variant of getDao that shares the same cache. A cached null, left by a failed
     * creation, is treated as absent, so the next call retries super.getDao.
     */
    public synchronized <T, ID> Dao<T, ID> get(Class clazz) throws android.database.SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            try {
                dao = super.getDao(clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Stores even a null result; callers must handle a null DAO when creation failed.
            daoCache.put(className, dao); // 缓存dao
        }
        return dao;
    }

    /**
     * Overrides the base lookup so that ORMLite's own callers also go through daoCache. The logic
     * is the same as in get.
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws android.database.SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            try {
                dao = super.getDao(clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            daoCache.put(className, dao); // 缓存dao
        }
        return dao;
    }

    /**
     * rebuild table 先将old table重命名为tmp table，重新创建old table，然后将tmp table的old data复制到old table
     */
    protected void rebuildTable(SQLiteDatabase database, Class clazz, String oldName, String... properties) {
        try {
            database.beginTransaction();
            String tempName = oldName + "_temp";
            database.execSQL("ALTER TABLE " + oldName + " RENAME TO " + tempName);
            TableUtils.createTable(connectionSource, clazz);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < properties.length; i++) {
                sb.append(properties[i]);
                if (i != properties.length - 1) {
                    sb.append(",");
                }
            }
            // For example, the properties uid,name give INSERT INTO UserInfo (uid,name) SELECT
            // uid,name FROM UserInfo_temp.
            database.execSQL("INSERT INTO " + oldName + " (" + sb.toString() + ")  SELECT "
                    + sb.toString() + " FROM " + tempName);
            database.execSQL(" DROP TABLE IF EXISTS " + tempName);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
        try {
            TableUtils.createTable(cs, UserInfo.class);
            TableUtils.createTable(cs, TDownloadVideoTable.class);
            TableUtils.createTable(cs, TDownloadVideoCatalogTable.class);
            TableUtils.createTable(cs, ImgInfoBean.class);
            TableUtils.createTable(cs, QuestionVideoBean.class);
            TableUtils.createTable(cs, SearchHistoryBean.class);
            TableUtils.createTable(cs, MessageBadgeRecord.class);
            TableUtils.createTable(cs, TCache.class);
            TableUtils.createTable(cs, TGuideFilter.class);
            TableUtils.createTable(cs, AgoraByTable.class);
            TableUtils.createTable(cs, ScanHistory.class);
            TableUtils.createTable(cs, SearchHistory.class);
            TableUtils.createTable(cs, TThirdCompanyAuth.class);
            TableUtils.createTable(cs, CourseEvaluateBean.class);
            TableUtils.createTable(cs, VideoDraftTable.class);
            TableUtils.createTable(cs, CourseCatalogSurvey.class);
            TableUtils.createTable(cs, ReportEventTb.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion) {
        try {
            LogUtils.log("onUpgrade", "oldVersion:" + oldVersion + "--newVersion:" + newVersion);
            // Cases deliberately lack breaks: starting at 40, for example, runs the steps of 40,
            // 41, 42 and on through 66. An oldVersion with no label, such as 18, or one below 9,
            // matches nothing and changes nothing.
            switch (oldVersion) {
                case 9:
                    // A raw ALTER with no existence check, unlike addColumns. The default 0 fills
                    // the new column for existing rows.
                    database.execSQL("  ALTER TABLE " + UserInfo.class.getSimpleName() + " ADD COLUMN " + "authFlag"
                            + " text DEFAULT 0; ");
                case 10:
                    addColumns(database, UserInfo.class.getSimpleName(), "reason");
                case 11:
                    dropTables(database, "LiveVideoListItem", "SaveVideoListItem");
                    database.execSQL("  ALTER TABLE " + UserInfo.class.getSimpleName() + " ADD COLUMN " + "type"
                            + " text DEFAULT 0; ");
                    addColumns(database, UserInfo.class.getSimpleName(), "school", "major");
                case 12:
                    dropTables(database, "News");
                case 13:
                    dropTables(database, "LiveVideo");
                case 14:
                    addColumns(database, UserInfo.class.getSimpleName(), "points");
                case 15:
                    addColumns(database, UserInfo.class.getSimpleName(), "education", "birth");
                    dropTables(database, "NewsListItem");
                case 16:
                    addColumns(database, UserInfo.class.getSimpleName(), "invCode", "invUrl", "enounce", "cvsid");
                case 17:
                    dropTables(database, "BannerBean");
                case 19:
                    addColumns(database, UserInfo.class.getSimpleName(), "rank", "rankUrl", "rankFlag");
                case 20:
                    addColumns(database, UserInfo.class.getSimpleName(), "subCount", "fansCount", "vdoCount", "proCount", "expert", "organization", "vFlag", "summary");
                case 21:
                    TableUtils.createTableIfNotExists(cs, ImgInfoBean.class);
                case 22:
                    TableUtils.createTableIfNotExists(cs, QuestionVideoBean.class);
                    addColumns(database, UserInfo.class.getSimpleName(), "medalSmallPicUrl", "ymMoneyAdr", "ymMoneyIph", "unreadNum", "mallUrl");
                case 23:
                    TableUtils.createTableIfNotExists(cs, QuestionArticleBean.class);
                case 24:
                // Case 24 has no step of its own and falls straight into case 25.
                case 25:
                    addColumns(database, UserInfo.class.getSimpleName(), "opened", "wechatName");
                case 26:
                    addColumns(database, UserInfo.class.getSimpleName(), "studioId");
                    TableUtils.createTableIfNotExists(cs, SearchHistoryBean.class);
                case 27:
                    dropTables(database, "Favorite", "BookedClass", "Friend", "AudioMessage", "NewFriendBean", "MessageList");

                case 28:
                    // The UserInfo columns kept across the rebuild. Any name missing from the old
                    // table or from the class makes the rebuild roll back.
                    String[] props = new String[]{"uid", "sessionKey", "name", "phone", "email", "nickName", "headUrl",
                            "sex", "hospital", "department", "title", "education", "birth", "major", "invCode", "enounce",
                            "expert", "organization", "vFlag", "points", "authFlag", "wechatName", "opened", "medalSmallPicUrl",
                            "subCount", "fansCount", "vdoCount", "proCount", "mallUrl", "invUrl", "reason", "type", "rankUrl",
                            "rankFlag", "rank", "studioId", "focusCats", "guid", "summary"};
                    // The rebuild recreates UserInfo from its class, so later cases guarded by
                    // oldVersion > 28 skip columns that this rebuild already produced.
                    rebuildTable(database, UserInfo.class, UserInfo.class.getSimpleName(), props);

                case 29:
                    // Only a start at exactly 29 adds these two columns. A start at 28 or below
                    // has just rebuilt UserInfo in case 28.
                    if (oldVersion == 29) {
                        addColumns(database, UserInfo.class.getSimpleName(), "totalMoney", "payMoney");
                    }
                case 30:
                    TableUtils.createTableIfNotExists(cs, TDownloadVideoTable.class);
                    TableUtils.createTableIfNotExists(cs, TDownloadVideoCatalogTable.class);
                    // Fills TDownloadVideoTable from SaveVideo, renaming vdoid to typeId, and
                    // drops SaveVideo on success.
                    copyTableColumns(database,
                            "SaveVideo",
                            TDownloadVideoTable.class.getSimpleName(),
                            new String[]{"vdoid", "title", "finishLength", "coverpicUrl", "finishNum", "uid"},
                            new String[]{"typeId", "title", "finishLength", "coverpicUrl", "finishNum", "uid"});
                    // Must follow the copy above, because it finds its parent rows by those
                    // typeIds.
                    migrateClassifyToCatalog(database);
                case 31:
                    // Same guard for cases 31 to 38: starts at 28 or below got UserInfo from the
                    // case 28 rebuild and skip these adds.
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "isPwd");
                    }
                case 32:
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "surveyUrl");
                    }
                case 33:
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "submitTime");
                    }
                case 34:
                    if (oldVersion > 26) {
                        addColumns(database, SearchHistory.class.getSimpleName(), "searchWordId");
                    }
                case 35:
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "addFlag", "addressFlag", "authRewardPoints");
                    }
                case 36:
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "school");
                    }
                case 37:
                    TableUtils.createTableIfNotExists(cs, MessageBadgeRecord.class);
                    // The drop passes true so that errors are ignored; it does not fail when the
                    // MailBean table is already gone.
                    TableUtils.dropTable(cs, MailBean.class, true);
                case 38:
                    if (oldVersion > 28) {
                        addColumns(database, UserInfo.class.getSimpleName(), "youzanMallUrl");
                    }
                case 39:
                    TableUtils.createTableIfNotExists(cs, TCache.class);
                    TableUtils.dropTable(cs, QuestionArticleBean.class, true);
                case 40:
                    dropTables(database, "IngoreMsg");
                case 41:
                    TableUtils.createTableIfNotExists(cs, TGuideFilter.class);
                case 42:
                    if (oldVersion > 37) {
                        // TMsgTable gets testType only when the start was above 37.
                        addColumnWithDefault(database, "TMsgTable", "testType", String.valueOf(0));
                    }
                    TableUtils.createTableIfNotExists(cs, AgoraByTable.class);
                case 43:
                    TableUtils.createTableIfNotExists(cs, ScanHistory.class);
                    // The new ScanHistory table is created first, so both history migrations have
                    // a target to insert into.
                    migrateBrowseDrugHistory(database, ScanHistory.class.getSimpleName());
                    migrateBrowseGuideHistory(database, ScanHistory.class.getSimpleName());
                case 44:
                    TableUtils.createTableIfNotExists(cs, SearchHistory.class);
                case 45:
                    TableUtils.createTableIfNotExists(cs, TThirdCompanyAuth.class);
                case 46:
                case 47:
                case 48:
                case 49:
                    // Runs the domain-to-searchType rebuild only while ScanHistory still has a
                    // domain column. Once the rebuild has run, the check keeps it from repeating.
                    if (!isColumnMissing(database, ScanHistory.class.getSimpleName(), "domain")) {
                        migrateScanHistory(database);
                    }
                case 50:
                case 51:
                    addColumns(database, TDownloadVideoCatalogTable.class.getSimpleName(),
                            "playduration", "oderNum", "isNeedtoReport", "play_progress", "alltime", "isStudyCompleted");
                    addColumns(database, TDownloadVideoTable.class.getSimpleName(), "studyCompletedNum");
                    addColumns(database, UserInfo.class.getSimpleName(), "medalCount", "videoSignLinkUrl");
                    // Starts the report sync, or stores the flag for later, depending on the
                    // storage permissions checked inside.
                    syncReportDataFromServer();
                case 52:
                    TableUtils.createTableIfNotExists(cs, CourseEvaluateBean.class);
                    addColumns(database, UserInfo.class.getSimpleName(), "graduationTime", "hspid", "pvcid", "deptId", "majorId", "schoolId");
                case 53:
                    // A file-moving step with no database change; it sits here so that it runs
                    // once for starts at 53 or below.
                    AndroidVersionAdapter.VERSION_11.moveVideoFileR();
                case 54:
                    dropTables(database, "tb_step");
                case 55:
                    addColumns(database, UserInfo.class.getSimpleName(), "isFocusedYxjYszGzh");
                case 56:
                    addColumns(database, UserInfo.class.getSimpleName(), "isVisitor", "survey");
                case 57:
                    TableUtils.createTableIfNotExists(cs, VideoDraftTable.class);
                case 58:
                    addColumns(database, UserInfo.class.getSimpleName(), "anonymousNickName", "anonymousCommentHeadUrl");
                case 59:
                    addColumns(database, "tb_SearchHistory", "firstSearchType");
                case 60:
                case 61:
                    addColumns(database, UserInfo.class.getSimpleName(), "ksbdSubjectId", "ksbdSubjectEnName", "ksbdSubjectName");
                case 62:
                    TableUtils.createTableIfNotExists(cs, CourseCatalogSurvey.class);
                case 63:
                    TableUtils.createTableIfNotExists(cs, ReportEventTb.class);
                case 64:
                case 65:
                    dropTables(database, "ActionsBean");
                case 66:
                    dropTables(database, "AudioMessageRead");
                    dropTables(database, "ebook_book", "ebook_read_record", "ebook_file", "ebook_catalog", "ebook_note");
                    // Stops the fall-through, so a start below 67 never runs the case 67 step. The
                    // same ebook tables are dropped on the line above.
                    break;
                // Reached only when the stored version is already 67; it repeats the ebook drop.
                // dropTables skips tables that no longer exist.
                case 67:
                    dropTables(database, "ebook_book", "ebook_read_record", "ebook_file", "ebook_catalog", "ebook_note");
                    break;
            }
        } catch (SQLException e) {
            // A SQLException from the TableUtils calls aborts all remaining steps. The steps
            // already run stay applied, because the upgrade runs inside no transaction of its own.
            TestHelper.debugError(e);
        }
        LogUtils.log("更新数据库....");
    }
}
