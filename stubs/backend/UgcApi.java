package backend;

import static backend.Store.bool;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.textOrEmpty;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of UGC video, creator centre, messages, tasks, wallet, pay, share, push, links, web pages, AI.
 *
 * <p>Data ({@code data/<collection>.json}): {@code videos} (key {@code typeId}; {@code contributionId} the
 * manuscript, {@code uid} the creator, {@code subjectTagId} its topic, {@code status} 1 shown, 3 rejected, -1
 * deleted), {@code video_tags} (the topics, {@code tagId}), {@code messages} ({@code toUid}, {@code category}
 * interact|letter|sys, {@code isRead}), {@code gold_rice_items} (exchange items unlocked by sign-in days),
 * {@code gold_rice_info}, {@code medals} (earned by a rule: sign-in days, videos, points), {@code coupons} (the
 * coupon kinds) and {@code user_coupons} (a coupon held by a user), {@code incomes}, {@code yibi_records}.
 * Written at run time: {@code video_praises}, {@code sign_ins}, {@code gold_rice_exchanges}, {@code orders} (stay
 * unpaid: only a test marks one paid), {@code push_tokens}. Read from the other parts: {@code users} (points,
 * goldPoints), {@code follows} (uid, kind author, targetId), {@code comments} (type 6 on a video), {@code articles}
 * (written by a user: authorUid, contributionId), {@code courses}, {@code subjects}, {@code course_purchases},
 * {@code uploads} (the published video's file).
 */
final class UgcApi {
    /** Comment type of a UGC video (the content part's comments). */
    private static final int UGC_VIDEO = 6;
    /** Manuscript type and statuses (ManuscriptStatus). */
    private static final int TYPE_VIDEO = 10;
    private static final int SHOWN = 1;
    private static final int REJECTED = 3;
    private static final int DELETED = -1;
    /** Message categories in the order of MailBean.type 1, 2, 3 and their titles. */
    private static final String[] CATEGORIES = {"interact", "letter", "sys"};
    private static final String[] CATEGORY_TITLES = {"互动消息", "私信", "系统通知"};
    /** Points of one daily sign-in. */
    private static final int SIGN_IN_POINTS = 5;
    /** Points worth one gold rice (QueryBalanceData.worthGoldPoints). */
    private static final int POINTS_PER_GOLD = 100;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private UgcApi() {
    }

    static void register(Registry r) {
        registerVideos(r);
        registerCreators(r);
        registerMessages(r);
        registerPoints(r);
        registerWallet(r);
        registerPay(r);
        registerDevice(r);
    }

    // =====================================================================================================
    // UGC video: publish, watch, topics and likes
    // =====================================================================================================

    private static void registerVideos(Registry r) {
        r.on("/ysz-content/tag/queryTagList", req -> req.page(Store.all("video_tags")));
        r.on("/ysz-content/contribution/video", UgcApi::publish);
        r.on("/ysz-content/contribution/info", req -> {
            JsonObject user = req.user();
            JsonObject v = Store.first("videos", "typeId", req.num("typeId", -1));
            if (v == null || num(v, "uid") != num(user, "uid")) {
                throw ApiError.refused("稿件不存在");
            }
            JsonObject video = new JsonObject();
            for (String f : new String[] {"contentCoverImgUrl", "coverImgUrl", "videoUrl", "videoName"}) {
                video.addProperty(f, textOrEmpty(v, f));
            }
            video.addProperty("duration", num(v, "duration"));
            video.addProperty("fileSize", num(v, "fileSize"));
            video.addProperty("screenType", bool(v, "screenType"));
            video.addProperty("contributionId", num(v, "contributionId"));
            JsonObject out = new JsonObject();
            out.addProperty("status", num(v, "status"));
            out.addProperty("reason", textOrEmpty(v, "reason"));
            out.addProperty("title", textOrEmpty(v, "title"));
            JsonObject tag = Store.first("video_tags", "tagId", num(v, "subjectTagId"));
            if (tag != null) {
                out.addProperty("subjectTagId", num(tag, "tagId"));
                out.addProperty("subjectTagName", textOrEmpty(tag, "tagName"));
            }
            out.add("contributionFlowDO", video);
            return out;
        });
        // the manuscript of a video is deleted here; an article's goes on to the content part's handler
        Handler articles = r.find("/ysz-content/contribution/delete");
        r.on("/ysz-content/contribution/delete", req -> {
            JsonObject v = Store.first("videos", "contributionId", req.num("id", -1));
            if (v == null && articles != null) {
                return articles.handle(req);
            }
            if (v == null || num(v, "status") == DELETED) {
                throw ApiError.refused("稿件不存在或已删除");
            }
            if (num(v, "uid") != req.uid()) {
                throw ApiError.refused("只能删除自己发布的内容");
            }
            Store.update("videos", "typeId", num(v, "typeId"), x -> x.addProperty("status", DELETED));
            return null;
        });
        r.on("/ysz-content/contribution/video/detail", req -> {
            JsonObject viewer = req.userOrNull();
            JsonObject v = Store.first("videos", "typeId", req.num("typeId", -1));
            if (v == null || num(v, "status") == DELETED) {
                throw ApiError.refused("视频已被作者删除");
            }
            if (num(v, "status") != SHOWN && (viewer == null || num(viewer, "uid") != num(v, "uid"))) {
                throw ApiError.refused("视频审核中");
            }
            return videoCard(v, viewer);
        });
        r.on("/ysz-content/contribution/video/getContext", UgcApi::videoContext);
        r.on("/ysz-content/tag/queryUgcFeedList", req -> {
            JsonObject viewer = req.userOrNull();
            long tagId = req.num("tagId", -1);
            List<JsonObject> shown = Store.where("videos", v -> num(v, "status") == SHOWN
                    && (tagId <= 0 || num(v, "subjectTagId") == tagId));
            if (req.num("sortType", 1) == 2) {
                // a topic's ranking: most liked first
                shown.sort(Comparator.comparingLong((JsonObject v) -> praiseCount(num(v, "typeId"))).reversed()
                        .thenComparing(Comparator.comparingLong((JsonObject v) -> num(v, "publishTime")).reversed()));
            } else {
                shown.sort(Comparator.comparingLong((JsonObject v) -> num(v, "publishTime")).reversed());
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject v : shown) {
                cards.add(videoCard(v, viewer));
            }
            return req.page(cards);
        });
        r.on("/ysz-content/contribution/video/sup", UgcApi::praise);
        r.on("/ysz-content/contribution/video/addPv", req -> count(req, "pv"));
        r.on("/ysz-content/contribution/video/addComplete", req -> count(req, "completes"));
    }

    /** A new video, or a re-edited one ({@code typeId}/{@code id} of the user's own): its file must be uploaded. */
    private static Object publish(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        String title = req.str("title") == null ? "" : req.str("title").trim();
        if (title.isEmpty()) {
            throw ApiError.refused("请输入标题");
        }
        String videoUrl = req.str("videoUrl");
        String key = videoUrl == null ? "" : videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        JsonObject file = key.isEmpty() ? null : Store.first("uploads", "key", key);
        JsonObject old = req.num("typeId", 0) > 0 ? Store.first("videos", "typeId", req.num("typeId", 0))
                : req.num("id", 0) > 0 ? Store.first("videos", "contributionId", req.num("id", 0)) : null;
        boolean sameFile = old != null && textOrEmpty(old, "videoUrl").equals(videoUrl);
        if (file == null && !sameFile) {
            throw ApiError.refused("视频文件未上传完成，请重新发布");
        }
        long tagId = req.num("subjectTagId", 0);
        if (tagId > 0 && Store.first("video_tags", "tagId", tagId) == null) {
            throw ApiError.refused("话题不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("uid", uid);
        v.addProperty("title", title);
        v.addProperty("videoUrl", videoUrl);
        v.addProperty("contentCoverImgUrl", req.str("contentImgUrl"));
        v.addProperty("coverImgUrl", req.str("coverImgUrl"));
        v.addProperty("duration", req.num("duration", 0));
        v.addProperty("fileSize", file != null ? num(file, "size") : req.num("fileSize", 0));
        v.addProperty("screenType", "true".equals(req.str("screenType")));
        v.addProperty("videoName", req.str("videoName"));
        v.addProperty("subjectTagId", tagId);
        v.addProperty("publishTime", System.currentTimeMillis());
        v.addProperty("status", SHOWN);
        if (old != null) {
            if (num(old, "uid") != uid || num(old, "status") == DELETED) {
                throw ApiError.refused("稿件不存在或已删除");
            }
            Store.update("videos", "typeId", num(old, "typeId"), x -> {
                for (String f : v.keySet()) {
                    x.add(f, v.get(f));
                }
                x.remove("reason");
            });
            return null;
        }
        long contributionId = 0;
        for (JsonObject x : Store.all("videos")) {
            contributionId = Math.max(contributionId, num(x, "contributionId"));
        }
        v.addProperty("contributionId", contributionId + 1);
        v.addProperty("pv", 0);
        v.addProperty("completes", 0);
        Store.insert("videos", "typeId", v);
        return null;
    }

    /** The videos before ({@code leftDetail}) and after ({@code rightDetail}) a publish time, by creator when given. */
    private static Object videoContext(Request req) {
        JsonObject viewer = req.userOrNull();
        long time = req.num("publishTime", 0);
        long author = req.num("authorUid", -1);
        boolean own = viewer != null && num(viewer, "uid") == author;
        List<JsonObject> all = Store.where("videos", v -> (author < 0 || num(v, "uid") == author)
                && (num(v, "status") == SHOWN || own && num(v, "status") != DELETED));
        all.sort(Comparator.comparingLong((JsonObject v) -> num(v, "publishTime")).reversed());
        JsonArray left = new JsonArray();
        JsonArray right = new JsonArray();
        for (JsonObject v : all) {
            long t = num(v, "publishTime");
            if (req.num("isLeft", 0) == 1 && t > time) {
                left.add(videoCard(v, viewer));
            } else if (req.num("isRight", 0) == 1 && t < time && right.size() < 10) {
                right.add(videoCard(v, viewer));
            }
        }
        // the nearest newer ones, nearest first
        JsonArray nearLeft = new JsonArray();
        for (int i = left.size() - 1; i >= 0 && nearLeft.size() < 10; i--) {
            nearLeft.add(left.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("leftDetail", nearLeft);
        out.add("rightDetail", right);
        return out;
    }

    /** Likes or unlikes a video once per user; a new like tells the creator (an interaction message). */
    private static Object praise(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long typeId = req.num("typeId", -1);
        JsonObject v = Store.first("videos", "typeId", typeId);
        if (v == null || num(v, "status") != SHOWN) {
            throw ApiError.refused("视频已被作者删除");
        }
        Predicate<JsonObject> mine = p -> num(p, "uid") == uid && num(p, "typeId") == typeId;
        boolean on = "true".equals(req.str("isSup")) || "1".equals(req.str("isSup"));
        if (!on) {
            Store.delete("video_praises", mine);
        } else if (Store.count("video_praises", mine) == 0) {
            JsonObject p = new JsonObject();
            p.addProperty("uid", uid);
            p.addProperty("typeId", typeId);
            p.addProperty("time", System.currentTimeMillis());
            Store.insert("video_praises", "id", p);
            long author = num(v, "uid");
            if (author != uid) {
                JsonObject m = new JsonObject();
                m.addProperty("toUid", author);
                m.addProperty("fromUid", uid);
                m.addProperty("category", "interact");
                m.addProperty("title", textOrEmpty(user, "nickName") + " 赞了你的视频");
                m.addProperty("content", textOrEmpty(v, "title"));
                m.addProperty("pic", textOrEmpty(v, "contentCoverImgUrl"));
                m.addProperty("routerUrl", "/app/ugcVideoDetail?rk={\"typeId\":" + typeId + "}");
                m.addProperty("isRead", false);
                m.addProperty("createTime", System.currentTimeMillis());
                Store.insert("messages", "id", m);
                Sockets.sendToUser(author, Sockets.unreadCounts(author).toString());
            }
        }
        return null;
    }

    /** A play or a play to the end, counted on the video. */
    private static Object count(Request req, String field) {
        long typeId = req.num("typeId", -1);
        if (Store.update("videos", "typeId", typeId, v -> v.addProperty(field, num(v, field) + 1)) == null) {
            throw ApiError.refused("视频已被作者删除");
        }
        return null;
    }

    private static long praiseCount(long typeId) {
        return Store.count("video_praises", p -> num(p, "typeId") == typeId);
    }

    /** A video as the pager and the lists read it (UgcVideoDetailData), its counts from the store. */
    private static JsonObject videoCard(JsonObject v, JsonObject viewer) {
        long typeId = num(v, "typeId");
        long author = num(v, "uid");
        long me = viewer == null ? -1 : num(viewer, "uid");
        JsonObject creator = Store.first("users", "uid", author);
        JsonObject out = new JsonObject();
        out.addProperty("typeId", typeId);
        out.addProperty("id", num(v, "contributionId"));
        out.addProperty("uid", author);
        out.addProperty("ugcAuditStatus", num(v, "status"));
        out.addProperty("nickName", creator == null ? "" : textOrEmpty(creator, "nickName"));
        out.addProperty("headUrl", creator == null ? "" : textOrEmpty(creator, "headUrl"));
        out.addProperty("authFlag", creator == null ? 0 : num(creator, "authFlag"));
        for (String f : new String[] {"title", "videoUrl", "contentCoverImgUrl", "coverImgUrl"}) {
            out.addProperty(f, textOrEmpty(v, f));
        }
        out.addProperty("screenType", bool(v, "screenType"));
        out.addProperty("publishTime", num(v, "publishTime"));
        out.addProperty("duration", num(v, "duration"));
        out.addProperty("isFocus", follows(me, author) ? 1 : 0);
        out.addProperty("praiseCount", praiseCount(typeId));
        out.addProperty("isPraise", Store.count("video_praises", p -> num(p, "uid") == me && num(p, "typeId") == typeId) > 0 ? 1 : 0);
        out.addProperty("commentCount", Store.count("comments", c -> num(c, "type") == UGC_VIDEO && num(c, "typeId") == typeId
                && !bool(c, "deleted")));
        out.addProperty("statShare", Store.count("share_records", s -> num(s, "type") == TYPE_VIDEO && num(s, "typeId") == typeId));
        out.addProperty("statGiveRewardTotalPoints", 0);
        out.addProperty("shareUrl", "");
        out.addProperty("brief", textOrEmpty(v, "title"));
        JsonObject tag = Store.first("video_tags", "tagId", num(v, "subjectTagId"));
        if (tag != null) {
            long tagId = num(tag, "tagId");
            out.addProperty("subjectTagId", tagId);
            out.addProperty("subjectTagName", textOrEmpty(tag, "tagName"));
            long pv = 0;
            for (JsonObject x : Store.where("videos", x -> num(x, "subjectTagId") == tagId && num(x, "status") == SHOWN)) {
                pv += num(x, "pv");
            }
            out.addProperty("subjectTagPv", pv);
            out.addProperty("tagRouteUrl", "/app/videoTheme?rk={\"typeId\":" + tagId + "}");
        }
        return out;
    }

    // =====================================================================================================
    // creator centre and fans
    // =====================================================================================================

    private static void registerCreators(Registry r) {
        r.on("/ysz-content/ugcTopic/app/getTopicInfo", req -> {
            JsonObject viewer = req.userOrNull();
            long uid = req.num("uid", -1);
            JsonObject creator = Store.first("users", "uid", uid);
            if (creator == null) {
                throw ApiError.refused("该用户不存在");
            }
            long me = viewer == null ? -1 : num(viewer, "uid");
            JsonObject out = new JsonObject();
            out.addProperty("authorName", textOrEmpty(creator, "nickName"));
            out.addProperty("authorHeadUrl", textOrEmpty(creator, "headUrl"));
            String hospital = textOrEmpty(creator, "hospital");
            out.addProperty("authInfo", hospital.isEmpty() ? textOrEmpty(creator, "school") : hospital + " " + textOrEmpty(creator, "department"));
            out.addProperty("fansNum", Store.count("follows", f -> isAuthorFollow(f) && num(f, "targetId") == uid));
            out.addProperty("focusNum", Store.count("follows", f -> isAuthorFollow(f) && num(f, "uid") == uid));
            out.addProperty("focusStatus", focusStatus(me, uid));
            out.addProperty("isAuthor", me == uid);
            JsonObject share = new JsonObject();
            share.addProperty("title", textOrEmpty(creator, "nickName") + "的创作主页");
            share.addProperty("describe", "来看看" + textOrEmpty(creator, "nickName") + "发布的医学视频和文章");
            share.addProperty("imgUrl", textOrEmpty(creator, "headUrl"));
            share.addProperty("linkUrl", "https://web.portal.example/creator.html?uid=" + uid);
            out.add("shareInfo", share);
            return out;
        });
        r.on("/ysz-content/ugcTopic/getContentList", req -> {
            JsonObject viewer = req.userOrNull();
            long author = req.num("authorUid", -1);
            boolean own = viewer != null && num(viewer, "uid") == author;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject v : Store.where("videos", v -> num(v, "uid") == author && num(v, "status") != DELETED
                    && (own || num(v, "status") == SHOWN))) {
                items.add(videoItem(v));
            }
            for (JsonObject a : Store.where("articles", a -> num(a, "authorUid") == author && num(a, "contributionId") > 0)) {
                items.add(articleItem(a));
            }
            items.sort(Comparator.comparingLong((JsonObject x) -> num(x, "publishTime")).reversed());
            return req.page(items);
        });
        r.on("/ysz-content/ugcTopic/queryUgcUserList", req -> {
            JsonObject viewer = req.userOrNull();
            long me = viewer == null ? -1 : num(viewer, "uid");
            long author = req.num("authorUid", -1);
            // type 1: the creator's fans; 2: the creators the creator follows (FansAttentionFragment)
            boolean fans = req.num("type", 1) == 1;
            List<JsonObject> follows = Store.where("follows", f -> isAuthorFollow(f)
                    && num(f, fans ? "targetId" : "uid") == author);
            follows.sort(Comparator.comparingLong((JsonObject f) -> num(f, "time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : follows) {
                JsonObject u = Store.first("users", "uid", num(f, fans ? "uid" : "targetId"));
                if (u == null) {
                    continue;
                }
                long uid = num(u, "uid");
                JsonObject x = new JsonObject();
                x.addProperty("uid", uid);
                x.addProperty("nickname", textOrEmpty(u, "nickName"));
                x.addProperty("headUrl", textOrEmpty(u, "headUrl"));
                x.addProperty("hospital", textOrEmpty(u, "hospital").isEmpty() ? textOrEmpty(u, "school") : textOrEmpty(u, "hospital"));
                x.addProperty("focusStatus", focusStatus(me, uid));
                x.addProperty("routerUrl", "/app/creatUserCenter?rk={\"uid\":" + uid + "}");
                out.add(x);
            }
            return req.page(out);
        });
    }

    private static JsonObject videoItem(JsonObject v) {
        long typeId = num(v, "typeId");
        JsonObject x = new JsonObject();
        x.addProperty("type", TYPE_VIDEO);
        x.addProperty("typeId", typeId);
        x.addProperty("contributionId", num(v, "contributionId"));
        x.addProperty("uid", num(v, "uid"));
        x.addProperty("title", textOrEmpty(v, "title"));
        x.addProperty("status", num(v, "status"));
        x.addProperty("rejectReason", textOrEmpty(v, "reason"));
        x.addProperty("publishTime", num(v, "publishTime"));
        x.addProperty("screenType", bool(v, "screenType") ? "1" : "0");
        JsonArray pics = new JsonArray();
        String cover = textOrEmpty(v, "coverImgUrl").isEmpty() ? textOrEmpty(v, "contentCoverImgUrl") : textOrEmpty(v, "coverImgUrl");
        if (!cover.isEmpty()) {
            pics.add(cover);
        }
        x.add("multipleMinpicUrl", pics);
        x.addProperty("statPv", num(v, "pv"));
        x.addProperty("statShare", Store.count("share_records", s -> num(s, "type") == TYPE_VIDEO && num(s, "typeId") == typeId));
        x.addProperty("statCommentCount", Store.count("comments", c -> num(c, "type") == UGC_VIDEO && num(c, "typeId") == typeId
                && !bool(c, "deleted")));
        x.addProperty("routerUrl", num(v, "status") == SHOWN
                ? "/app/ugcVideoDetail?rk={\"typeId\":" + typeId + ",\"isFromCreatorCenter\":true}"
                : "/app/ugcVideoPublish?rk={\"typeId\":" + typeId + "}");
        return x;
    }

    private static JsonObject articleItem(JsonObject a) {
        long articleId = num(a, "articleId");
        JsonObject x = new JsonObject();
        x.addProperty("type", 1);
        x.addProperty("typeId", articleId);
        x.addProperty("contributionId", num(a, "contributionId"));
        x.addProperty("uid", num(a, "authorUid"));
        x.addProperty("title", textOrEmpty(a, "title"));
        x.addProperty("status", SHOWN);
        x.addProperty("publishTime", num(a, "onlineDate"));
        JsonArray pics = new JsonArray();
        if (!textOrEmpty(a, "minpicUrl").isEmpty()) {
            pics.add(textOrEmpty(a, "minpicUrl"));
        }
        x.add("multipleMinpicUrl", pics);
        x.addProperty("statPv", num(a, "pvNum"));
        x.addProperty("statShare", num(a, "shareNum"));
        x.addProperty("statCommentCount", Store.count("comments", c -> num(c, "type") == 1 && num(c, "typeId") == articleId
                && !bool(c, "deleted")));
        x.addProperty("routerUrl", "/app/articleDetail?rk={\"typeId\":" + articleId + "}");
        return x;
    }

    private static boolean isAuthorFollow(JsonObject f) {
        return "author".equals(textOrEmpty(f, "kind"));
    }

    private static boolean follows(long uid, long target) {
        return uid > 0 && Store.count("follows", f -> isAuthorFollow(f) && num(f, "uid") == uid && num(f, "targetId") == target) > 0;
    }

    /** 0 not followed, 1 followed, 2 following each other. */
    private static int focusStatus(long me, long uid) {
        if (!follows(me, uid)) {
            return 0;
        }
        return follows(uid, me) ? 2 : 1;
    }

    // =====================================================================================================
    // messages: the Dart message page lists them; the main socket carries the unread counts
    // =====================================================================================================

    private static void registerMessages(Registry r) {
        r.on("/gw/user/getMessageList", req -> {
            long uid = req.uid();
            int type = (int) req.num("type", 0);
            if (type < 1 || type > CATEGORIES.length) {
                // the inbox: one row per category with its unread count and newest message
                List<JsonObject> rows = new ArrayList<>();
                for (int i = 0; i < CATEGORIES.length; i++) {
                    String category = CATEGORIES[i];
                    List<JsonObject> mine = mine(uid, category);
                    JsonObject row = new JsonObject();
                    row.addProperty("type", i + 1);
                    row.addProperty("userId", uid);
                    row.addProperty("title", CATEGORY_TITLES[i]);
                    row.addProperty("num", mine.stream().filter(m -> !bool(m, "isRead")).count());
                    row.addProperty("brief", mine.isEmpty() ? "" : textOrEmpty(mine.get(0), "title"));
                    row.addProperty("date", mine.isEmpty() ? 0 : num(mine.get(0), "createTime"));
                    row.addProperty("iconUrl", "");
                    row.addProperty("pic", "");
                    rows.add(row);
                }
                return req.listData(rows);
            }
            // one category, newest first: the page shown is read
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(uid, CATEGORIES[type - 1])) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("id", num(m, "id"));
                row.addProperty("userId", num(m, "fromUid"));
                row.addProperty("title", textOrEmpty(m, "title"));
                row.addProperty("brief", textOrEmpty(m, "content"));
                row.addProperty("pic", textOrEmpty(m, "pic"));
                row.addProperty("iconUrl", "");
                row.addProperty("date", num(m, "createTime"));
                row.addProperty("num", bool(m, "isRead") ? 0 : 1);
                row.addProperty("routerUrl", textOrEmpty(m, "routerUrl"));
                rows.add(row);
            }
            JsonObject page = req.listData(rows);
            int read = 0;
            for (JsonElement e : page.getAsJsonArray("list")) {
                long id = num(e.getAsJsonObject(), "id");
                if (num(e.getAsJsonObject(), "num") > 0) {
                    Store.update("messages", "id", id, m -> m.addProperty("isRead", true));
                    read++;
                }
            }
            if (read > 0) {
                Sockets.sendToUser(uid, Sockets.unreadCounts(uid).toString());
            }
            return page;
        });
    }

    private static List<JsonObject> mine(long uid, String category) {
        List<JsonObject> list = Store.where("messages", m -> num(m, "toUid") == uid && category.equals(textOrEmpty(m, "category")));
        list.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed());
        return list;
    }

    // =====================================================================================================
    // points (Yimi) and gold rice, daily sign-in, medals
    // =====================================================================================================

    private static void registerPoints(Registry r) {
        r.on("/ysz-user/user/queryUserBalance", req -> {
            JsonObject user = req.user();
            boolean gold = "GOLD_POINTS".equals(req.str("queryType"));
            double points = gold ? dbl(user, "goldPoints") : num(user, "points");
            JsonObject out = new JsonObject();
            out.addProperty("points", points);
            out.addProperty("worthGoldPoints", gold ? points : Math.floor(points / POINTS_PER_GOLD));
            return out;
        });
        r.on("/ysz-user/signon/userSignonReset", req -> {
            long uid = req.uid();
            long today = LocalDate.now(ZONE).toEpochDay();
            if (Store.count("sign_ins", s -> num(s, "uid") == uid && num(s, "day") == today) > 0) {
                throw ApiError.refused("今天已经签到过了");
            }
            JsonObject s = new JsonObject();
            s.addProperty("uid", uid);
            s.addProperty("day", today);
            s.addProperty("points", SIGN_IN_POINTS);
            s.addProperty("time", System.currentTimeMillis());
            Store.insert("sign_ins", "id", s);
            Store.update("users", "uid", uid, u -> u.addProperty("points", num(u, "points") + SIGN_IN_POINTS));
            return signedToday(uid);
        });
        r.on("/ysz-user/signon/goldRiceExchangeList", req -> {
            long uid = req.uid();
            long days = Store.count("sign_ins", s -> num(s, "uid") == uid);
            JsonArray items = new JsonArray();
            for (JsonObject item : Store.all("gold_rice_items")) {
                JsonObject x = new JsonObject();
                long unlockId = num(item, "unlockId");
                x.addProperty("unlockId", unlockId);
                x.addProperty("goldPoints", dbl(item, "goldPoints"));
                x.addProperty("takesPoints", num(item, "takesPoints"));
                x.addProperty("state", exchanged(uid, unlockId) ? 2 : days >= num(item, "signDays") ? 1 : 0);
                items.add(x);
            }
            JsonObject out = new JsonObject();
            out.add("completeSignIn", signedToday(uid));
            out.add("items", items);
            return out;
        });
        r.on("/ysz-user/signon/exchangeGoldRiceInfo", req -> {
            long uid = req.uid();
            JsonObject info = Store.all("gold_rice_info").stream().findFirst().orElse(new JsonObject());
            info.addProperty("showWindow", Store.count("gold_rice_exchanges", x -> num(x, "uid") == uid) == 0);
            return info;
        });
        r.on("/ysz-user/signon/exchangeGoldRice", req -> {
            JsonObject user = req.user();
            long uid = num(user, "uid");
            JsonObject item = Store.first("gold_rice_items", "unlockId", req.num("unlockId", -1));
            if (item == null) {
                throw ApiError.refused("兑换项不存在");
            }
            long unlockId = num(item, "unlockId");
            if (exchanged(uid, unlockId)) {
                throw ApiError.refused("已兑换过了");
            }
            if (Store.count("sign_ins", s -> num(s, "uid") == uid) < num(item, "signDays")) {
                throw ApiError.refused("累计签到" + num(item, "signDays") + "天后解锁");
            }
            long takes = num(item, "takesPoints");
            if (num(user, "points") < takes) {
                throw ApiError.refused("易米不足，当前仅有 " + num(user, "points") + " 易米");
            }
            Store.update("users", "uid", uid, u -> {
                u.addProperty("points", num(u, "points") - takes);
                u.addProperty("goldPoints", dbl(u, "goldPoints") + dbl(item, "goldPoints"));
            });
            JsonObject x = new JsonObject();
            x.addProperty("uid", uid);
            x.addProperty("unlockId", unlockId);
            x.addProperty("time", System.currentTimeMillis());
            Store.insert("gold_rice_exchanges", "id", x);
            return null;
        });
        r.on("/gw/user/getMedalList", req -> {
            JsonObject user = req.user();
            List<JsonObject> earned = new ArrayList<>();
            for (JsonObject m : Store.all("medals")) {
                if (progress(user, textOrEmpty(m, "rule")) >= num(m, "threshold")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("name", textOrEmpty(m, "name"));
                    x.addProperty("brief", textOrEmpty(m, "brief"));
                    x.addProperty("picUrl", textOrEmpty(m, "picUrl"));
                    x.addProperty("type", 0);
                    earned.add(x);
                }
            }
            return req.listData(earned);
        });
    }

    /** The sign-in of today (MemberState / SignSuccessData), or JSON null when the user has not signed in today. */
    private static JsonElement signedToday(long uid) {
        long today = LocalDate.now(ZONE).toEpochDay();
        JsonObject s = Store.where("sign_ins", x -> num(x, "uid") == uid && num(x, "day") == today).stream().findFirst().orElse(null);
        if (s == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        JsonObject button = new JsonObject();
        button.addProperty("content", "去兑换积米");
        button.addProperty("routerUrl", "/app/exchangeKimmy");
        JsonObject out = new JsonObject();
        out.addProperty("points", num(s, "points"));
        out.addProperty("firstUseNewVersion", false);
        out.add("buttonData", button);
        return out;
    }

    private static boolean exchanged(long uid, long unlockId) {
        return Store.count("gold_rice_exchanges", x -> num(x, "uid") == uid && num(x, "unlockId") == unlockId) > 0;
    }

    /** How far a user is on a medal's rule: sign-in days, shown videos, or points. */
    private static long progress(JsonObject user, String rule) {
        long uid = num(user, "uid");
        switch (rule) {
            case "signDays":
                return Store.count("sign_ins", s -> num(s, "uid") == uid);
            case "videos":
                return Store.count("videos", v -> num(v, "uid") == uid && num(v, "status") == SHOWN);
            case "points":
                return num(user, "points");
            default:
                return 0;
        }
    }

    // =====================================================================================================
    // wallet, coupons, income
    // =====================================================================================================

    private static void registerWallet(Registry r) {
        r.on("/ysz-user/getUserWalletInfo", req -> {
            long uid = req.uid();
            long yibi = yibi(uid);
            JsonObject out = new JsonObject();
            out.addProperty("couponNum", userCoupons(uid, 0).size());
            out.addProperty("payMoney", Store.where("orders", o -> num(o, "uid") == uid && bool(o, "paid")).stream()
                    .mapToLong(o -> num(o, "payFee")).sum());
            out.addProperty("totalMoney", Store.where("incomes", i -> num(i, "uid") == uid).stream()
                    .mapToLong(i -> num(i, "money")).sum());
            out.addProperty("showYb", Store.count("yibi_records", y -> num(y, "uid") == uid) > 0);
            out.addProperty("ymMoney", yibi);
            return out;
        });
        r.on("/ysz-user/getUserCouponTotal", req -> {
            long uid = req.uid();
            JsonObject out = new JsonObject();
            out.addProperty("unUsed", userCoupons(uid, 0).size());
            out.addProperty("used", userCoupons(uid, 1).size());
            out.addProperty("expired", userCoupons(uid, 2).size());
            return out;
        });
        r.on("/ysz-user/coupon/transfer/userCoupon/page", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject held : userCoupons(req.uid(), (int) req.num("status", 0))) {
                out.add(couponBean(held));
            }
            return req.page(out);
        });
        r.on("/ysz-live/studio/coupon/list", req -> {
            long uid = req.uid();
            JsonObject goods = goods((int) req.num("payType", -1), req.num("typeId", -1));
            long best = bestCoupon(uid, goods);
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            for (JsonObject held : userCoupons(uid, 0)) {
                JsonObject c = Store.first("coupons", "couponId", num(held, "couponId"));
                boolean ok = usable(c, goods);
                JsonObject x = new JsonObject();
                x.addProperty("couponId", num(held, "id"));
                x.addProperty("couponName", textOrEmpty(c, "name"));
                x.addProperty("startTime", num(c, "startTime") / 1000);
                x.addProperty("endTime", num(c, "endTime") / 1000);
                x.addProperty("isUsable", ok);
                x.addProperty("isSelect", num(held, "id") == best);
                (ok ? usable : unusable).add(x);
            }
            JsonObject out = new JsonObject();
            out.add("usableList", usable);
            out.add("unusableList", unusable);
            return out;
        });
        r.on("/ysz-user/record/recharge", req -> {
            long uid = req.uid();
            List<JsonObject> records = Store.where("yibi_records", y -> num(y, "uid") == uid);
            records.sort(Comparator.comparingLong((JsonObject y) -> num(y, "payTime")).reversed());
            JsonObject out = req.page(records);
            out.addProperty("account", yibi(uid));
            return out;
        });
    }

    private static long yibi(long uid) {
        return Store.where("yibi_records", y -> num(y, "uid") == uid).stream().mapToLong(y -> num(y, "patAmount")).sum();
    }

    /** The user's coupons of a status: 0 unused, 1 used, 2 expired (CouponListFragment's tabs). */
    private static List<JsonObject> userCoupons(long uid, int status) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = Store.where("user_coupons", h -> {
            if (num(h, "uid") != uid) {
                return false;
            }
            JsonObject c = Store.first("coupons", "couponId", num(h, "couponId"));
            if (c == null) {
                return false;
            }
            int s = num(h, "usedTime") > 0 ? 1 : num(c, "endTime") < now ? 2 : 0;
            return s == status;
        });
        out.sort(Comparator.comparingLong((JsonObject h) -> num(Store.first("coupons", "couponId", num(h, "couponId")), "endTime")));
        return out;
    }

    /** A held coupon as the coupon lists read it (CouponBean / MyCouponListInfo), its times in seconds as they format them. */
    private static JsonObject couponBean(JsonObject held) {
        JsonObject c = Store.first("coupons", "couponId", num(held, "couponId"));
        JsonObject x = new JsonObject();
        x.addProperty("id", num(held, "id"));
        x.addProperty("couponId", num(c, "couponId"));
        for (String f : new String[] {"name", "instructions", "routerUrl"}) {
            x.addProperty(f, textOrEmpty(c, f));
        }
        for (String f : new String[] {"type", "discountType", "discount", "fullSub", "relationType"}) {
            x.addProperty(f, num(c, f));
        }
        x.addProperty("startTime", num(c, "startTime") / 1000);
        x.addProperty("endTime", num(c, "endTime") / 1000);
        x.addProperty("expireTime", num(c, "endTime") / 1000);
        x.addProperty("usedTime", num(held, "usedTime") / 1000);
        return x;
    }

    // =====================================================================================================
    // pay: orders are kept and stay unpaid; only a test's own write marks one paid
    // =====================================================================================================

    private static void registerPay(Registry r) {
        r.on("/ysz-live/subject/paymentPreview", req -> {
            long uid = req.uid();
            JsonObject goods = buyable(uid, (int) req.num("payType", -1), req.num("typeId", -1));
            long couponId = bestCoupon(uid, goods);
            JsonObject out = new JsonObject();
            out.addProperty("title", textOrEmpty(goods, "title"));
            out.addProperty("fee", num(goods, "fee"));
            out.addProperty("costFee", num(goods, "costFee"));
            out.addProperty("couponId", couponId);
            out.addProperty("couponName", couponId == 0 ? "" : textOrEmpty(Store.first("coupons", "couponId",
                    num(Store.first("user_coupons", "id", couponId), "couponId")), "name"));
            out.addProperty("payFee", payFee(goods, couponId));
            out.addProperty("ymMoney", 0);
            out.addProperty("remind", "");
            return out;
        });
        r.on("/ysz-live/subject/getPayFee", req -> {
            long uid = req.uid();
            JsonObject goods = buyable(uid, (int) req.num("payType", -1), req.num("typeId", -1));
            long couponId = req.num("couponId", 0);
            if (couponId > 0 && !heldUsable(uid, couponId, goods)) {
                throw ApiError.refused("该优惠券不可用");
            }
            JsonObject out = new JsonObject();
            out.addProperty("payFee", payFee(goods, couponId));
            out.addProperty("remind", "");
            return out;
        });
        r.on("/ysz-live/subject/payment", req -> {
            long uid = req.uid();
            int payType = (int) req.num("payType", -1);
            JsonObject goods = buyable(uid, payType, req.num("typeId", -1));
            long couponId = req.num("couponId", 0);
            if (couponId > 0 && !heldUsable(uid, couponId, goods)) {
                throw new ApiError(401, "该优惠券已失效");
            }
            if (req.num("paymentMethod", 1) == 2) {
                throw ApiError.refused("易币支付暂不可用，请选择微信支付");
            }
            String nonce = Long.toHexString(System.nanoTime());
            JsonObject order = new JsonObject();
            order.addProperty("uid", uid);
            order.addProperty("payType", payType);
            order.addProperty("typeId", num(goods, "typeId"));
            order.addProperty("title", textOrEmpty(goods, "title"));
            order.addProperty("couponId", couponId);
            order.addProperty("fee", num(goods, "fee"));
            order.addProperty("payFee", payFee(goods, couponId));
            order.addProperty("paymentMethod", 1);
            order.addProperty("paid", false);
            order.addProperty("createTime", System.currentTimeMillis());
            order = Store.insert("orders", "orderId", order);
            long orderId = num(order, "orderId");
            String sign = Crypto.md5(orderId + ":" + uid + ":" + nonce);
            String prepayId = "wx" + nonce + orderId;
            Store.update("orders", "orderId", orderId, o -> {
                o.addProperty("sign", sign);
                o.addProperty("prepayid", prepayId);
            });
            JsonObject out = new JsonObject();
            out.addProperty("orderId", String.valueOf(orderId));
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", prepayId);
            out.addProperty("packageWrapp", "Sign=WXPay");
            out.addProperty("noncestr", nonce);
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", sign);
            out.addProperty("status", 0);
            return out;
        });
        r.on("/ysz-live/subject/checkPayStatus", req -> {
            JsonObject order = Store.first("orders", "sign", req.str("sign"));
            if (order == null) {
                throw ApiError.refused("订单不存在");
            }
            JsonObject user = req.userOrNull();
            if (user != null && num(user, "uid") != num(order, "uid")) {
                throw ApiError.refused("订单不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", bool(order, "paid") ? 1 : 0);
            out.addProperty("msgId", num(order, "orderId"));
            return out;
        });
    }

    /** What a pay type and id buy: a live subject (type 0) or a course; {@code fee}/{@code costFee} in fen. */
    private static JsonObject goods(int payType, long typeId) {
        JsonObject out = new JsonObject();
        if (payType == 0) {
            JsonObject s = Store.first("subjects", "subjectId", typeId);
            if (s == null) {
                return null;
            }
            out.addProperty("title", textOrEmpty(s, "subjectTitle"));
            out.addProperty("fee", num(s, "fee"));
            out.addProperty("costFee", num(s, "fee"));
            out.addProperty("couponIds", "");
        } else {
            JsonObject c = Store.first("courses", "typeId", typeId);
            if (c == null) {
                return null;
            }
            out.addProperty("title", textOrEmpty(c, "title"));
            out.addProperty("fee", num(c, "price"));
            out.addProperty("costFee", Math.max(num(c, "costPrice"), num(c, "price")));
            out.add("couponIds", c.has("couponIds") ? c.get("couponIds") : new JsonArray());
        }
        out.addProperty("payType", payType);
        out.addProperty("typeId", typeId);
        return out;
    }

    /** The goods, refused when they are gone, free or bought already. */
    private static JsonObject buyable(long uid, int payType, long typeId) {
        JsonObject goods = goods(payType, typeId);
        if (goods == null) {
            throw ApiError.refused("商品不存在或已下架");
        }
        if (num(goods, "fee") <= 0) {
            throw ApiError.refused("该内容免费，无需购买");
        }
        boolean bought = Store.count("orders", o -> num(o, "uid") == uid && num(o, "payType") == payType
                && num(o, "typeId") == typeId && bool(o, "paid")) > 0
                || payType != 0 && Store.count("course_purchases", p -> num(p, "uid") == uid && num(p, "typeId") == typeId
                && bool(p, "paid")) > 0;
        if (bought) {
            throw ApiError.refused("您已购买过该内容");
        }
        return goods;
    }

    /** Whether a coupon kind applies to the goods: within its time, tied to them, and its threshold reached. */
    private static boolean usable(JsonObject c, JsonObject goods) {
        if (c == null || goods == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (num(c, "startTime") > now || num(c, "endTime") < now) {
            return false;
        }
        boolean tied = false;
        JsonElement ids = goods.get("couponIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                tied |= id.getAsLong() == num(c, "couponId");
            }
        }
        return tied && (num(c, "discountType") != 1 || num(goods, "fee") >= num(c, "fullSub"));
    }

    private static boolean heldUsable(long uid, long heldId, JsonObject goods) {
        JsonObject held = Store.first("user_coupons", "id", heldId);
        return held != null && num(held, "uid") == uid && num(held, "usedTime") == 0
                && usable(Store.first("coupons", "couponId", num(held, "couponId")), goods);
    }

    /** The user's usable coupon that takes the most off (its user-coupon id), 0 when none. */
    private static long bestCoupon(long uid, JsonObject goods) {
        long best = 0;
        long bestFee = goods == null ? 0 : num(goods, "fee");
        for (JsonObject held : userCoupons(uid, 0)) {
            if (heldUsable(uid, num(held, "id"), goods) && payFee(goods, num(held, "id")) < bestFee) {
                best = num(held, "id");
                bestFee = payFee(goods, best);
            }
        }
        return best;
    }

    /** The price after a held coupon: discount types 1 (over a threshold) and 2 take off an amount, 3 a rate in hundredths of 折 (900 = 9折). */
    private static long payFee(JsonObject goods, long heldId) {
        long fee = num(goods, "fee");
        JsonObject held = heldId > 0 ? Store.first("user_coupons", "id", heldId) : null;
        JsonObject c = held == null ? null : Store.first("coupons", "couponId", num(held, "couponId"));
        if (c == null) {
            return fee;
        }
        long after = num(c, "discountType") == 3 ? fee * num(c, "discount") / 1000 : fee - num(c, "discount");
        return Math.max(0, after);
    }

    // =====================================================================================================
    // push token, the login check behind the floating ball
    // =====================================================================================================

    private static void registerDevice(Registry r) {
        r.on("/gw/app/reportApp", req -> {
            String token = req.str("deviceToken");
            if (token == null || token.isEmpty()) {
                throw ApiError.refused("deviceToken is empty");
            }
            JsonObject user = req.userOrNull();
            Store.delete("push_tokens", t -> token.equals(textOrEmpty(t, "deviceToken")));
            JsonObject t = new JsonObject();
            t.addProperty("uid", user == null ? 0 : num(user, "uid"));
            t.addProperty("deviceToken", token);
            t.addProperty("cid", req.str("cid"));
            t.addProperty("model", req.num("model", 0));
            t.addProperty("guid", req.common("guid"));
            t.addProperty("time", System.currentTimeMillis());
            Store.insert("push_tokens", "id", t);
            return null;
        });
        // the account switch (ServiceV2.checkDisableAccount, status 2 disabled); ListUtils.checkLoginAndRedirect reads
        // it as OrderStatus, whose "isPaid" sends a disabled account back to the login page
        r.on("/ysz-content/backgroundSwitch/permissionCheck", req -> {
            JsonObject user = req.userOrNull();
            boolean disabled = user != null && num(user, "accountStatus") == 2;
            JsonObject out = new JsonObject();
            out.addProperty("status", user == null ? 0 : disabled ? 2 : 1);
            out.addProperty("isPaid", disabled);
            return out;
        });
    }
}
