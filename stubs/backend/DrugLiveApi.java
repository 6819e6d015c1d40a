package backend;

import static backend.Store.array;
import static backend.Store.contains;
import static backend.Store.fileUrl;
import static backend.Store.textOrEmpty;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.sourceforge.pinyin4j.PinyinHelper;
import org.sqlite.SQLiteDataSource;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of drugs, guidelines, formulas, live rooms,
 * studios, meetings, the drug/guide update list, the guide library that the app
 * downloads at its start (app_caches), and the live room's socket messages.
 *
 * <p>Collections (data/): drugs, drug_correction_types, drug_news, reward_drugs, guides, guide_departments,
 * guide_topics, formula_categories, formulas, lives, live_members, live_files, subjects, studios, meetings,
 * meeting_reports. Written at run time: drug_collects, drug_corrections, drug_uploads, guide_collects,
 * formula_feedback, live_entries, meeting_subscriptions, profit_withdrawals.
 */
final class DrugLiveApi {
    private static final long DAY = 24L * 3600 * 1000;

    private DrugLiveApi() {
    }

    static void register(Registry r) {
        registerDrugs(r);
        registerUploads(r);
        registerGuides(r);
        registerFormulas(r);
        registerLives(r);
        registerMeetings(r);
        Sockets.onRoomOpen(DrugLiveApi::memberJoined);
        Sockets.onRoomMessage(DrugLiveApi::roomMessage);
        Sockets.onRoomClose(DrugLiveApi::memberLeft);
    }

    // ---- drugs ----

    private static void registerDrugs(Registry r) {
        r.on("/gw/drug/getDrugInfo", req -> {
            long drugId = req.num("drugId", -1);
            JsonObject drug = Store.first("drugs", "drugId", drugId);
            if (drug == null) {
                throw ApiError.refused("该药品不存在或已下线");
            }
            JsonObject user = req.userOrNull();
            JsonObject out = drug.deepCopy();
            out.addProperty("collected", user != null && Store.count("drug_collects",
                    c -> Store.matches(c, "uid", user.get("uid")) && Store.matches(c, "drugId", drugId)) > 0 ? 1 : 0);
            // the correction tip shows until the user has sent a correction of this drug
            out.addProperty("drugPageFlag", user != null && Store.count("drug_corrections",
                    c -> Store.matches(c, "uid", user.get("uid")) && Store.matches(c, "drugId", drugId)) > 0 ? 0 : 1);
            return out;
        });
        r.on("/gw/drug/collect", req -> {
            long uid = req.uid();
            long drugId = req.num("typeId", -1);
            if (Store.first("drugs", "drugId", drugId) == null) {
                throw ApiError.refused("该药品不存在或已下线");
            }
            Store.delete("drug_collects", c -> Store.matches(c, "uid", uid) && Store.matches(c, "drugId", drugId));
            if (req.num("collected", 0) == 1) {
                JsonObject c = new JsonObject();
                c.addProperty("uid", uid);
                c.addProperty("drugId", drugId);
                c.addProperty("time", System.currentTimeMillis());
                Store.insert("drug_collects", "id", c);
            }
            return null;
        });
        r.on("/ysz-drug/drug_error/type_list", req -> {
            JsonObject out = new JsonObject();
            out.add("list", array(Store.all("drug_correction_types")));
            return out;
        });
        r.on("/ysz-drug/drug_error/submit", req -> {
            long uid = req.uid();
            long drugId = req.num("drugId", -1);
            if (Store.first("drugs", "drugId", drugId) == null) {
                throw ApiError.refused("该药品不存在或已下线");
            }
            if (Store.first("drug_correction_types", "code", req.num("type", -1)) == null) {
                throw ApiError.refused("请选择纠错类型");
            }
            String remark = req.str("remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw ApiError.refused("请填写纠错内容");
            }
            JsonObject c = req.body().deepCopy();
            c.addProperty("uid", uid);
            c.addProperty("time", System.currentTimeMillis());
            Store.insert("drug_corrections", "id", c);
            return null;
        });
        r.on("/ysz-drug/drugPrefecture/queryDrugPrefectureNewsList", req -> {
            long typeId = req.num("typeId", 0);
            List<JsonObject> news = Store.where("drug_news", n -> typeId <= 0 || Store.matches(n, "typeId", typeId));
            news.sort(Comparator.comparingLong((JsonObject n) -> n.get("publishTime").getAsLong()).reversed());
            return req.page(news);
        });
        r.on("/gw/guide/getUpdateList", DrugLiveApi::updateList);
    }

    /**
     * The guide and drug updates grouped by day, newest first, three days a page; {@code queryTime} is the cursor: "0"
     * for the first page, else the time (ms) below which the next page starts.
     */
    private static JsonObject updateList(Request req) {
        String q = req.str("queryTime");
        long before = q == null || q.equals("0") || q.isEmpty() ? Long.MAX_VALUE : Long.parseLong(q);
        List<JsonObject> updates = new ArrayList<>();
        for (JsonObject g : Store.where("guides", g -> g.has("updateTime") && !Store.matches(g, "status", 0))) {
            JsonObject u = new JsonObject();
            u.add("guideId", g.get("guideId"));
            u.add("cnName", g.get("cnName"));
            u.add("authors", g.get("authors"));
            u.addProperty("pdfUrl", fileUrl(g, "pdfUrl"));
            u.add("fileSize", g.get("fileSize"));
            u.add("onlineTime", g.get("onlineTime"));
            u.add("des", g.get("authors"));
            u.addProperty("contentType", 0);
            u.addProperty("updateTime", g.get("updateTime").getAsLong());
            u.addProperty("updateType", g.get("updateTime").getAsLong() > g.get("onlineTime").getAsLong() ? 1 : 0);
            u.add("updateContent", g.get("updateNote"));
            u.addProperty("routerUrl", rk("/app/guideSummary", "{\"typeId\":" + g.get("guideId") + "}"));
            updates.add(u);
        }
        for (JsonObject d : Store.where("drugs", d -> d.has("updateTime"))) {
            JsonObject u = new JsonObject();
            u.add("guideId", d.get("drugId"));
            u.add("cnName", d.get("name"));
            u.add("des", d.get("companyName"));
            u.addProperty("contentType", 1);
            u.addProperty("updateTime", d.get("updateTime").getAsLong());
            u.addProperty("updateType", d.has("createTime")
                    && d.get("updateTime").getAsLong() > d.get("createTime").getAsLong() ? 1 : 0);
            u.add("updateContent", d.get("updateNote"));
            u.addProperty("routerUrl", rk("/app/drugDetail", "{\"typeId\":" + d.get("drugId") + "}"));
            updates.add(u);
        }
        updates.removeIf(u -> u.get("updateTime").getAsLong() >= before);
        updates.sort(Comparator.comparingLong((JsonObject u) -> u.get("updateTime").getAsLong()).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long next = 0;
        for (JsonObject u : updates) {
            String d = day.format(new Date(u.get("updateTime").getAsLong()));
            if (!days.containsKey(d) && days.size() == 3) {
                break;
            }
            days.computeIfAbsent(d, k -> new JsonArray()).add(u);
            next = startOfDay(u.get("updateTime").getAsLong());
        }
        JsonArray list = new JsonArray();
        int shown = 0;
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time", e.getKey());
            group.addProperty("count", e.getValue().size());
            group.add("childList", e.getValue());
            list.add(group);
            shown += e.getValue().size();
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("isEnd", shown == updates.size());
        out.addProperty("queryTime", String.valueOf(next));
        out.addProperty("index", shown);
        out.addProperty("time", System.currentTimeMillis());
        return out;
    }

    // ---- drug instruction uploads ----

    private static void registerUploads(Registry r) {
        r.on("/ysz-activity/rewordCollect/awardDefaultInfo", req -> {
            JsonObject med = Store.first("reward_drugs", "id", req.num("id", -1));
            if (med == null) {
                throw ApiError.refused("该药品不在征集清单中");
            }
            JsonObject out = new JsonObject();
            out.addProperty("medId", med.get("id").getAsString());
            for (String f : new String[] {"company", "showName", "approveCode", "imgUrl"}) {
                out.add(f, med.get(f));
            }
            out.addProperty("jmNumRemark", rewardRemark(med));
            out.addProperty("remark", "请上传最新版药品说明书（PDF或照片），审核通过后发放易米奖励");
            out.addProperty("ruleUrl", "/app/web?url=rule-drug-collect");
            out.addProperty("routerUrl", uploadRoute(med));
            return out;
        });
        r.on("/ysz-activity/rewordCollect/awardMedPageList", req -> {
            JsonObject user = req.userOrNull();
            String word = req.str("searchWord") == null ? "" : req.str("searchWord").trim();
            List<JsonObject> meds = Store.where("reward_drugs", m -> word.isEmpty()
                    || textOrEmpty(m, "showName").contains(word) || textOrEmpty(m, "company").contains(word));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : meds) {
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("company", m.get("company"));
                o.add("showName", m.get("showName"));
                o.addProperty("hshowName", ContentApi.highlight(textOrEmpty(m, "showName"), word));
                o.addProperty("hcompany", ContentApi.highlight(textOrEmpty(m, "company"), word));
                o.addProperty("jmNumRemark", rewardRemark(m));
                o.addProperty("routerUrl", uploadRoute(m));
                o.addProperty("isUpload", user != null && Store.count("drug_uploads", u -> Store.matches(u, "uid",
                        user.get("uid")) && Store.matches(u, "medId", m.get("id").getAsLong())) > 0 ? 1 : 0);
                out.add(o);
            }
            return req.page(out);
        });
        r.on("/ysz-activity/rewordCollect/uploadManual", req -> {
            long uid = req.uid();
            JsonObject med = Store.first("reward_drugs", "id", req.num("medId", -1));
            if (med == null) {
                throw ApiError.refused("该药品不在征集清单中");
            }
            String approveCode = req.str("approveCode");
            if (approveCode == null || approveCode.trim().isEmpty()) {
                throw ApiError.refused("请填写批准文号");
            }
            JsonElement files = req.body().get("voucherFile");
            if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
                throw ApiError.refused("请上传说明书文件");
            }
            for (JsonElement f : files.getAsJsonArray()) {
                String url = textOrEmpty(f.getAsJsonObject(), "url");
                String key = url.substring(url.lastIndexOf('/') + 1);
                if (Store.first("uploads", "key", key) == null) {
                    throw ApiError.refused("文件未上传成功，请重新上传");
                }
            }
            JsonObject u = new JsonObject();
            u.addProperty("uid", uid);
            u.addProperty("medId", med.get("id").getAsLong());
            u.addProperty("approveCode", approveCode.trim());
            u.add("authTime", req.body().get("authTime"));
            u.add("drugUpdateTime", req.body().get("drugUpdateTime"));
            u.add("voucherFile", files);
            u.addProperty("status", 1);
            u.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            Store.insert("drug_uploads", "id", u);
            return "提交成功，请等待审核";
        });
        r.on("/ysz-activity/rewordCollect/record", req -> {
            long uid = req.uid();
            long status = req.num("status", 1);
            List<JsonObject> mine = Store.where("drug_uploads", u -> Store.matches(u, "uid", uid));
            List<JsonObject> records = new ArrayList<>();
            int rice = 0;
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject u = mine.get(i);
                JsonObject med = Store.first("reward_drugs", "id", u.get("medId").getAsLong());
                if (Store.matches(u, "status", 2) && med != null) {
                    rice += med.get("rewardPoints").getAsInt();
                }
                if (!Store.matches(u, "status", status)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("approveCode", u.get("approveCode"));
                o.add("createTime", u.get("createTime"));
                o.add("status", u.get("status"));
                o.add("showName", med == null ? null : med.get("showName"));
                o.add("company", med == null ? null : med.get("company"));
                o.addProperty("jmNumRemark", med == null ? "" : rewardRemark(med));
                o.addProperty("routerUrl", rk("/app/uploadDetail", "{\"typeId\":" + u.get("id") + "}"));
                records.add(o);
            }
            JsonObject out = req.page(records);
            out.addProperty("remark", "已上传" + mine.size() + "份，累计获得" + rice + "易米");
            out.addProperty("explainUrl", "/app/web?url=rule-drug-collect");
            return out;
        });
        r.on("/ysz-activity/rewordCollect/detail", req -> {
            long uid = req.uid();
            JsonObject u = Store.first("drug_uploads", "id", req.num("id", -1));
            if (u == null || !Store.matches(u, "uid", uid)) {
                throw ApiError.refused("上传记录不存在");
            }
            JsonObject med = Store.first("reward_drugs", "id", u.get("medId").getAsLong());
            JsonObject out = u.deepCopy();
            out.remove("uid");
            out.add("showName", med == null ? null : med.get("showName"));
            out.add("company", med == null ? null : med.get("company"));
            out.add("imgUrl", med == null ? null : med.get("imgUrl"));
            out.addProperty("title", textOrEmpty(med, "showName") + "说明书");
            out.addProperty("jmStatus", Store.matches(u, "status", 2) ? 1 : 0);
            return out;
        });
    }

    private static String rewardRemark(JsonObject med) {
        return "上传可得" + med.get("rewardPoints").getAsInt() + "易米";
    }

    private static String uploadRoute(JsonObject med) {
        return rk("/app/uploaderDrugSpecification", "{\"typeId\":" + med.get("id") + "}");
    }

    // ---- guidelines ----

    private static void registerGuides(Registry r) {
        r.on("/gw/drug/getGuideList", req -> {
            long dept = req.num("departmentId", 0);
            long author = req.num("authorId", 0);
            boolean tumour = req.num("tumour", 0) == 1;
            List<JsonObject> guides = Store.where("guides", g -> !Store.matches(g, "status", 0)
                    && (dept <= 0 || contains(g, "departmentIds", dept))
                    && (author <= 0 || Store.matches(g, "authorId", author))
                    && (!tumour || Store.matches(g, "tumour", 1)));
            String order = req.num("order", 1) == 2 ? "pv" : "publishDate";
            guides.sort(Comparator.comparingLong((JsonObject g) -> g.get(order).getAsLong()).reversed());
            JsonObject out = offsetPage(req, guides, DrugLiveApi::guideItem);
            long weekAgo = System.currentTimeMillis() - 7 * DAY;
            out.addProperty("latestGuideNum", (int) guides.stream()
                    .filter(g -> g.get("onlineTime").getAsLong() >= weekAgo).count());
            out.addProperty("topicId", 0);
            out.addProperty("title", "");
            return out;
        });
        r.on("/gw/guide/getGuidesByTopic", req -> {
            long topicId = req.num("topicId", -1);
            JsonObject topic = Store.first("guide_topics", "topicId", topicId);
            if (topic == null) {
                throw ApiError.refused("该专题不存在");
            }
            List<JsonObject> guides = Store.where("guides", g -> !Store.matches(g, "status", 0)
                    && contains(g, "topicIds", topicId));
            guides.sort(Comparator.comparingLong((JsonObject g) -> g.get("publishDate").getAsLong()).reversed());
            JsonObject out = offsetPage(req, guides, DrugLiveApi::guideItem);
            out.addProperty("topicId", topicId);
            out.add("title", topic.get("title"));
            out.add("nccnUrl", topic.get("nccnUrl"));
            out.add("coverUrl", topic.get("coverUrl"));
            out.addProperty("latestGuideNum", guides.size());
            return out;
        });
        r.on("/gw/drug/getDepartmentList", req -> {
            boolean course = req.num("isCourse", 0) == 1;
            List<JsonObject> depts = new ArrayList<>();
            for (JsonObject d : Store.where("guide_departments", d -> !course || Store.matches(d, "course", true))) {
                JsonObject o = new JsonObject();
                o.add("departmentId", d.get("departmentId"));
                o.add("name", d.get("name"));
                depts.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("list", array(depts));
            out.addProperty("isEnd", true);
            out.addProperty("index", depts.size());
            out.addProperty("time", System.currentTimeMillis());
            return out;
        });
        r.on("/gw/drug/getGuideInfo", req -> {
            JsonObject g = onlineGuide(req.num("guideId", -1));
            JsonObject out = guideItem(g);
            for (String f : new String[] {"enName", "brief", "isCnPdf"}) {
                out.add(f, g.get(f));
            }
            out.addProperty("cnPdfUrl", fileUrl(g, "cnPdfUrl"));
            out.addProperty("shareTitle", textOrEmpty(g, "cnName"));
            out.add("shareDesc", g.get("brief"));
            out.addProperty("shareUrl", "https://guide.example/share/" + g.get("guideId"));
            out.addProperty("shareImage", "");
            out.addProperty("collected", guideCollected(req.userOrNull(), g) ? 1 : 0);
            return out;
        });
        r.on("/ysz-drug/guide/queryGuideMiddleInfo", req -> {
            JsonObject g = Store.first("guides", "guideId", req.num("guideId", -1));
            if (g == null) {
                throw ApiError.refused("该指南不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", !Store.matches(g, "status", 0));
            out.add("content", g.get("summary"));
            out.add("onlineTime", g.get("onlineTime"));
            out.addProperty("pdfUrl", fileUrl(g, "pdfUrl"));
            out.add("linkUrl", g.get("linkUrl"));
            out.add("jumpOut", g.get("jumpOut"));
            out.addProperty("collectStatus", guideCollected(req.userOrNull(), g) ? 1 : 0);
            return out;
        });
        r.on("/media/guide/*", req -> {
            String path = req.path().substring(1);
            JsonObject g = Store.first("guides",
                    x -> Store.matches(x, "pdfUrl", path) || Store.matches(x, "cnPdfUrl", path));
            return g == null ? new Raw(404, "text/plain", "no such guide file")
                    : new Raw(200, "application/pdf", pdf(textOrEmpty(g, "enName")));
        });
        r.on("/media/cache/*", req -> {
            String path = req.path().substring(1);
            // only the guide library (checkType 2) is built here; the drug database's file is not served
            JsonObject cache = Store.first("app_caches", c -> Store.matches(c, "url", path) && Store.matches(c, "checkType", 2));
            return cache == null ? new Raw(404, "text/plain", "no such cache file")
                    : new Raw(200, "application/zip", guideLibrary(cache.get("version").getAsLong()));
        });
        r.on("/gw/content/drugToolCollect", req -> {
            long uid = req.uid();
            boolean collect = req.num("collected", 0) == 1;
            JsonElement list = req.body().get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw ApiError.refused("请选择要收藏的内容");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                long type = e.getAsJsonObject().get("type").getAsLong();
                long typeId = e.getAsJsonObject().get("typeId").getAsLong();
                if (type == 4) {
                    onlineGuide(typeId);
                }
                Predicate<JsonObject> same = c -> Store.matches(c, "uid", uid) && Store.matches(c, "type", type)
                        && Store.matches(c, "typeId", typeId);
                Store.delete("guide_collects", same);
                if (collect) {
                    JsonObject c = new JsonObject();
                    c.addProperty("uid", uid);
                    c.addProperty("type", type);
                    c.addProperty("typeId", typeId);
                    c.addProperty("time", System.currentTimeMillis());
                    Store.insert("guide_collects", "id", c);
                }
            }
            return null;
        });
    }

    private static JsonObject onlineGuide(long guideId) {
        JsonObject g = Store.first("guides", "guideId", guideId);
        if (g == null || Store.matches(g, "status", 0)) {
            throw new ApiError(304, "该指南已下线");
        }
        return g;
    }

    private static boolean guideCollected(JsonObject user, JsonObject guide) {
        return user != null && Store.count("guide_collects", c -> Store.matches(c, "uid", user.get("uid"))
                && Store.matches(c, "type", 4) && Store.matches(c, "typeId", guide.get("guideId").getAsLong())) > 0;
    }

    /**
     * The guide library that the app downloads at its start (config.url of /gw/drug/checkAppCacheInfo): a zip of one
     * SQLite database with the tables of the bundled res/raw/guide.db. author_list holds the creators of the online
     * guides, by index letter, each column as codec/Decompress.kt reads it (Base64 of zlib); config holds the version
     * under "version", encrypted as GuideUpdater reads it (crypto/CryptoUtils, newKey).
     */
    private static byte[] guideLibrary(long version) throws IOException, SQLException {
        Map<Long, String> names = new LinkedHashMap<>();
        for (JsonObject g : Store.where("guides", g -> !Store.matches(g, "status", 0) && g.has("authorId"))) {
            names.putIfAbsent(g.get("authorId").getAsLong(), textOrEmpty(g, "authors"));
        }
        List<String[]> creators = new ArrayList<>();
        names.forEach((id, name) -> creators.add(new String[] {String.valueOf(id), name, initial(name)}));
        // "#" after Z, as the index bar lists it
        creators.sort(Comparator.comparing((String[] c) -> c[2].equals("#") ? "[" : c[2]).thenComparing(c -> c[1]));
        Path db = Files.createTempFile("guide", ".db");
        try {
            SQLiteDataSource file = new SQLiteDataSource();
            file.setUrl("jdbc:sqlite:" + db);
            try (Connection c = file.getConnection()) {
                try (Statement create = c.createStatement()) {
                    create.executeUpdate("CREATE TABLE `author_list` (`id` VARCHAR, `name` VARCHAR, `initial` VARCHAR)");
                    create.executeUpdate("CREATE TABLE `config` (`key` VARCHAR, `value` VARCHAR)");
                }
                try (PreparedStatement insert = c.prepareStatement("INSERT INTO `author_list` VALUES (?, ?, ?)")) {
                    for (String[] creator : creators) {
                        for (int i = 0; i < creator.length; i++) {
                            insert.setString(i + 1, compressed(creator[i]));
                        }
                        insert.executeUpdate();
                    }
                }
                try (PreparedStatement insert = c.prepareStatement("INSERT INTO `config` VALUES (?, ?)")) {
                    insert.setString(1, "version");
                    insert.setString(2, Crypto.encrypt(String.valueOf(version), Crypto.NEW));
                    insert.executeUpdate();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("guide_" + version + ".db"));
                zip.write(Files.readAllBytes(db));
            }
            return out.toByteArray();
        } finally {
            Files.delete(db);
        }
    }

    /** The index letter of a name: the first letter of its first character's pinyin or of a Latin name, else "#". */
    private static String initial(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char letter = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    private static String compressed(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream zlib = new DeflaterOutputStream(out)) {
            zlib.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A guide as GuideData/OpenGuideDetailBean reads it. */
    private static JsonObject guideItem(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"guideId", "cnName", "authors", "publishDate", "onlineTime",
            "fileSize", "linkUrl", "jumpOut", "type", "source", "docType"}) {
            if (g.has(f)) {
                o.add(f, g.get(f));
            }
        }
        o.addProperty("pdfUrl", fileUrl(g, "pdfUrl"));
        return o;
    }

    /** The guide file served under /media/guide/: a one-page PDF whose page names the guide. */
    private static String pdf(String title) {
        String page = "BT /F1 16 Tf 40 780 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        return out + xref.toString() + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n"
                + out.length() + "\n%%EOF\n";
    }

    // ---- formulas ----

    private static void registerFormulas(Registry r) {
        r.on("/gw/drug/getDrugFormulaCategoryList", req -> {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject c : Store.all("formula_categories")) {
                JsonObject o = c.deepCopy();
                o.addProperty("num", Store.count("formulas", f -> Store.matches(f, "categoryId", c.get("categoryId"))));
                cats.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("list", array(cats));
            out.addProperty("isEnd", true);
            out.addProperty("index", cats.size());
            out.addProperty("time", System.currentTimeMillis());
            return out;
        });
        r.on("/ysz-drug/formula/saveFeedback", req -> {
            long uid = req.uid();
            JsonObject formula = Store.first("formulas", "formulaId", req.num("formulaId", -1));
            if (formula == null) {
                throw ApiError.refused("该公式不存在");
            }
            String content = req.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw ApiError.refused("请填写问题描述");
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.add("formulaId", formula.get("formulaId"));
            f.addProperty("content", content.trim());
            f.add("pics", req.body().get("pics"));
            f.addProperty("feedbackTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            f.addProperty("status", 2);
            f.addProperty("goldRice", 0);
            f.addProperty("reviewComment", "");
            Store.insert("formula_feedback", "feedbackId", f);
            return "反馈成功，感谢您的反馈";
        });
        r.on("/ysz-drug/formula/feedbackList", req -> {
            long uid = req.uid();
            long status = req.num("status", 1);
            List<JsonObject> mine = Store.where("formula_feedback", f -> Store.matches(f, "uid", uid));
            int total = mine.stream().mapToInt(f -> f.get("goldRice").getAsInt()).sum();
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject f = mine.get(i);
                if (status != 0 && !Store.matches(f, "status", status)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("content", f.get("content"));
                o.add("feedbackTime", f.get("feedbackTime"));
                o.addProperty("formulaName", formulaName(f));
                o.add("goldRice", f.get("goldRice"));
                o.addProperty("totalGoldRice", total);
                o.addProperty("routerUrl", rk("/app/formulaFeedBackDetail", "{\"feedbackId\":" + f.get("feedbackId") + "}"));
                out.add(o);
            }
            return req.page(out);
        });
        r.on("/ysz-drug/formula/feedbackInfo", req -> {
            long uid = req.uid();
            JsonObject f = Store.first("formula_feedback", "feedbackId", req.num("feedbackId", -1));
            if (f == null || !Store.matches(f, "uid", uid)) {
                throw ApiError.refused("反馈不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("formulaName", formulaName(f));
            o.add("feedbackTime", f.get("feedbackTime"));
            o.add("content", f.get("content"));
            o.add("pics", f.get("pics"));
            String pics = textOrEmpty(f, "pics");
            o.addProperty("imgUrl", pics.isEmpty() ? "" : pics.split(",")[0]);
            o.add("reviewComment", f.get("reviewComment"));
            return o;
        });
    }

    private static String formulaName(JsonObject feedback) {
        JsonObject formula = Store.first("formulas", "formulaId", feedback.get("formulaId").getAsLong());
        return formula == null ? "" : textOrEmpty(formula, "name");
    }

    // ---- live rooms, studios, today's lives ----

    private static void registerLives(Registry r) {
        r.on("/ysz-live/subject/enterAgoraLive", req -> {
            long liveId = req.num("liveId", -1);
            JsonObject live = Store.first("lives", "liveId", liveId);
            if (live == null || Store.matches(live, "status", 3)) {
                throw ApiError.refused("直播不存在");
            }
            if (Store.matches(live, "status", 2)) {
                throw ApiError.refused("直播已结束");
            }
            String pw = req.str("pw") == null ? "" : req.str("pw").trim();
            boolean host = pw.equals(textOrEmpty(live, "masterPw"));
            if (!host && !pw.equals(textOrEmpty(live, "password"))) {
                throw ApiError.refused("直播口令错误");
            }
            JsonObject user = req.userOrNull();
            long uid = user != null ? user.get("uid").getAsLong()
                    : 900000 + Store.count("live_entries", e -> true) + 1;
            JsonObject entry = Store.first("live_entries", "key", liveId + ":" + uid);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("key", liveId + ":" + uid);
                entry.addProperty("liveId", liveId);
                entry.addProperty("uid", uid);
                entry.addProperty("agoraUid", 10000 + Store.count("live_entries", e -> true)
                        + Store.count("live_members", m -> true) + 1);
                entry.addProperty("session", user != null ? textOrEmpty(user, "session")
                        : "live-" + Long.toHexString(Double.doubleToLongBits(Math.random())));
                entry = Store.insert("live_entries", "id", entry);
            }
            JsonObject master = new JsonObject();
            master.add("session", entry.get("session"));
            JsonObject sys = new JsonObject();
            sys.add("agoraAppId", live.get("agoraAppId"));
            sys.addProperty("liveId", liveId);
            sys.add("userId", entry.get("agoraUid"));
            sys.addProperty("agoraToken", "agora-" + liveId + "-" + entry.get("agoraUid").getAsLong());
            sys.add("netlessUuid", live.get("netlessUuid"));
            sys.addProperty("netlessRoomToken", "room-token-" + liveId);
            sys.addProperty("netlessSdkToken", "sdk-token-" + liveId);
            JsonObject info = new JsonObject();
            for (String f : new String[] {"liveId", "name", "liveStatus", "status", "type", "coverUrl", "createTime",
                "interactVerifyType", "examineFlag", "uploadPptFlag", "forceEndFlag"}) {
                info.add(f, live.get(f));
            }
            info.addProperty("nowTime", System.currentTimeMillis());
            if (host) {
                info.add("masterPw", live.get("masterPw"));
            }
            JsonObject out = new JsonObject();
            out.add("master", master);
            out.addProperty("uid", String.valueOf(uid));
            out.addProperty("loginType", host ? 1 : 2);
            out.add("sys", sys);
            out.add("live", info);
            return out;
        });
        r.on("/ysz-live/subject/getAgoraFileList", req -> {
            long liveId = req.num("liveId", -1);
            List<JsonObject> files = Store.where("live_files", f -> Store.matches(f, "liveId", liveId)
                    && !Store.matches(f, "deleteFlag", 1));
            JsonObject out = new JsonObject();
            out.add("list", array(files));
            out.addProperty("total", files.size());
            out.addProperty("pageTotal", 1);
            out.addProperty("isEnd", true);
            out.addProperty("index", files.size());
            out.addProperty("time", System.currentTimeMillis());
            return out;
        });
        r.on("/gw/studio/getLiveTodaySubjectList", req -> {
            long from = startOfDay(System.currentTimeMillis());
            List<JsonObject> today = new ArrayList<>();
            for (JsonObject s : Store.all("subjects")) {
                long start = startTime(s);
                if (start >= from && start < from + DAY && !Store.matches(s, "liveStatus", 3)) {
                    JsonObject o = s.deepCopy();
                    // SubjectBean2.startTime is in seconds
                    o.addProperty("startTime", start / 1000);
                    o.remove("dayOffset");
                    o.remove("clock");
                    today.add(o);
                }
            }
            // on air first, then by start time
            today.sort(Comparator.comparingInt((JsonObject s) -> Store.matches(s, "liveStatus", 1) ? 0 : 1)
                    .thenComparingLong(s -> s.get("startTime").getAsLong()));
            JsonObject out = offsetPage(req, today, s -> s);
            long onAir = today.stream().filter(s -> Store.matches(s, "liveStatus", 1)).count();
            out.addProperty("brief", "今日共" + today.size() + "场直播，" + onAir + "场正在直播");
            out.addProperty("topUrl", "http://image.example/live/today-top.png");
            return out;
        });
        r.on("/gw/studio/whetherToJumpH5", req -> {
            String ids = req.str("subjectIds") == null ? "" : req.str("subjectIds");
            String host = req.header("host");
            List<JsonObject> links = new ArrayList<>();
            for (String id : ids.split(",")) {
                if (!id.trim().matches("\\d+")) {
                    continue;
                }
                JsonObject s = Store.first("subjects", "subjectId", Long.parseLong(id.trim()));
                if (s == null) {
                    continue;
                }
                int type = s.get("subjectType").getAsInt();
                JsonObject o = new JsonObject();
                o.add("subjectId", s.get("subjectId"));
                String link = textOrEmpty(s, "linkUrl");
                if (type >= 6 && type <= 8 && link.isEmpty()) {
                    link = "http://" + host + "/live/dist/index.html?liveId=" + s.get("liveId");
                }
                o.addProperty("linkUrl", link);
                o.addProperty("jumpToWebTopicChatDetail", !link.isEmpty());
                links.add(o);
            }
            return req.listData(links);
        });
        r.on("/ysz-live/subject/applySubjectProfitWithdraw", req -> {
            long uid = req.uid();
            long money = req.num("money", 0);
            JsonObject studio = Store.first("studios", "ownerUid", uid);
            if (studio == null) {
                throw ApiError.refused("您还没有工作室");
            }
            if (money <= 0) {
                throw ApiError.refused("请输入提现金额");
            }
            long taken = Store.where("profit_withdrawals", w -> Store.matches(w, "uid", uid)).stream()
                    .mapToLong(w -> w.get("money").getAsLong()).sum();
            if (money > studio.get("profit").getAsLong() - taken) {
                throw ApiError.refused("可提现金额不足");
            }
            JsonObject w = new JsonObject();
            w.addProperty("uid", uid);
            w.addProperty("money", money);
            w.add("appid", req.body().get("appid"));
            w.addProperty("time", System.currentTimeMillis());
            Store.insert("profit_withdrawals", "id", w);
            return null;
        });
    }

    /** A subject's start: {@code startTime} (ms), or {@code dayOffset} days from today at {@code clock} (HH:mm). */
    static long startTime(JsonObject subject) {
        if (subject.has("startTime")) {
            return subject.get("startTime").getAsLong();
        }
        String[] clock = textOrEmpty(subject, "clock").isEmpty() ? new String[] {"0", "0"} : textOrEmpty(subject, "clock").split(":");
        return startOfDay(System.currentTimeMillis()) + subject.get("dayOffset").getAsLong() * DAY
                + (Long.parseLong(clock[0]) * 60 + Long.parseLong(clock[1])) * 60_000L;
    }

    // ---- the live room's socket: members kept in live_members, messages built from them ----

    /** A member opened the room's socket ({uid, session, liveId, agoraUid, nickName, video, audio, …}). */
    static void memberJoined(String liveId, JsonObject params) {
        JsonObject live = Store.first("lives", "liveId", parseLong(liveId));
        if (live == null || !params.has("uid")) {
            return;
        }
        long uid = params.get("uid").getAsLong();
        Predicate<JsonObject> same = m -> Store.matches(m, "liveId", live.get("liveId").getAsLong())
                && Store.matches(m, "uid", String.valueOf(uid));
        Store.delete("live_members", same);
        JsonObject m = new JsonObject();
        m.add("liveId", live.get("liveId"));
        m.addProperty("uid", String.valueOf(uid));
        m.add("agoraUid", params.get("agoraUid"));
        m.add("nickName", params.get("nickName"));
        m.add("loginType", params.get("roleNum"));
        m.add("video", params.get("video"));
        m.add("audio", params.get("audio"));
        m.add("hideType", params.get("hideType"));
        Store.insert("live_members", "id", m);
        sendRoomInfo(live);
    }

    /** businessType 0: the room (LiveRoomInfo) as a JSON text in {@code data}, its members from the store. */
    static void sendRoomInfo(JsonObject live) {
        long liveId = live.get("liveId").getAsLong();
        JsonObject room = new JsonObject();
        room.addProperty("liveId", liveId);
        room.add("livestatus", live.get("liveStatus"));
        room.add("shareType", live.get("shareType"));
        room.addProperty("mainUid", textOrEmpty(live, "masterUid"));
        JsonArray members = new JsonArray();
        for (JsonObject m : Store.where("live_members", x -> Store.matches(x, "liveId", liveId))) {
            JsonObject o = new JsonObject();
            for (String f : new String[] {"uid", "nickName", "agoraUid", "loginType", "video", "audio", "hideType",
                "handsType", "jurisdictionType", "realTimeType"}) {
                if (m.has(f)) {
                    o.add(f, m.get(f));
                }
            }
            if (textOrEmpty(m, "uid").equals(textOrEmpty(live, "masterUid"))) {
                room.addProperty("mainAgoraUid", textOrEmpty(m, "agoraUid"));
            }
            members.add(o);
        }
        room.add("members", members);
        JsonObject msg = new JsonObject();
        msg.addProperty("code", 200);
        msg.addProperty("businessType", 0);
        msg.addProperty("data", room.toString());
        Sockets.sendToRoom(String.valueOf(liveId), msg.toString());
    }

    /** What a member sends (businessType 1002): camera/microphone states kept, then passed to the room. */
    static void roomMessage(String liveId, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!msg.has("businessType") || msg.get("businessType").getAsInt() != 1002 || !msg.get("data").isJsonObject()) {
            return;
        }
        JsonObject data = msg.getAsJsonObject("data");
        long room = parseLong(liveId);
        String uid = textOrEmpty(data, "uid");
        Store.update("live_members", "uid", uid, m -> {
            if (Store.matches(m, "liveId", room)) {
                for (String f : new String[] {"video", "audio", "nickName"}) {
                    if (data.has(f)) {
                        m.add(f, data.get(f));
                    }
                }
            }
        });
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("businessType", 1002);
        out.add("data", data);
        Sockets.sendToRoom(liveId, out.toString());
    }

    /** A member closed the socket: removed, and the room told (businessType 1006, LiveMemberInfo). */
    static void memberLeft(String liveId, JsonObject params) {
        if (!params.has("uid")) {
            return;
        }
        long room = parseLong(liveId);
        String uid = params.get("uid").getAsString();
        Store.delete("live_members", m -> Store.matches(m, "liveId", room) && Store.matches(m, "uid", uid));
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.add("nickName", params.get("nickName"));
        data.add("agoraUid", params.get("agoraUid"));
        data.addProperty("liveId", room);
        Sockets.sendToRoom(liveId, Sockets.message(1006, data).toString());
    }

    // ---- meetings ----

    private static void registerMeetings(Registry r) {
        r.on("/ysz-content/v1/meeting/list", req -> {
            boolean hasChild = "true".equals(req.str("hasChild"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : Store.all("meetings")) {
                all.add(meetingItem(m));
            }
            all.sort(Comparator.comparingLong((JsonObject m) -> m.get("startTime").getAsLong()).reversed());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject m : all) {
                if (!hasChild || m.get("childNum").getAsInt() > 0) {
                    shown.add(m);
                }
            }
            JsonObject out = req.listData(shown);
            out.addProperty("listHasChild", all.stream().anyMatch(m -> m.get("childNum").getAsInt() > 0));
            return out;
        });
        r.on("/ysz-content/v1/meeting/detail", req -> {
            JsonObject m = meeting(req.num("typeId", -1));
            JsonObject user = req.userOrNull();
            long id = m.get("meetingId").getAsLong();
            JsonObject out = m.deepCopy();
            out.addProperty("childNum", Store.count("meeting_reports", x -> Store.matches(x, "meetingId", id)));
            out.addProperty("focus", user != null && Store.count("meeting_subscriptions",
                    s -> Store.matches(s, "uid", user.get("uid")) && Store.matches(s, "meetingId", id)) > 0);
            // favourites are kept by /ysz-content/v1/collect/collect (collectType 14 = meeting)
            out.addProperty("collected", user != null && Store.count("collections",
                    c -> Store.matches(c, "uid", user.get("uid")) && Store.matches(c, "typeId", id)
                            && Store.matches(c, "collectType", 14)) > 0);
            out.addProperty("shareUrl", "https://meeting.example/share/" + id);
            return out;
        });
        r.on("/ysz-content/v1/meeting/getMeetingClassifyList", req -> {
            long id = meeting(req.num("meetingId", -1)).get("meetingId").getAsLong();
            List<JsonObject> reports = Store.where("meeting_reports", x -> Store.matches(x, "meetingId", id));
            reports.sort(Comparator.comparingLong((JsonObject x) -> x.get("startTime").getAsLong()));
            return req.listData(reports);
        });
        r.on("/ysz-content/v1/meeting/subscribe", req -> {
            long uid = req.uid();
            long id = meeting(req.num("typeId", -1)).get("meetingId").getAsLong();
            Store.delete("meeting_subscriptions", s -> Store.matches(s, "uid", uid) && Store.matches(s, "meetingId", id));
            if ("true".equals(req.str("isSubscribe"))) {
                JsonObject s = new JsonObject();
                s.addProperty("uid", uid);
                s.addProperty("meetingId", id);
                s.addProperty("time", System.currentTimeMillis());
                Store.insert("meeting_subscriptions", "id", s);
            }
            return null;
        });
    }

    private static JsonObject meeting(long id) {
        JsonObject m = Store.first("meetings", "meetingId", id);
        if (m == null) {
            throw ApiError.refused("该会议不存在");
        }
        return m;
    }

    /** A meeting as the list's MedicineMeetingData reads it. */
    private static JsonObject meetingItem(JsonObject m) {
        long id = m.get("meetingId").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("typeId", id);
        o.add("title", m.get("title"));
        o.add("coverpicUrl", m.get("coverpicUrl"));
        o.add("startTime", m.get("startTime"));
        o.add("endTime", m.get("endTime"));
        o.add("location", m.get("address"));
        o.addProperty("childNum", Store.count("meeting_reports", x -> Store.matches(x, "meetingId", id)));
        o.addProperty("routerUrl", rk("/app/meetingDetail", "{\"typeId\":" + id + "}"));
        o.addProperty("routerUrlAnchor", rk("/app/meetingDetail", "{\"typeId\":" + id + ",\"anchor\":true}"));
        return o;
    }

    // ---- helpers ----

    /** BaseBean/ListData paged by the offset {@code start} and {@code limit} (20 when absent). */
    private static JsonObject offsetPage(Request req, List<JsonObject> all,
            java.util.function.Function<JsonObject, JsonObject> item) {
        int start = (int) Math.max(0, req.num("start", 0));
        int limit = (int) Math.max(1, req.num("limit", 20));
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + limit); i++) {
            list.add(item.apply(all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("isEnd", start + limit >= all.size());
        out.addProperty("index", Math.min(all.size(), start + limit));
        out.addProperty("time", System.currentTimeMillis());
        return out;
    }

    /** A route with its "rk" JSON argument, encoded as the app's RoutePaths.appendRkParam does. */
    private static String rk(String path, String json) {
        try {
            return path + "?rk=" + java.net.URLEncoder.encode(json, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
