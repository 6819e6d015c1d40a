package backend;

import static backend.Store.array;
import static backend.Store.bool;
import static backend.Store.fileUrl;
import static backend.Store.num;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of articles, comments, likes and
 * complaints, channels, columns and follows, following authors and admire tips, search and its
 * hot words and collections.
 *
 * <p>Data ({@code data/<collection>.json}): {@code articles} (key {@code articleId}; {@code topicId} its column,
 * {@code categoryIds} its channels, {@code authorUid}/{@code contributionId} for an article written by a user),
 * {@code categories} (channels, {@code catid}), {@code columns} ({@code topicId}), {@code comments} ({@code commentId};
 * target {@code type}/{@code typeId}, replies carry {@code mainCommentId}), {@code comment_tags}, {@code banners},
 * {@code home_icons}, {@code hot_words}, {@code follows} ({@code uid}, {@code kind} column|author, {@code targetId}),
 * {@code praises}, {@code collections}, {@code rewards}. Written at run time: {@code complaints},
 * {@code read_rewards}, {@code category_visits}, {@code tumor_reads}, {@code mission_records}, {@code share_records},
 * {@code duration_reports}, {@code tag_clicks}, {@code votes}, {@code comment_reports}. Search also reads the collections of the other parts
 * ({@code courses}, {@code drugs}, {@code guides}, {@code formulas}, {@code subjects}, {@code videos}).
 */
final class ContentApi {
    /** Target types of comments, likes and collections as the app sends them (PraiseCommentBody, CommentArg). */
    static final int ARTICLE = 1;
    static final int COMMENT = 2;
    static final int UGC_VIDEO = 6;
    private static final String ANONYMOUS = "匿名用户";
    private static final long DAY_MS = 24L * 3600 * 1000;

    private ContentApi() {
    }

    static void register(Registry r) {
        // ---- articles ----
        r.on("/ysz-content/articles/getArticleInfo", ContentApi::articleInfo);
        r.on("/ysz-content/articles/getArticleContent", req -> {
            JsonObject a = Store.first("articles", "articleId", req.num("articleId", -1));
            if (a == null) {
                throw ApiError.refused("文章不存在或已下线");
            }
            JsonObject out = new JsonObject();
            out.addProperty("srcUrl", text(a, "srcUrl"));
            out.addProperty("content", html(a));
            out.addProperty("onlineDate", num(a, "onlineDate"));
            return out;
        });
        r.on("/ysz-content/articles/getRelatedArticleList", ContentApi::relatedArticles);
        r.on("/gw/user/readReward", ContentApi::readReward);
        r.on("/gw/article/doTumorTask", ContentApi::tumorTask);
        r.on("/ysz-content/v1/collect/collect", ContentApi::collect);
        r.on("/ysz-content/praise/praiseContent", ContentApi::praise);
        r.on("/ysz-content/articles/complaint", ContentApi::complaint);
        r.on("/ysz-content/contribution/delete", req -> {
            JsonObject user = req.user();
            JsonObject a = Store.first("articles", "contributionId", req.num("id", -1));
            if (a == null) {
                throw ApiError.refused("内容不存在或已删除");
            }
            if (num(a, "authorUid") != num(user, "uid")) {
                throw ApiError.refused("只能删除自己发布的内容");
            }
            long articleId = num(a, "articleId");
            Store.delete("articles", x -> Store.matches(x, "articleId", articleId));
            Store.delete("comments", c -> num(c, "type") == ARTICLE && num(c, "typeId") == articleId);
            return null;
        });
        r.on("/ysz-content/interactionComponent/queryDisplayingComponentByArticleId", ContentApi::voteComponent);
        r.on("/ysz-content/interactionComponent/saveUserInteractionOption", ContentApi::vote);

        // ---- admire ----
        r.on("/ysz-content/contribution/queryGiveRewardInfo", ContentApi::rewardInfo);
        r.on("/ysz-user/ugcReward/giveReward", ContentApi::giveReward);

        // ---- reading tasks of the article page ----
        r.on("/ysz-user/querySubBusinessMissionInfo", req -> mission(req, false));
        r.on("/ysz-user/doBusinessMission", req -> mission(req, true));
        r.on("/ysz-activity/international/mission/queryMissionInfo", req -> meetingMission(req, false));
        r.on("/ysz-activity/international/mission/doMission", req -> meetingMission(req, true));
        r.on("/ysz-user/share/statistics", req -> keep(req, "share_records"));
        r.on("/ysz-user/stat/durationStat", req -> keep(req, "duration_reports"));
        r.on("/ysz-app/stat/reportDuration", req -> keep(req, "duration_reports"));

        // ---- comments ----
        r.on("/gw/content/getCommentList", ContentApi::commentList);
        r.on("/ysz-content/comments/getWonderfulComment", ContentApi::wonderfulComments);
        r.on("/ysz-content/comments/getCommentDetailList", ContentApi::commentDetail);
        r.on("/gw/content/addComment", ContentApi::addComment);
        r.on("/ysz-content/newComment/saveComment", ContentApi::saveComment);
        r.on("/ysz-content/comments/delComment", ContentApi::deleteComment);
        r.on("/ysz-content/comments/reportComment", req -> keep(req, "comment_reports"));
        r.on("/ysz-content/tag/queryAllContentTagList", req -> req.listData(Store.all("comment_tags")));
        r.on("/ysz-content/tag/commentTagClickReport", req -> keep(req, "tag_clicks"));

        // ---- channels, columns, follows ----
        r.on("/ysz-content/category/getUserCategoryList", ContentApi::categories);
        r.on("/ysz-content/category/saveOrUpdateRecord", req -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("uid", req.user().get("uid").getAsLong());
            visit.addProperty("categoryId", req.num("categoryId", 0));
            visit.addProperty("contentType", req.num("contentType", 0));
            visit.addProperty("time", System.currentTimeMillis());
            Store.insert("category_visits", "id", visit);
            return null;
        });
        r.on("/ysz-content/queryAppFeedList", ContentApi::feedList);
        r.on("/ysz-content/getBannerList", req -> {
            List<JsonObject> banners = Store.where("banners", b -> num(b, "location") == req.num("location", 0)
                    && (!req.has("type") || num(b, "type") == req.num("type", 0)));
            JsonObject out = new JsonObject();
            out.add("list", array(banners));
            return out;
        });
        r.on("/ysz-content/getIconList", req -> {
            List<JsonObject> icons = Store.all("home_icons");
            icons.sort(Comparator.comparingLong(i -> num(i, "sort")));
            return req.listData(icons);
        });
        r.on("/gw/content/searchHotWord", req -> {
            List<JsonObject> words = hotWords("all");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : words) {
                JsonObject item = new JsonObject();
                item.addProperty("searchWordId", num(w, "id"));
                item.addProperty("word", text(w, "word"));
                item.addProperty("hot", bool(w, "hot"));
                items.add(item);
            }
            return req.listData(items);
        });
        r.on("/gw/guide/getLatestUpdateDate", req -> {
            // the newest change of the guide library (guides of the drug part)
            long newest = 0;
            for (JsonObject g : Store.all("guides")) {
                newest = Math.max(newest, Math.max(num(g, "updateTime"), num(g, "onlineTime")));
            }
            JsonObject out = new JsonObject();
            out.addProperty("date", newest > 0 ? date(newest) : null);
            return out;
        });
        r.on("/gw/user/getNewUserWelfareBannerInfo", req -> {
            // the new user's welfare banner ({@code banners} location 100): offered to users in their first week
            JsonObject user = req.user();
            JsonObject banner = Store.first("banners", "location", 100);
            JsonObject out = new JsonObject();
            long since = num(user, "registerTime");
            boolean fresh = bool(user, "firstRegister") || since > 0 && System.currentTimeMillis() - since < 7 * DAY_MS;
            out.addProperty("flag", banner != null && fresh ? 1 : 0);
            out.addProperty("backgroundImage", text(banner, "coverpicUrl"));
            out.addProperty("homeUrl", text(banner, "linkUrl"));
            out.addProperty("endTime", fresh ? ((since > 0 ? since : System.currentTimeMillis()) + 7 * DAY_MS) / 1000 : 0);
            return out;
        });
        r.on("/ysz-content/topics/articleTopicFocus", ContentApi::followColumn);
        r.on("/ysz-content/ugcTopic/saveTopicFocus", ContentApi::followAuthor);
        r.on("/ysz-content/topics/queryRecommendFocusList", req -> {
            JsonObject user = req.userOrNull();
            List<JsonObject> columns = Store.all("columns");
            columns.sort(Comparator.comparingLong((JsonObject c) -> -followers("column", num(c, "topicId"))));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : columns) {
                JsonObject item = columnCard(c, user);
                item.addProperty("isFocus", follows(user, "column", num(c, "topicId")) ? 1 : 0);
                items.add(item);
            }
            return req.listData(items);
        });
        r.on("/ysz-content/topics/searchTopicList", req -> {
            JsonObject user = req.userOrNull();
            String word = req.str("name") == null ? "" : req.str("name").trim();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : Store.where("columns", c -> holds(word, text(c, "name"), text(c, "brief")))) {
                JsonObject item = columnCard(c, user);
                item.addProperty("focusFlag", follows(user, "column", num(c, "topicId")) ? 1 : 0);
                items.add(item);
            }
            return req.page(items);
        });
        r.on("/ysz-content/queryMySubscribeTopicList", ContentApi::mySubscribedColumns);
        r.on("/ysz-content/querySubscribeChannel", ContentApi::subscribedFeed);
        r.on("/ysz-content/topics/checkFocusTopicHavUpdate", req -> {
            JsonObject out = new JsonObject();
            JsonObject user = req.userOrNull();
            boolean update = false;
            if (user != null) {
                long uid = num(user, "uid");
                long seen = 0;
                for (JsonObject v : Store.where("category_visits", v -> num(v, "uid") == uid && num(v, "categoryId") == -2)) {
                    seen = Math.max(seen, num(v, "time"));
                }
                long since = seen;
                for (JsonObject f : Store.where("follows", f -> num(f, "uid") == uid && "column".equals(text(f, "kind")))) {
                    long from = Math.max(since, num(f, "time"));
                    update |= Store.count("articles", a -> num(a, "topicId") == num(f, "targetId")
                            && num(a, "onlineDate") > from) > 0;
                }
            }
            out.addProperty("isUpdate", update);
            return out;
        });
        r.on("/ysz-user/wechatNotice/queryWechatNoticeCondition", req -> {
            JsonObject user = req.user();
            JsonObject out = new JsonObject();
            out.addProperty("isBindWechat", has(user, "opened"));
            out.addProperty("isFocusGzh", bool(user, "focusGzh"));
            JsonObject qr = Store.first("app_config", "key", "gzhQrcodeUrl");
            out.addProperty("gzhQrcodeUrl", qr == null ? "" : text(qr, "value"));
            return out;
        });
        r.on("/gw/user/validatorWechatAndMobile", req -> {
            // status 1: the phone and the WeChat account belong to one user (or to none); 2: to two different users
            JsonObject byPhone = req.str("mobile") == null ? null : Store.first("users", "phone", req.str("mobile"));
            JsonObject byWechat = req.str("openid") == null ? null : Store.first("users", "opened", req.str("openid"));
            JsonObject out = new JsonObject();
            out.addProperty("status", byPhone != null && byWechat != null
                    && num(byPhone, "uid") != num(byWechat, "uid") ? 2 : 1);
            return out;
        });

        // ---- search ----
        r.on("/ysz-search/ysz/mainSearch", ContentApi::mainSearch);
        r.on("/gw/query/mainSuggest", ContentApi::suggest);
        r.on("/gw/query/getRankList", ContentApi::rankList);
        r.on("/ysz-drug/drugPrefecture/hotSearch", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : hotWords("drug")) {
                JsonObject item = new JsonObject();
                item.addProperty("searchKey", text(w, "word"));
                item.addProperty("type", num(w, "type"));
                items.add(item);
            }
            return req.page(items);
        });
    }

    // =====================================================================================================
    // articles
    // =====================================================================================================

    private static Object articleInfo(Request req) {
        JsonObject a = Store.first("articles", "articleId", req.num("typeId", -1));
        JsonObject out = new JsonObject();
        if (a == null) {
            // the page says the article is gone and closes (ArticleDetailPresenter.onArticleLoaded)
            out.add("article", null);
            return out;
        }
        JsonObject user = req.userOrNull();
        long uid = user == null ? 0 : num(user, "uid");
        long id = num(a, "articleId");
        JsonObject article = new JsonObject();
        article.addProperty("typeId", id);
        for (String f : new String[] {"title", "author", "editor", "brief", "classify", "srcUrl"}) {
            article.addProperty(f, text(a, f));
        }
        article.addProperty("content", html(a));
        article.addProperty("onlineDate", num(a, "onlineDate"));
        article.addProperty("points", num(a, "points"));
        article.addProperty("commNum", commentCount(ARTICLE, id));
        article.addProperty("supportNum", praiseCount(ARTICLE, id, 0));
        article.addProperty("supported", uid > 0 && praised(uid, ARTICLE, id, 0));
        article.addProperty("collected", uid > 0 && collected(uid, 0, id));
        article.add("categoryList", channelsOf(a));
        long contributionId = num(a, "contributionId");
        article.addProperty("contributionId", contributionId);
        article.addProperty("isUgc", contributionId > 0 ? 1 : 0);
        article.addProperty("ugcAuditStatus", contributionId > 0 ? 1 : 0);
        article.addProperty("isAuthor", uid > 0 && num(a, "authorUid") == uid);
        article.addProperty("showUgcGiveReward", contributionId > 0);
        article.addProperty("hideShareBtn", false);
        article.addProperty("hideCommentBtn", bool(a, "hideComment"));
        out.add("article", article);

        if (num(a, "points") > 0) {
            JsonObject award = new JsonObject();
            award.addProperty("isReward", uid > 0 && Store.count("read_rewards",
                    x -> num(x, "uid") == uid && num(x, "articleId") == id) > 0);
            award.addProperty("reward", num(a, "points"));
            award.addProperty("rewardSecond", Math.max(1, num(a, "rewardSecond")));
            out.add("awardInfo", award);
        }
        JsonObject column = Store.first("columns", "topicId", num(a, "topicId"));
        if (column != null) {
            long topicId = num(column, "topicId");
            JsonObject topic = new JsonObject();
            topic.addProperty("topicId", topicId);
            topic.addProperty("topicName", text(column, "name"));
            topic.addProperty("topUrl", text(column, "headUrl"));
            topic.addProperty("linkUrl", text(column, "linkUrl"));
            topic.addProperty("topicFocus", follows(user, "column", topicId));
            topic.addProperty("topicTotal", Store.count("articles", x -> num(x, "topicId") == topicId));
            topic.addProperty("topicPvNum", sum(Store.where("articles", x -> num(x, "topicId") == topicId), "pvNum"));
            topic.add("columnAttribute", column.get("columnAttribute"));
            out.add("topicInfo", topic);
        }
        if (contributionId > 0) {
            long authorUid = num(a, "authorUid");
            JsonObject author = Store.first("users", "uid", authorUid);
            JsonObject ugc = new JsonObject();
            ugc.addProperty("authorUid", authorUid);
            ugc.addProperty("ugcAuthorName", author == null ? text(a, "author") : text(author, "nickName"));
            ugc.addProperty("authorHeadUrl", author == null ? null : text(author, "headUrl"));
            List<JsonObject> own = Store.where("articles", x -> num(x, "authorUid") == authorUid && num(x, "contributionId") > 0);
            ugc.addProperty("contentNum", own.size());
            ugc.addProperty("pvNum", sum(own, "pvNum"));
            ugc.addProperty("focused", follows(user, "author", authorUid));
            out.add("ugcTopicInfo", ugc);
        }
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", text(a, "title"));
        share.addProperty("shareBrief", text(a, "brief"));
        share.addProperty("shareImg", text(a, "minpicUrl"));
        share.addProperty("shareUrl", "https://web.portal.example/article?id=" + id);
        out.add("shareInfo", share);
        out.addProperty("isShowAdmireTip", false);
        out.addProperty("isInfoCenter", false);
        // pages read count as viewed
        Store.update("articles", "articleId", id, x -> x.addProperty("pvNum", num(x, "pvNum") + 1));
        return out;
    }

    /** The article page's HTML: its title, author and date over the stored body. */
    private static String html(JsonObject a) {
        StringBuilder out = new StringBuilder();
        out.append("<h1 class=\"article-title\">").append(escape(text(a, "title"))).append("</h1>");
        out.append("<p class=\"article-author\">").append(escape(text(a, "author")));
        if (num(a, "onlineDate") > 0) {
            out.append(" · ").append(date(num(a, "onlineDate")));
        }
        out.append("</p>");
        out.append(text(a, "content") == null ? "" : text(a, "content"));
        return out.toString();
    }

    private static Object relatedArticles(Request req) {
        long id = req.num("articleId", -1);
        JsonObject a = Store.first("articles", "articleId", id);
        if (a == null) {
            return req.page(new ArrayList<JsonObject>());
        }
        Set<Long> channels = longs(a, "categoryIds");
        long topicId = num(a, "topicId");
        List<JsonObject> related = Store.where("articles", x -> num(x, "articleId") != id
                && (topicId > 0 && num(x, "topicId") == topicId || intersects(longs(x, "categoryIds"), channels)));
        related.sort(Comparator.comparingLong((JsonObject x) -> -num(x, "onlineDate")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : related.subList(0, Math.min(5, related.size()))) {
            long xid = num(x, "articleId");
            JsonObject item = new JsonObject();
            item.addProperty("typeId", xid);
            item.addProperty("type", 3);
            item.addProperty("title", text(x, "title"));
            item.addProperty("minpicUrl", text(x, "minpicUrl"));
            item.addProperty("shareNum", num(x, "shareNum"));
            item.addProperty("commNum", commentCount(ARTICLE, xid));
            item.addProperty("pvNum", num(x, "pvNum"));
            item.addProperty("publishTime", num(x, "onlineDate") / 1000);
            item.addProperty("professorName", text(x, "author"));
            JsonArray names = new JsonArray();
            for (JsonElement c : channelsOf(x)) {
                names.add(c.getAsJsonObject().get("name"));
            }
            item.add("channelListRelated", names);
            item.addProperty("routeUrl", articleRoute(xid));
            items.add(item);
        }
        return req.page(items);
    }

    private static Object readReward(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long id = req.num("articleId", -1);
        JsonObject a = Store.first("articles", "articleId", id);
        if (a == null) {
            throw ApiError.refused("文章不存在或已下线");
        }
        long points = num(a, "points");
        boolean before = Store.count("read_rewards", x -> num(x, "uid") == uid && num(x, "articleId") == id) > 0;
        JsonObject out = new JsonObject();
        if (points <= 0 || before) {
            out.addProperty("points", 0);
            out.addProperty("rewardInfo", before ? "已领取过本文的阅读奖励" : "");
            return out;
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("uid", uid);
        reward.addProperty("articleId", id);
        reward.addProperty("points", points);
        reward.addProperty("time", System.currentTimeMillis());
        Store.insert("read_rewards", "id", reward);
        Store.update("users", "uid", uid, u -> u.addProperty("points", num(u, "points") + points));
        out.addProperty("points", points);
        out.addProperty("rewardInfo", "阅读奖励 +" + points + " 易米");
        return out;
    }

    /** The tumour reading task: the articles marked {@code tumor}; reading one of them counts once. */
    private static Object tumorTask(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long id = req.num("articleId", -1);
        JsonObject a = Store.first("articles", "articleId", id);
        JsonObject out = new JsonObject();
        if (a == null || !bool(a, "tumor")) {
            out.add("tumorTask", null);
            return out;
        }
        if (Store.count("tumor_reads", x -> num(x, "uid") == uid && num(x, "articleId") == id) == 0) {
            JsonObject read = new JsonObject();
            read.addProperty("uid", uid);
            read.addProperty("articleId", id);
            Store.insert("tumor_reads", "id", read);
        }
        int total = Store.count("articles", x -> bool(x, "tumor"));
        int done = Store.count("tumor_reads", x -> num(x, "uid") == uid);
        JsonObject task = new JsonObject();
        task.addProperty("totalNum", total);
        task.addProperty("currentNum", done);
        task.addProperty("isShowTask", true);
        task.addProperty("url", "https://web.portal.example/task/tumor");
        task.addProperty("msg", done >= total ? "肿瘤专题阅读任务已完成" : "");
        out.add("tumorTask", task);
        return out;
    }

    /** A favourite set or cleared: {@code collections} {uid, collectType (0 article, 1 course, 2 meeting …), typeId}. */
    private static Object collect(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long type = req.num("collectType", 0);
        long typeId = req.num("typeId", -1);
        boolean on = Boolean.parseBoolean(req.str("collect")) || "1".equals(req.str("collect"));
        if (type == 0 && Store.first("articles", "articleId", typeId) == null) {
            throw ApiError.refused("文章不存在或已下线");
        }
        Predicate<JsonObject> mine = c -> num(c, "uid") == uid && num(c, "collectType") == type && num(c, "typeId") == typeId;
        if (on && Store.count("collections", mine) == 0) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("collectType", type);
            c.addProperty("typeId", typeId);
            c.addProperty("time", System.currentTimeMillis());
            Store.insert("collections", "id", c);
        } else if (!on) {
            Store.delete("collections", mine);
        }
        JsonObject out = new JsonObject();
        out.addProperty("points", 0);
        out.add("rewardInfo", null);
        return out;
    }

    /** Likes: {@code praises} {uid, type (1 article, 2 comment, 3 video), typeId, commentId}; one per user and target. */
    private static Object praise(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long type = req.num("type", ARTICLE);
        long typeId = req.num("typeId", 0);
        long commentId = type == COMMENT ? req.num("commentId", 0) : 0;
        boolean support = req.str("support") == null || Boolean.parseBoolean(req.str("support"));
        if (type == COMMENT && Store.first("comments", "commentId", commentId) == null) {
            throw ApiError.refused("评论已删除");
        }
        if (type == ARTICLE && Store.first("articles", "articleId", typeId) == null) {
            throw ApiError.refused("文章不存在或已下线");
        }
        Predicate<JsonObject> mine = p -> num(p, "uid") == uid && num(p, "type") == type
                && (type == COMMENT ? num(p, "commentId") == commentId : num(p, "typeId") == typeId);
        if (support && Store.count("praises", mine) == 0) {
            JsonObject p = new JsonObject();
            p.addProperty("uid", uid);
            p.addProperty("type", type);
            p.addProperty("commentType", req.num("commentType", type));
            p.addProperty("typeId", typeId);
            p.addProperty("commentId", commentId);
            Store.insert("praises", "id", p);
        } else if (!support) {
            Store.delete("praises", mine);
        }
        return null;
    }

    /** A complaint about an article, kept in {@code complaints}; one per user and article. */
    private static Object complaint(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        long id = req.num("articleId", -1);
        if (Store.first("articles", "articleId", id) == null) {
            throw ApiError.refused("文章不存在或已下线");
        }
        String label = req.str("label");
        if ((label == null || label.trim().isEmpty()) && (req.str("feedback") == null || req.str("feedback").trim().isEmpty())) {
            throw ApiError.refused("请选择举报原因");
        }
        if (Store.count("complaints", c -> num(c, "uid") == uid && num(c, "articleId") == id) > 0) {
            throw ApiError.refused("您已举报过该内容，我们会尽快处理");
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("articleId", id);
        c.addProperty("label", label);
        c.addProperty("feedback", req.str("feedback"));
        c.addProperty("time", System.currentTimeMillis());
        Store.insert("complaints", "id", c);
        return null;
    }

    /** The vote or queue component of a feed article ({@code articles[].interaction}), with the user's choice. */
    private static Object voteComponent(Request req) {
        long id = req.num("articleId", -1);
        JsonObject a = Store.first("articles", "articleId", id);
        if (a == null || !a.has("interaction")) {
            return null;
        }
        JsonObject user = req.userOrNull();
        long uid = user == null ? 0 : num(user, "uid");
        JsonObject c = a.getAsJsonObject("interaction").deepCopy();
        long componentId = num(c, "id");
        List<JsonObject> votes = Store.where("votes", v -> num(v, "componentId") == componentId);
        Set<Long> voters = new LinkedHashSet<>();
        votes.forEach(v -> voters.add(num(v, "uid")));
        c.addProperty("totalNumberOfParticipant", voters.size());
        JsonArray options = c.has("optionList") ? c.getAsJsonArray("optionList") : new JsonArray();
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            long optionId = num(o, "id");
            o.addProperty("num", votes.stream().filter(v -> num(v, "optionId") == optionId).count());
            boolean mine = votes.stream().anyMatch(v -> num(v, "optionId") == optionId && num(v, "uid") == uid);
            o.addProperty("isSelected", mine);
            if (mine) {
                c.addProperty("userSelectedOptionId", optionId);
            }
        }
        c.addProperty("hasVote", voters.contains(uid));
        return c;
    }

    private static Object vote(Request req) {
        long uid = req.uid();
        List<Long> chosen = new ArrayList<>();
        if (req.has("optionId")) {
            chosen.add(req.num("optionId", 0));
        }
        if (req.body().has("optionIdList") && req.body().get("optionIdList").isJsonArray()) {
            req.body().getAsJsonArray("optionIdList").forEach(e -> chosen.add(e.getAsLong()));
        }
        for (long optionId : chosen) {
            JsonObject owner = null;
            for (JsonObject a : Store.where("articles", x -> x.has("interaction"))) {
                for (JsonElement o : a.getAsJsonObject("interaction").getAsJsonArray("optionList")) {
                    if (num(o.getAsJsonObject(), "id") == optionId) {
                        owner = a.getAsJsonObject("interaction");
                    }
                }
            }
            if (owner == null) {
                throw ApiError.refused("投票已结束");
            }
            long componentId = num(owner, "id");
            if (!bool(owner, "voteAgain")) {
                Store.delete("votes", v -> num(v, "uid") == uid && num(v, "componentId") == componentId);
            }
            JsonObject v = new JsonObject();
            v.addProperty("uid", uid);
            v.addProperty("componentId", componentId);
            v.addProperty("optionId", optionId);
            Store.insert("votes", "id", v);
        }
        return null;
    }

    // =====================================================================================================
    // admire (tips in points to an article written by a user)
    // =====================================================================================================

    /** The article a tip is for: by its contribution id (or, as the article page sends it, by the article id). */
    private static JsonObject contribution(long id) {
        JsonObject a = id > 0 ? Store.first("articles", "contributionId", id) : null;
        if (a == null) {
            a = Store.first("articles", "articleId", id);
        }
        if (a == null || num(a, "contributionId") <= 0) {
            throw ApiError.refused("内容不存在或已删除");
        }
        return a;
    }

    /** 16 points a day may be given free: what the user has left of it today. */
    private static int freePointsLeft(long uid) {
        long today = System.currentTimeMillis() / DAY_MS;
        return Store.count("rewards", x -> num(x, "uid") == uid && bool(x, "free") && num(x, "time") / DAY_MS == today) > 0 ? 0 : 16;
    }

    private static Object rewardInfo(Request req) {
        JsonObject a = contribution(req.num("contributionId", -1));
        long contributionId = num(a, "contributionId");
        JsonObject user = req.userOrNull();
        long uid = user == null ? 0 : num(user, "uid");
        JsonObject author = Store.first("users", "uid", num(a, "authorUid"));
        List<JsonObject> rewards = Store.where("rewards", x -> num(x, "contributionId") == contributionId);
        JsonObject out = new JsonObject();
        out.addProperty("authorHeadUrl", author == null ? null : text(author, "headUrl"));
        out.addProperty("authorName", author == null ? text(a, "author") : text(author, "nickName"));
        out.addProperty("isAuthor", uid > 0 && uid == num(a, "authorUid"));
        out.addProperty("freePoints", uid > 0 ? freePointsLeft(uid) : 0);
        out.addProperty("isShowNotice", false);
        out.addProperty("statGiveRewardCount", rewards.size());
        out.addProperty("statGiveRewardTotalPoints", sum(rewards, "points"));
        JsonArray last = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        for (int i = rewards.size() - 1; i >= 0 && seen.size() < 10; i--) {
            long giver = num(rewards.get(i), "uid");
            if (seen.add(giver)) {
                JsonObject g = Store.first("users", "uid", giver);
                JsonObject item = new JsonObject();
                item.addProperty("uid", giver);
                item.addProperty("headImgUrl", g == null ? null : text(g, "headUrl"));
                last.add(item);
            }
        }
        out.add("statLastGiveRewardUser", last);
        out.addProperty("userPoints", user == null ? 0 : num(user, "points"));
        return out;
    }

    /** A tip: the first 16 points of a day are free, the rest come from the user's points and go to the author. */
    private static Object giveReward(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        JsonObject a = contribution(req.num("contributionId", -1));
        long points = req.num("points", 0);
        if (points <= 0) {
            throw ApiError.refused("请选择赞赏的易米数");
        }
        long authorUid = num(a, "authorUid");
        if (authorUid == uid) {
            throw ApiError.refused("不能赞赏自己的作品");
        }
        boolean free = points == 16 && freePointsLeft(uid) >= 16;
        if (!free && num(user, "points") < points) {
            throw ApiError.refused("易米不足，当前仅有 " + num(user, "points") + " 易米");
        }
        if (!free) {
            Store.update("users", "uid", uid, u -> u.addProperty("points", num(u, "points") - points));
        }
        Store.update("users", "uid", authorUid, u -> u.addProperty("points", num(u, "points") + points));
        JsonObject reward = new JsonObject();
        reward.addProperty("uid", uid);
        reward.addProperty("contributionId", num(a, "contributionId"));
        reward.addProperty("articleId", num(a, "articleId"));
        reward.addProperty("authorUid", authorUid);
        reward.addProperty("points", points);
        reward.addProperty("free", free);
        reward.addProperty("time", System.currentTimeMillis());
        Store.insert("rewards", "id", reward);
        return null;
    }

    // =====================================================================================================
    // reading tasks and reports of the article page
    // =====================================================================================================

    /**
     * A business reading mission ({@code business_missions} {missionId, hint, duration (s), points}): each query
     * or completion is kept per user in {@code mission_records}; completing it adds its points once.
     */
    private static Object mission(Request req, boolean complete) {
        long uid = req.uid();
        long missionId = req.num("missionId", -1);
        JsonObject m = Store.first("business_missions", "missionId", missionId);
        if (m == null) {
            throw ApiError.refused("任务不存在或已结束");
        }
        Predicate<JsonObject> mine = x -> num(x, "uid") == uid && num(x, "missionId") == missionId;
        boolean finished = Store.count("mission_records", x -> mine.test(x) && bool(x, "finished")) > 0;
        if (!complete) {
            JsonObject out = new JsonObject();
            out.addProperty("hint", text(m, "hint"));
            out.addProperty("duration", num(m, "duration"));
            out.addProperty("todayDuration", finished ? num(m, "duration") : 0);
            out.addProperty("finished", finished);
            out.addProperty("taskNotifyFlag", 1);
            return out;
        }
        JsonObject out = new JsonObject();
        if (finished) {
            out.addProperty("hint", "任务已完成");
            out.addProperty("totalPoints", 0);
            return out;
        }
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("missionId", missionId);
        record.addProperty("finished", true);
        record.addProperty("time", System.currentTimeMillis());
        Store.insert("mission_records", "id", record);
        long points = num(m, "points");
        Store.update("users", "uid", uid, u -> u.addProperty("points", num(u, "points") + points));
        out.addProperty("hint", "任务完成，获得 " + points + " 易米");
        out.addProperty("totalPoints", points);
        return out;
    }

    /** The reading mission of a meeting: done once per user, meeting and mission. */
    private static Object meetingMission(Request req, boolean complete) {
        long uid = req.uid();
        long meetingId = req.num("meetingId", -1);
        long type = req.num("missionType", 0);
        long typeId = req.num("missionTypeId", 0);
        Predicate<JsonObject> mine = x -> num(x, "uid") == uid && num(x, "meetingId") == meetingId
                && num(x, "missionType") == type && num(x, "missionTypeId") == typeId;
        boolean done = Store.count("mission_records", mine) > 0;
        JsonObject out = new JsonObject();
        if (!complete) {
            out.addProperty("duration", 30);
            out.addProperty("taskState", done ? 2 : 1);
            out.addProperty("routerUrl", "/app/meetingDetail?rk={\"meetingId\":" + meetingId + "}");
            return out;
        }
        if (!done) {
            JsonObject record = new JsonObject();
            record.addProperty("uid", uid);
            record.addProperty("meetingId", meetingId);
            record.addProperty("missionType", type);
            record.addProperty("missionTypeId", typeId);
            record.addProperty("time", System.currentTimeMillis());
            Store.insert("mission_records", "id", record);
        }
        out.addProperty("description", done ? "该任务已完成" : "阅读任务完成");
        out.addProperty("isFinished", true);
        out.addProperty("isHaveRead", done);
        return out;
    }

    /** A report kept as sent, with the user of the session; answers no points. */
    private static Object keep(Request req, String collection) {
        JsonObject record = req.body().deepCopy();
        JsonObject user = req.userOrNull();
        record.addProperty("uid", user == null ? 0 : num(user, "uid"));
        record.addProperty("receivedAt", System.currentTimeMillis());
        Store.insert(collection, "id", record);
        JsonObject out = new JsonObject();
        out.addProperty("points", 0);
        out.add("rewardInfo", null);
        return out;
    }

    // =====================================================================================================
    // comments
    // =====================================================================================================

    private static boolean live(JsonObject c) {
        return !bool(c, "deleted");
    }

    private static int commentCount(long type, long typeId) {
        return Store.count("comments", c -> live(c) && num(c, "type") == type && num(c, "typeId") == typeId);
    }

    private static int praiseCount(long type, long typeId, long commentId) {
        return Store.count("praises", p -> num(p, "type") == type
                && (type == COMMENT ? num(p, "commentId") == commentId : num(p, "typeId") == typeId));
    }

    private static boolean praised(long uid, long type, long typeId, long commentId) {
        return Store.count("praises", p -> num(p, "uid") == uid && num(p, "type") == type
                && (type == COMMENT ? num(p, "commentId") == commentId : num(p, "typeId") == typeId)) > 0;
    }

    /** Top comments of a target, not folded: by time (order 0) or by likes (order 2). */
    private static List<JsonObject> topComments(long type, long typeId, boolean folded, long order) {
        List<JsonObject> list = Store.where("comments", c -> live(c) && num(c, "type") == type
                && num(c, "typeId") == typeId && num(c, "mainCommentId") == 0 && bool(c, "folded") == folded);
        Map<Long, Integer> likes = new HashMap<>();
        list.forEach(c -> likes.put(num(c, "commentId"), praiseCount(COMMENT, 0, num(c, "commentId"))));
        Comparator<JsonObject> latest = Comparator.comparingLong((JsonObject c) -> -num(c, "commentTime"))
                .thenComparingLong(c -> -num(c, "commentId"));
        list.sort(order == 2 ? Comparator.comparingInt((JsonObject c) -> -likes.get(num(c, "commentId"))).thenComparing(latest) : latest);
        return list;
    }

    private static List<JsonObject> replies(long mainCommentId) {
        List<JsonObject> list = Store.where("comments", c -> live(c) && num(c, "mainCommentId") == mainCommentId);
        list.sort(Comparator.comparingLong((JsonObject c) -> num(c, "commentTime")).thenComparingLong(c -> num(c, "commentId")));
        return list;
    }

    /** Who wrote a comment as the list shows them (anonymous status 1 hides the user). */
    private static void writer(JsonObject c, JsonObject out, String nickField, String headField) {
        JsonObject u = Store.first("users", "uid", num(c, "uid"));
        boolean anonymous = num(c, "anonymousStatus") == 1;
        out.addProperty(nickField, anonymous || u == null ? ANONYMOUS : text(u, "nickName"));
        out.addProperty(headField, anonymous || u == null ? null : text(u, "headUrl"));
        out.addProperty("hospital", anonymous || u == null ? null : text(u, "hospital"));
    }

    private static String nickOf(long uid) {
        JsonObject u = Store.first("users", "uid", uid);
        return u == null ? ANONYMOUS : text(u, "nickName");
    }

    /** CommentNewBean of a stored comment, as the viewer sees it. */
    private static JsonObject commentBean(JsonObject c, long viewer) {
        long id = num(c, "commentId");
        JsonObject out = new JsonObject();
        out.addProperty("commentId", id);
        out.addProperty("uid", num(c, "uid"));
        writer(c, out, "nickName", "headUrl");
        JsonObject u = Store.first("users", "uid", num(c, "uid"));
        out.addProperty("type", u == null ? 0 : num(u, "type"));
        out.addProperty("content", text(c, "content"));
        if (c.has("pic")) {
            out.add("pic", c.get("pic"));
        }
        out.addProperty("commentTime", num(c, "commentTime"));
        out.addProperty("praise", praiseCount(COMMENT, 0, id));
        out.addProperty("isPraise", viewer > 0 && praised(viewer, COMMENT, 0, id));
        if (num(c, "replyUid") > 0) {
            out.addProperty("replyUid", num(c, "replyUid"));
            out.addProperty("replyNickName", nickOf(num(c, "replyUid")));
        }
        out.add("tagList", c.has("tagList") ? c.get("tagList") : new JsonArray());
        out.addProperty("anonymousStatus", num(c, "anonymousStatus"));
        out.addProperty("commentType", num(c, "type"));
        out.addProperty("typeId", num(c, "typeId"));
        if (num(c, "mainCommentId") == 0) {
            List<JsonObject> replies = replies(id);
            out.addProperty("num", replies.size());
            JsonArray shown = new JsonArray();
            for (JsonObject r : replies.subList(0, Math.min(3, replies.size()))) {
                shown.add(replyBean(r));
            }
            out.add("replyList", shown);
            out.add("myReplyList", new JsonArray());
        }
        return out;
    }

    /** ReplyComment of a stored reply. */
    private static JsonObject replyBean(JsonObject r) {
        JsonObject out = new JsonObject();
        out.addProperty("commentId", num(r, "commentId"));
        out.addProperty("replyedCommentId", num(r, "replyCommentId"));
        out.addProperty("mainCommentId", num(r, "mainCommentId"));
        out.addProperty("uid", num(r, "uid"));
        writer(r, out, "nickName", "avatar");
        out.addProperty("content", text(r, "content"));
        if (r.has("pic")) {
            out.add("pic", r.get("pic"));
        }
        out.addProperty("replyUid", num(r, "replyUid"));
        out.addProperty("replyNickName", nickOf(num(r, "replyUid")));
        out.addProperty("time", num(r, "commentTime"));
        out.add("tagList", r.has("tagList") ? r.get("tagList") : new JsonArray());
        return out;
    }

    private static long viewer(Request req) {
        JsonObject user = req.userOrNull();
        return user == null ? 0 : num(user, "uid");
    }

    /**
     * The comments of a target (CommentListBody {start, limit, order, commentId, type, typeId} and flag 4 for the
     * folded ones): the page after the comment {@code commentId} (the last one shown), else from {@code start}.
     */
    private static Object commentList(Request req) {
        long type = req.num("type", ARTICLE);
        long typeId = req.num("typeId", -1);
        boolean folded = req.num("flag", 0) == 4;
        List<JsonObject> all = topComments(type, typeId, folded, req.num("order", 0));
        int limit = (int) Math.max(1, req.num("limit", 20));
        int from = (int) Math.max(0, req.num("start", 0));
        long after = req.num("commentId", 0);
        if (after > 0) {
            for (int i = 0; i < all.size(); i++) {
                if (num(all.get(i), "commentId") == after) {
                    from = i + 1;
                }
            }
        }
        long viewer = viewer(req);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            list.add(commentBean(all.get(i), viewer));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("isEnd", from + limit >= all.size());
        out.addProperty("index", Math.min(all.size(), from + limit));
        out.addProperty("time", System.currentTimeMillis());
        out.addProperty("foldedCount", topComments(type, typeId, true, 0).size());
        return out;
    }

    /**
     * The hot comments of a target: those marked {@code wonderful} or liked at least 3 times, most liked first; the
     * comment {@code topCommentId} (opened from a message) first of all.
     */
    private static Object wonderfulComments(Request req) {
        long type = req.num("type", ARTICLE);
        long typeId = req.num("typeId", -1);
        long top = req.num("topCommentId", 0);
        List<JsonObject> hot = new ArrayList<>();
        JsonObject pinned = null;
        for (JsonObject c : topComments(type, typeId, false, 2)) {
            if (num(c, "commentId") == top) {
                pinned = c;
            } else if (bool(c, "wonderful") || praiseCount(COMMENT, 0, num(c, "commentId")) >= 3) {
                hot.add(c);
            }
        }
        if (pinned != null) {
            hot.add(0, pinned);
        }
        long viewer = viewer(req);
        List<JsonObject> beans = new ArrayList<>();
        hot.forEach(c -> beans.add(commentBean(c, viewer)));
        return req.page(beans);
    }

    /** A comment with all its replies (CommentWrapper {comment, list}). */
    private static Object commentDetail(Request req) {
        JsonObject c = Store.first("comments", "commentId", req.num("commentId", -1));
        if (c == null || !live(c)) {
            throw ApiError.refused("该评论已删除");
        }
        JsonObject main = num(c, "mainCommentId") > 0 ? Store.first("comments", "commentId", num(c, "mainCommentId")) : c;
        long viewer = viewer(req);
        JsonObject out = new JsonObject();
        out.add("comment", commentBean(main, viewer));
        JsonArray list = new JsonArray();
        for (JsonObject r : replies(num(main, "commentId"))) {
            list.add(commentBean(r, viewer));
        }
        out.add("list", list);
        return out;
    }

    /** Stores a comment or a reply after the checks a server makes: a session, some content, a target that exists. */
    private static JsonObject postComment(JsonObject user, long type, long typeId, String content, long replyCommentId,
            long anonymousStatus, JsonObject pic, JsonElement tags) {
        String text = content == null ? "" : content.trim();
        if (text.isEmpty() && pic == null) {
            throw ApiError.refused("评论内容不能为空");
        }
        if (text.length() > 2000) {
            throw ApiError.refused("评论内容不能超过2000字");
        }
        if (type == ARTICLE) {
            JsonObject a = Store.first("articles", "articleId", typeId);
            if (a == null) {
                throw ApiError.refused("文章不存在或已下线");
            }
            if (bool(a, "hideComment")) {
                throw ApiError.refused("该文章已关闭评论");
            }
        } else if (typeId <= 0) {
            throw ApiError.refused("评论的内容不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("typeId", typeId);
        c.addProperty("uid", num(user, "uid"));
        c.addProperty("content", text);
        if (pic != null) {
            c.add("pic", pic);
        }
        c.addProperty("anonymousStatus", anonymousStatus);
        if (tags != null && tags.isJsonArray()) {
            c.add("tagList", tags);
        }
        c.addProperty("commentTime", System.currentTimeMillis() / 1000);
        if (replyCommentId > 0) {
            JsonObject parent = Store.first("comments", "commentId", replyCommentId);
            if (parent == null || !live(parent)) {
                throw ApiError.refused("回复的评论已删除");
            }
            c.addProperty("replyCommentId", replyCommentId);
            c.addProperty("replyUid", num(parent, "uid"));
            long main = num(parent, "mainCommentId");
            c.addProperty("mainCommentId", main > 0 ? main : replyCommentId);
            c.addProperty("type", num(parent, "type"));
            c.addProperty("typeId", num(parent, "typeId"));
        } else {
            c.addProperty("mainCommentId", 0);
        }
        return Store.insert("comments", "commentId", c);
    }

    /** Comment tags as the list shows them: the tag's name and link from {@code comment_tags}, where it starts. */
    private static JsonArray tags(JsonObject body) {
        JsonArray out = new JsonArray();
        if (body.has("tagList") && body.get("tagList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("tagList")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject tag = Store.first("comment_tags", "tagId", num(sent, "tagId"));
                if (tag != null) {
                    tag.addProperty("start", num(sent, "start"));
                    out.add(tag);
                }
            }
        }
        return out;
    }

    private static Object addComment(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.body();
        JsonObject pic = null;
        if (body.has("imgInfo") && body.get("imgInfo").isJsonObject()) {
            pic = body.getAsJsonObject("imgInfo").deepCopy();
        }
        JsonObject c = postComment(user, req.num("type", ARTICLE), req.num("typeId", -1), req.str("content"),
                req.num("replyCommentId", 0), req.num("anonymousStatus", 2), pic, tags(body));
        JsonObject out = new JsonObject();
        out.addProperty("commentId", num(c, "commentId"));
        out.addProperty("points", 0);
        out.addProperty("authComment", false);
        return out;
    }

    /** The second comment endpoint (AddCommentBody2): type as text ({@code UGC_VIDEO}), a flat image. */
    private static Object saveComment(Request req) {
        JsonObject user = req.user();
        String kind = req.str("type");
        long type = "UGC_VIDEO".equals(kind) ? UGC_VIDEO : "ARTICLE".equals(kind) ? ARTICLE : req.num("type", UGC_VIDEO);
        JsonObject pic = null;
        if (req.str("imgUrl") != null && !req.str("imgUrl").isEmpty()) {
            pic = new JsonObject();
            pic.addProperty("url", req.str("imgUrl"));
            pic.addProperty("width", req.num("imgWidth", 0));
            pic.addProperty("height", req.num("imgHeight", 0));
        }
        JsonObject c = postComment(user, type, req.num("typeId", -1), req.str("content"), req.num("replyCid", 0),
                req.num("anonymousStatus", 2), pic, null);
        JsonObject out = new JsonObject();
        out.addProperty("cid", num(c, "commentId"));
        return out;
    }

    /** Deletes the user's own comment (with its replies); the author of the article may delete any on it. */
    private static Object deleteComment(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        JsonObject c = Store.first("comments", "commentId", req.num("commentId", -1));
        if (c == null || !live(c)) {
            throw ApiError.refused("该评论已删除");
        }
        JsonObject article = num(c, "type") == ARTICLE ? Store.first("articles", "articleId", num(c, "typeId")) : null;
        boolean author = article != null && num(article, "authorUid") == uid;
        if (num(c, "uid") != uid && !author) {
            throw ApiError.refused("只能删除自己的评论");
        }
        long id = num(c, "commentId");
        Store.delete("comments", x -> num(x, "commentId") == id || num(x, "mainCommentId") == id);
        Store.delete("praises", p -> num(p, "type") == COMMENT && num(p, "commentId") == id);
        return null;
    }

    // =====================================================================================================
    // channels, feeds, columns, follows
    // =====================================================================================================

    private static JsonArray channelsOf(JsonObject a) {
        JsonArray out = new JsonArray();
        for (long catid : longs(a, "categoryIds")) {
            JsonObject c = Store.first("categories", "catid", catid);
            if (c != null) {
                JsonObject channel = new JsonObject();
                channel.addProperty("catid", catid);
                channel.addProperty("name", text(c, "name"));
                out.add(channel);
            }
        }
        return out;
    }

    /** The channels (Focus): each marked new ({@code flag} 1) until the user has opened it once. */
    private static Object categories(Request req) {
        JsonObject user = req.userOrNull();
        long uid = user == null ? 0 : num(user, "uid");
        List<JsonObject> channels = Store.all("categories");
        channels.sort(Comparator.comparingLong(c -> num(c, "sort")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : channels) {
            long catid = num(c, "catid");
            JsonObject f = new JsonObject();
            f.addProperty("catid", catid);
            f.addProperty("name", text(c, "name"));
            f.addProperty("url", text(c, "url") == null ? "" : text(c, "url"));
            f.addProperty("flag", uid > 0 && Store.count("category_visits",
                    v -> num(v, "uid") == uid && num(v, "categoryId") == catid) == 0 && bool(c, "isNew") ? 1 : 0);
            f.addProperty("status", 1);
            f.addProperty("checked", true);
            f.addProperty("choose", false);
            f.addProperty("isShowTips", false);
            items.add(f);
        }
        return req.page(items);
    }

    private static String articleRoute(long articleId) {
        return "/app/articleDetail?rk={\"typeId\":" + articleId + "}";
    }

    /** FeedBean of an article (type 3, style 1 with a picture, 0 without). */
    private static JsonObject feedItem(JsonObject a, JsonObject user) {
        long id = num(a, "articleId");
        JsonObject f = new JsonObject();
        f.addProperty("type", 3);
        f.addProperty("typeId", id);
        f.addProperty("title", text(a, "title"));
        f.addProperty("brief", text(a, "brief"));
        String pic = text(a, "minpicUrl");
        f.addProperty("minpicUrl", pic);
        f.addProperty("showStyle", pic == null || pic.isEmpty() ? 0 : 1);
        f.addProperty("commNum", commentCount(ARTICLE, id));
        f.addProperty("shareNum", num(a, "shareNum"));
        f.addProperty("pvNum", num(a, "pvNum"));
        f.addProperty("zanNum", praiseCount(ARTICLE, id, 0));
        f.addProperty("routeUrl", articleRoute(id));
        f.addProperty("label", 0);
        JsonObject info = new JsonObject();
        info.addProperty("time", num(a, "onlineDate"));
        JsonArray names = new JsonArray();
        channelsOf(a).forEach(c -> names.add(c.getAsJsonObject().get("name")));
        info.add("categoryNameList", names);
        JsonObject column = Store.first("columns", "topicId", num(a, "topicId"));
        if (column != null) {
            info.addProperty("topicId", num(column, "topicId"));
            info.addProperty("topicName", text(column, "name"));
            info.addProperty("topicHeadUrl", text(column, "headUrl"));
            info.addProperty("topicRouteUrl", text(column, "routerUrl"));
            info.add("columnAttribute", column.get("columnAttribute"));
            info.addProperty("isFocusTopic", follows(user, "column", num(column, "topicId")));
        }
        if (num(a, "contributionId") > 0) {
            JsonObject author = Store.first("users", "uid", num(a, "authorUid"));
            info.addProperty("isUgc", true);
            info.addProperty("ugcAuditStatus", 1);
            info.addProperty("ugcAuthorName", author == null ? text(a, "author") : text(author, "nickName"));
            info.addProperty("ugcAuthorHeadUrl", author == null ? null : text(author, "headUrl"));
            info.addProperty("isAuthor", user != null && num(user, "uid") == num(a, "authorUid"));
        }
        f.add("article", info);
        return f;
    }

    /** The feed of a channel (categoryId; -1 recommend: all channels), newest first, paged. */
    private static Object feedList(Request req) {
        long catid = req.num("categoryId", -1);
        JsonObject user = req.userOrNull();
        List<JsonObject> articles = Store.where("articles",
                a -> catid == -1 || longs(a, "categoryIds").contains(catid));
        articles.sort(Comparator.comparingLong((JsonObject a) -> -num(a, "onlineDate")));
        List<JsonObject> items = new ArrayList<>();
        articles.forEach(a -> items.add(feedItem(a, user)));
        JsonObject out = req.page(items);
        out.addProperty("informationMsg", req.pageNum() == 1 && !items.isEmpty() ? "为你更新了" + items.size() + "条内容" : null);
        return out;
    }

    private static boolean follows(JsonObject user, String kind, long targetId) {
        if (user == null) {
            return false;
        }
        long uid = num(user, "uid");
        return Store.count("follows", f -> num(f, "uid") == uid && kind.equals(text(f, "kind")) && num(f, "targetId") == targetId) > 0;
    }

    private static int followers(String kind, long targetId) {
        return Store.count("follows", f -> kind.equals(text(f, "kind")) && num(f, "targetId") == targetId);
    }

    /** Sets or clears a follow; returns FocusBean {focusStatus, points}. */
    private static JsonObject follow(long uid, String kind, long targetId, boolean on) {
        Predicate<JsonObject> mine = f -> num(f, "uid") == uid && kind.equals(text(f, "kind")) && num(f, "targetId") == targetId;
        if (on && Store.count("follows", mine) == 0) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("kind", kind);
            f.addProperty("targetId", targetId);
            f.addProperty("time", System.currentTimeMillis());
            Store.insert("follows", "id", f);
        } else if (!on) {
            Store.delete("follows", mine);
        }
        JsonObject out = new JsonObject();
        out.addProperty("focusStatus", on ? 1 : 0);
        out.addProperty("points", 0);
        return out;
    }

    private static Object followColumn(Request req) {
        long uid = req.uid();
        long topicId = req.num("typeId", -1);
        if (Store.first("columns", "topicId", topicId) == null) {
            throw ApiError.refused("专栏不存在或已下线");
        }
        return follow(uid, "column", topicId, req.num("focus", 1) == 1);
    }

    private static Object followAuthor(Request req) {
        long uid = req.uid();
        long authorUid = req.num("authorUid", -1);
        if (authorUid == uid) {
            throw ApiError.refused("不能关注自己");
        }
        if (Store.first("users", "uid", authorUid) == null) {
            throw ApiError.refused("该用户不存在");
        }
        String focus = req.str("isFocus");
        boolean on = focus == null || "1".equals(focus) || "true".equals(focus);
        return follow(uid, "author", authorUid, on);
    }

    /** A column as the lists show it (RecommendTopicData, SearchColumnData, ColumnBean share these names). */
    private static JsonObject columnCard(JsonObject c, JsonObject user) {
        long topicId = num(c, "topicId");
        JsonObject out = new JsonObject();
        out.addProperty("typeId", topicId);
        out.addProperty("name", text(c, "name"));
        out.addProperty("headUrl", text(c, "headUrl"));
        out.addProperty("brief", text(c, "brief"));
        out.add("columnAttribute", c.get("columnAttribute"));
        out.addProperty("focusNum", followers("column", topicId));
        out.addProperty("type", 1);
        out.addProperty("routerUrl", "/app/articleTheme?rk={\"typeId\":" + topicId + "}");
        return out;
    }

    /** The columns the user follows (followed first), or recommended columns when they follow none. */
    private static Object mySubscribedColumns(Request req) {
        JsonObject user = req.userOrNull();
        long uid = user == null ? 0 : num(user, "uid");
        List<JsonObject> followed = Store.where("follows", f -> num(f, "uid") == uid && "column".equals(text(f, "kind")));
        followed.sort(Comparator.comparingLong((JsonObject f) -> -num(f, "time")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : followed) {
            JsonObject c = Store.first("columns", "topicId", num(f, "targetId"));
            if (c != null) {
                JsonObject item = columnCard(c, user);
                item.addProperty("isFocus", 1);
                long since = num(f, "time");
                item.addProperty("isRedDot", Store.count("articles",
                        a -> num(a, "topicId") == num(c, "topicId") && num(a, "onlineDate") > since) > 0);
                items.add(item);
            }
        }
        boolean recommend = items.isEmpty();
        if (recommend) {
            for (JsonObject c : Store.all("columns")) {
                JsonObject item = columnCard(c, user);
                item.addProperty("isFocus", 0);
                items.add(item);
            }
        }
        JsonObject out = req.listData(items);
        out.addProperty("isRecommend", recommend);
        return out;
    }

    /** The followed columns and authors with their newest articles (TopicFeedData), paged. */
    private static Object subscribedFeed(Request req) {
        JsonObject user = req.user();
        long uid = num(user, "uid");
        List<JsonObject> followed = Store.where("follows", f -> num(f, "uid") == uid);
        followed.sort(Comparator.comparingLong((JsonObject f) -> -num(f, "time")));
        List<JsonObject> tiles = new ArrayList<>();
        for (JsonObject f : followed) {
            boolean column = "column".equals(text(f, "kind"));
            long target = num(f, "targetId");
            List<JsonObject> articles = Store.where("articles",
                    a -> column ? num(a, "topicId") == target : num(a, "authorUid") == target && num(a, "contributionId") > 0);
            if (articles.isEmpty()) {
                continue;
            }
            articles.sort(Comparator.comparingLong((JsonObject a) -> -num(a, "onlineDate")));
            JsonObject tile = new JsonObject();
            tile.addProperty("typeId", target);
            tile.addProperty("type", column ? 1 : 2);
            tile.addProperty("expandNum", 2);
            if (column) {
                JsonObject c = Store.first("columns", "topicId", target);
                tile.addProperty("name", c == null ? "" : text(c, "name"));
                tile.addProperty("logoUrl", c == null ? null : text(c, "headUrl"));
                tile.addProperty("routerUrl", "/app/articleTheme?rk={\"typeId\":" + target + "}");
            } else {
                JsonObject u = Store.first("users", "uid", target);
                tile.addProperty("name", u == null ? "" : text(u, "nickName"));
                tile.addProperty("logoUrl", u == null ? null : text(u, "headUrl"));
            }
            JsonArray content = new JsonArray();
            for (JsonObject a : articles.subList(0, Math.min(5, articles.size()))) {
                long id = num(a, "articleId");
                JsonObject item = new JsonObject();
                item.addProperty("typeId", id);
                item.addProperty("title", text(a, "title"));
                item.addProperty("type", 3);
                item.addProperty("commNum", commentCount(ARTICLE, id));
                item.addProperty("shareNum", num(a, "shareNum"));
                item.addProperty("firstOnlineDate", num(a, "onlineDate"));
                item.addProperty("routeUrl", articleRoute(id));
                content.add(item);
            }
            tile.add("contentList", content);
            tiles.add(tile);
        }
        return req.page(tiles);
    }

    // =====================================================================================================
    // search
    // =====================================================================================================

    /** The search domains in the order the all-results page lists them, the collection each reads, the app's type number. */
    private static final String[][] DOMAINS = {
        {"experience", "articles", "1"}, {"course", "courses", "4"}, {"drug", "drugs", "3"}, {"guide", "guides", "2"},
        {"topic", "columns", "13"}, {"drugformula", "formulas", "6"}, {"subject", "subjects", "5"}, {"user", "users", "12"},
        {"ugcVideo", "videos", "11"},
    };

    /** The domain of the app's search type number (studio 7 too), {@code all} for -1, none or another number. */
    private static String domainOf(String type) {
        for (String[] d : DOMAINS) {
            if (d[2].equals(type)) {
                return d[0];
            }
        }
        return "7".equals(type) ? "studio" : "all";
    }

    /** The texts of a record that a search looks in, by domain. */
    private static String[] searchTexts(String domain, JsonObject x) {
        switch (domain) {
            case "experience":
                return new String[] {text(x, "title"), text(x, "brief"), stripTags(text(x, "content")), text(x, "author")};
            case "course":
                return new String[] {text(x, "title"), text(x, "name"), text(x, "brief"), stripTags(text(x, "introduce"))};
            case "drug":
                return new String[] {text(x, "name"), text(x, "enName"), text(x, "companyName"), stripTags(text(x, "content"))};
            case "guide":
                return new String[] {text(x, "cnName"), text(x, "enName"), text(x, "authors"), text(x, "brief"),
                    stripTags(text(x, "summary"))};
            case "topic":
                return new String[] {text(x, "name"), text(x, "brief")};
            case "drugformula":
                return new String[] {text(x, "name"), text(x, "introduce")};
            case "subject":
                return new String[] {text(x, "subjectTitle"), text(x, "name"), text(x, "title"), stripTags(text(x, "introduce"))};
            case "user":
                return new String[] {text(x, "nickName"), text(x, "hospital")};
            case "ugcVideo":
                return new String[] {text(x, "title"), text(x, "content"), text(x, "brief")};
            default:
                return new String[0];
        }
    }

    /** The item of a found record, in the field names of the domain's result bean. */
    private static JsonObject searchItem(String domain, JsonObject x, String word, JsonObject user) {
        JsonObject out = new JsonObject();
        switch (domain) {
            case "experience": {
                long id = num(x, "articleId");
                out.addProperty("itemType", 1);
                out.addProperty("articleId", id);
                out.addProperty("title", text(x, "title"));
                out.addProperty("htitle", highlight(text(x, "title"), word));
                out.addProperty("brief", text(x, "brief"));
                out.addProperty("hbrief", highlight(text(x, "brief"), word));
                out.addProperty("minpicUrl", text(x, "minpicUrl"));
                out.addProperty("artDate", num(x, "onlineDate") / 1000);
                out.addProperty("shareNum", num(x, "shareNum"));
                out.addProperty("commNum", commentCount(ARTICLE, id));
                out.addProperty("routerUrl", articleRoute(id));
                return out;
            }
            case "course": {
                // courses (course part): typeId, type, title, coverUrl, pv, professorIds of course_professors
                JsonObject professor = null;
                for (long id : longs(x, "professorIds")) {
                    professor = professor == null ? Store.first("course_professors", "id", id) : professor;
                }
                long typeId = firstNum(x, "typeId", "courseId", "classifyId", "id");
                out.addProperty("itemType", 4);
                out.addProperty("subjectId", typeId);
                out.addProperty("typeId", typeId);
                out.addProperty("type", x.has("type") ? num(x, "type") : 1);
                out.addProperty("title", firstText(x, "title", "name"));
                out.addProperty("htitle", highlight(firstText(x, "title", "name"), word));
                out.addProperty("coverUrl", firstText(x, "coverUrl", "coverpicUrl", "imgUrl"));
                out.addProperty("pv", firstNum(x, "pv", "pvNum", "playNum"));
                JsonObject p = professor == null ? x : professor;
                out.addProperty("professorName", text(p, "professorName"));
                out.addProperty("hname", highlight(text(p, "professorName"), word));
                out.addProperty("professorHospital", text(p, "professorHospital"));
                out.addProperty("professorHeadUrl", text(p, "professorHeadUrl"));
                out.addProperty("routerUrl", text(x, "routerUrl"));
                return out;
            }
            case "drug":
                out.addProperty("itemType", 3);
                out.addProperty("drugId", num(x, "drugId"));
                out.addProperty("showName", text(x, "name"));
                out.addProperty("hshowName", highlight(text(x, "name"), word));
                out.addProperty("enName", text(x, "enName"));
                out.addProperty("companyName", text(x, "companyName"));
                out.addProperty("hcompanyName", highlight(text(x, "companyName"), word));
                out.addProperty("standardDose", text(x, "standardDose"));
                out.addProperty("drugType", x.has("drugType") ? num(x, "drugType") : 1);
                return out;
            case "guide":
                out = x.deepCopy();
                out.addProperty("itemType", 2);
                out.addProperty("pdfUrl", fileUrl(x, "pdfUrl"));
                out.addProperty("hcnName", highlight(text(x, "cnName"), word));
                out.addProperty("hbrief", highlight(text(x, "brief"), word));
                out.addProperty("hauthors", highlight(text(x, "authors"), word));
                return out;
            case "topic": {
                long topicId = num(x, "topicId");
                out = columnCard(x, user);
                out.addProperty("itemType", 13);
                out.addProperty("hname", highlight(text(x, "name"), word));
                out.addProperty("hBrief", highlight(text(x, "brief"), word));
                out.addProperty("focusFlag", follows(user, "column", topicId) ? 1 : 0);
                out.addProperty("isFocus", follows(user, "column", topicId) ? 1 : 0);
                return out;
            }
            case "drugformula":
                out.addProperty("itemType", 6);
                out.addProperty("formulaId", num(x, "formulaId"));
                out.addProperty("name", text(x, "name"));
                out.addProperty("htitle", highlight(text(x, "name"), word));
                out.addProperty("introduce", text(x, "introduce"));
                out.addProperty("hbrief", highlight(text(x, "introduce"), word));
                out.addProperty("linkUrl", text(x, "linkUrl"));
                out.addProperty("routerUrl", text(x, "routerUrl"));
                return out;
            case "subject": {
                // subjects (live part): subjectId, subjectTitle, subjectType, liveStatus, linkUrl, its studio's master
                JsonObject studio = Store.first("studios", "studioId", num(x, "studioId"));
                String title = firstText(x, "subjectTitle", "name", "title");
                out.addProperty("itemType", 5);
                out.addProperty("subjectId", firstNum(x, "subjectId", "liveId", "id"));
                out.addProperty("subjectTitle", title);
                out.addProperty("hsubjectTitle", highlight(title, word));
                out.addProperty("subjectType", firstNum(x, "subjectType", "type"));
                out.addProperty("liveStatus", num(x, "liveStatus"));
                // AllResultLive.startTime is in seconds
                out.addProperty("startTime", DrugLiveApi.startTime(x) / 1000);
                out.addProperty("pvNum", firstNum(x, "pvNum", "pv"));
                out.addProperty("masterName", text(studio, "proName"));
                out.addProperty("masterHospital", text(studio, "proOrg"));
                out.addProperty("masterHeadUrl", firstText(x, "subjectImg", "coverUrl"));
                out.addProperty("linkUrl", text(x, "linkUrl"));
                out.addProperty("routerUrl", text(x, "routerUrl"));
                return out;
            }
            case "user": {
                long uid = num(x, "uid");
                out.addProperty("itemType", 12);
                out.addProperty("uid", uid);
                out.addProperty("nickname", text(x, "nickName"));
                out.addProperty("hNickname", highlight(text(x, "nickName"), word));
                out.addProperty("headUrl", text(x, "headUrl"));
                out.addProperty("hospital", text(x, "hospital"));
                out.addProperty("focusStatus", follows(user, "author", uid) ? 1 : 0);
                out.addProperty("focusNum", followers("author", uid));
                out.addProperty("createNum", Store.count("articles", a -> num(a, "authorUid") == uid && num(a, "contributionId") > 0));
                return out;
            }
            case "ugcVideo":
                out.addProperty("itemType", 11);
                out.addProperty("typeId", firstNum(x, "typeId", "videoId", "contributionId", "id"));
                out.addProperty("title", text(x, "title"));
                out.addProperty("htitle", highlight(text(x, "title"), word));
                out.addProperty("imgUrl", firstText(x, "coverUrl", "imgUrl"));
                out.addProperty("publishTime", firstNum(x, "publishTime", "createTime"));
                out.addProperty("routerUrl", text(x, "routerUrl"));
                return out;
            default:
                return out;
        }
    }

    /** Records of a domain that hold the word (a user record only if it wrote something or is a doctor). */
    private static List<JsonObject> found(String domain, String collection, String word) {
        return Store.where(collection, x -> {
            if ("user".equals(domain) && num(x, "type") != 1) {
                return false;
            }
            return holds(word, searchTexts(domain, x));
        });
    }

    /**
     * Search (ResourceQuery {keyword, domains, type, pageNum, pageSize}): each domain asked (all of them for
     * {@code all}) is searched in its collection for the keyword; a domain answers its page of matches
     * ({@code <domain>Response} {list, total, isEnd}); {@code domains} names those with matches.
     */
    private static Object mainSearch(Request req) {
        String word = req.str("keyword") == null ? "" : req.str("keyword").trim();
        if (word.isEmpty()) {
            throw ApiError.refused("请输入搜索内容");
        }
        Set<String> asked = new LinkedHashSet<>();
        if (req.body().has("domains") && req.body().get("domains").isJsonArray()) {
            req.body().getAsJsonArray("domains").forEach(d -> asked.add(d.getAsString()));
        }
        boolean all = asked.isEmpty() || asked.contains("all");
        JsonObject user = req.userOrNull();
        int pageNum = req.pageNum();
        int pageSize = all ? Math.min(req.pageSize(), 3) : req.pageSize();
        JsonObject out = new JsonObject();
        JsonArray domains = new JsonArray();
        boolean end = true;
        for (String[] d : DOMAINS) {
            String domain = d[0];
            if (!all && !asked.contains(domain)) {
                continue;
            }
            List<JsonObject> hits = found(domain, d[1], word);
            if (hits.isEmpty()) {
                continue;
            }
            JsonObject page = new JsonObject();
            JsonArray list = new JsonArray();
            int from = (pageNum - 1) * pageSize;
            for (int i = from; i < Math.min(hits.size(), from + pageSize); i++) {
                list.add(searchItem(domain, hits.get(i), word, user));
            }
            page.add("list", list);
            page.addProperty("total", hits.size());
            page.addProperty("isEnd", from + pageSize >= hits.size());
            end &= from + pageSize >= hits.size();
            out.add(responseName(domain), page);
            domains.add(domain);
        }
        out.add("domains", domains);
        out.addProperty("isEnd", end);
        JsonArray related = new JsonArray();
        for (JsonObject w : Store.where("hot_words", w -> !word.equals(text(w, "word"))
                && (text(w, "word").contains(word) || word.contains(text(w, "word"))))) {
            JsonObject item = new JsonObject();
            item.addProperty("word", text(w, "word"));
            related.add(item);
        }
        JsonObject relatedWord = new JsonObject();
        relatedWord.add("list", related);
        out.add("relatedWord", relatedWord);
        if (user != null) {
            JsonObject log = new JsonObject();
            log.addProperty("uid", num(user, "uid"));
            log.addProperty("keyword", word);
            log.addProperty("time", System.currentTimeMillis());
            Store.insert("search_logs", "id", log);
        }
        return out;
    }

    private static String responseName(String domain) {
        switch (domain) {
            case "experience":
                return "articleResponse";
            case "drugformula":
                return "formulaResponse";
            default:
                return domain + "Response";
        }
    }

    /** Hot words, then titles and names of the domain asked (every domain for all) that hold the input (WordAssociationBean). */
    private static Object suggest(Request req) {
        String word = req.str("keyword") == null ? "" : req.str("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        if (word.isEmpty()) {
            return req.listData(items);
        }
        Set<String> seen = new LinkedHashSet<>();
        String domain = domainOf(req.str("domain"));
        for (JsonObject w : Store.all("hot_words")) {
            String of = text(w, "domain") == null ? "all" : text(w, "domain");
            if ((of.equals(domain) || "all".equals(of) || "all".equals(domain))
                    && text(w, "word").contains(word) && seen.add(text(w, "word"))) {
                items.add(suggestion(num(w, "id"), text(w, "word"), word, 6));
            }
        }
        for (String[] d : DOMAINS) {
            if (!"all".equals(domain) && !domain.equals(d[0]) || "user".equals(d[0])) {
                continue;
            }
            for (JsonObject x : Store.all(d[1])) {
                String title = searchTexts(d[0], x)[0];
                if (title != null && title.contains(word) && seen.add(title)) {
                    items.add(suggestion(0, title, word, 5));
                }
            }
        }
        return req.listData(items.subList(0, Math.min(10, items.size())));
    }

    private static JsonObject suggestion(long id, String text, String word, int type) {
        JsonObject item = new JsonObject();
        item.addProperty("searchWordId", id);
        item.addProperty("keyword", text);
        item.addProperty("word", text);
        item.addProperty("hKeyword", highlight(text, word));
        item.addProperty("type", type);
        return item;
    }

    private static List<JsonObject> hotWords(String domain) {
        List<JsonObject> words = Store.where("hot_words", w -> domain.equals(text(w, "domain") == null ? "all" : text(w, "domain")));
        words.sort(Comparator.comparingLong(w -> num(w, "orderNum")));
        return words;
    }

    /**
     * Hot words (HotWordGroup: the words of domain all, marked by their hot flag) and hot content (HotContentGroup):
     * per domain its most read records (the first ones when none counts reads), the articles also for all.
     */
    private static Object rankList(Request req) {
        JsonObject out = new JsonObject();
        JsonObject hotword = new JsonObject();
        JsonArray words = new JsonArray();
        int n = 0;
        for (JsonObject w : hotWords("all")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", text(w, "word"));
            item.addProperty("orderNum", ++n);
            item.addProperty("status", bool(w, "hot") ? 1 : 0);
            words.add(item);
        }
        hotword.add("all", words);
        out.add("hotword", hotword);
        JsonObject content = new JsonObject();
        for (String[] d : DOMAINS) {
            if (!Arrays.asList("experience", "course", "drug", "guide", "subject").contains(d[0])) {
                continue;
            }
            List<JsonObject> read = Store.all(d[1]);
            read.sort(Comparator.comparingLong((JsonObject x) -> -firstNum(x, "pvNum", "pv")));
            JsonArray list = new JsonArray();
            n = 0;
            for (JsonObject x : read.subList(0, Math.min(10, read.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("contentTitle", searchTexts(d[0], x)[0]);
                item.addProperty("contentType", Integer.parseInt(d[2]));
                item.addProperty("orderNum", ++n);
                item.addProperty("status", 1);
                item.add("detail", searchItem(d[0], x, "", null));
                list.add(item);
            }
            content.add(d[0], list);
        }
        content.add("all", content.get("experience"));
        out.add("hotContent", content);
        return out;
    }

    // =====================================================================================================
    // helpers
    // =====================================================================================================

    private static long firstNum(JsonObject o, String... fields) {
        for (String f : fields) {
            if (has(o, f)) {
                return num(o, f);
            }
        }
        return 0;
    }

    private static String firstText(JsonObject o, String... fields) {
        for (String f : fields) {
            if (text(o, f) != null && !text(o, f).isEmpty()) {
                return text(o, f);
            }
        }
        return null;
    }

    private static boolean has(JsonObject o, String field) {
        return text(o, field) != null && !text(o, field).isEmpty();
    }

    private static Set<Long> longs(JsonObject o, String field) {
        Set<Long> out = new LinkedHashSet<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsLong()));
        }
        return out;
    }

    private static boolean intersects(Set<Long> a, Set<Long> b) {
        for (Long x : a) {
            if (b.contains(x)) {
                return true;
            }
        }
        return false;
    }

    private static long sum(List<JsonObject> records, String field) {
        long total = 0;
        for (JsonObject r : records) {
            total += num(r, field);
        }
        return total;
    }

    private static boolean collected(long uid, long type, long typeId) {
        return Store.count("collections", c -> num(c, "uid") == uid && num(c, "collectType") == type
                && num(c, "typeId") == typeId) > 0;
    }

    /** Whether any of the texts holds the word (case-insensitive; an empty word holds nowhere). */
    private static boolean holds(String word, String... texts) {
        if (word == null || word.isEmpty()) {
            return true;
        }
        String w = word.toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** The text with each occurrence of the word between the marks the app colours ({@code <YSZ>…</YSZ>}). */
    static String highlight(String text, String word) {
        if (text == null || word == null || word.isEmpty()) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        String lower = text.toLowerCase(Locale.ROOT);
        String w = word.toLowerCase(Locale.ROOT);
        int at = 0;
        for (int i = lower.indexOf(w); i >= 0; i = lower.indexOf(w, i + w.length())) {
            out.append(text, at, i).append("<YSZ>").append(text, i, i + w.length()).append("</YSZ>");
            at = i + w.length();
        }
        return out.append(text.substring(at)).toString();
    }

    private static String stripTags(String html) {
        return html == null ? null : html.replaceAll("<[^>]*>", " ");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }
}
