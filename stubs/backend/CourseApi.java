/*
 * Each endpoint answers from the in-memory Store collections rather than from a live service, so
 * every answer reflects only what those records hold. buyVn only ever inserts an order with paid
 * false and never calls out to a payment service; its partnerid is a fixed value. Lesson and class
 * media are text bodies built in memory, not video files.
 */
package backend;

import static backend.Store.array;
import static backend.Store.bool;
import static backend.Store.contains;
import static backend.Store.first;
import static backend.Store.num;
import static backend.Store.root;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of courses, player, notes, surveys,
 * downloads, question bank, exam-prep classes.
 *
 * <p>Collections: {@code courses} (typeId, type, title, price, chapters, professorIds, couponIds, assistant ...),
 * {@code lessons} (classifyId, courseId, chapterId, orderNum, title, duration, fileSize, isWatch, isLock, media),
 * {@code course_professors}, {@code course_purchases} (uid, type, typeId, paid: only a test sets it),
 * {@code play_records} (uid, type, typeId, classifyId, position, maxPosition, totalPlayDuration, time),
 * {@code collections} (uid, collectType, typeId), {@code course_notes} (id, type, typeId, uid, content, status,
 * likedBy), {@code course_surveys}, {@code survey_pops}, {@code survey_answers}, {@code course_evaluations},
 * {@code course_shares}, {@code course_exchange_codes}, {@code wechat_notice_switches}, {@code studio_subscriptions};
 * question bank: {@code ksb_categories}, {@code ksb_apps}, {@code ksb_modules}, {@code ksb_banks} (a tree by
 * parentId), {@code ksb_questions} (bankId, key), {@code ksb_answers} (uid, questionId, answer: what the exam page
 * sends, the latest for a question counts; a wrong one stays kept), {@code ksb_big_data}; classes: {@code ksb_classes} (vn, appId, units with videos), {@code ksb_orders} (stay
 * unpaid unless a test marks one paid), {@code ksb_play_records}.
 *
 * <p>Lesson videos are served under {@code /media/course/<classifyId>.mp4} and class videos under
 * {@code /media/ksb/<videoId>.mp4}: the play and download addresses the answers give.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(Registry r) {
        // ---- course page, the progress the player reports ----
        r.on("/ysz-content/course/queryCourseInfoNew", CourseApi::courseDetail);
        r.on("/gw/ysz-content/course/queryCourseInfoNew", CourseApi::courseDetail);
        r.on("/ysz-content/uploadPlayRecord", req -> {
            long uid = req.uid();
            long position = req.num("playDuration", 0);
            JsonObject rec = playRecord(uid, req.num("vdoType", 1), req.num("typeId", 0), req.num("classifyId", 0));
            rec.addProperty("position", position);
            rec.addProperty("maxPosition", Math.max(position, num(rec, "maxPosition")));
            rec.addProperty("time", System.currentTimeMillis());
            savePlayRecord(rec);
            return null;
        });
        r.on("/ysz-content/courseQuestion/saveCourseClassifyPlayDuration", req -> {
            long uid = req.uid();
            JsonObject rec = playRecord(uid, req.num("vdoType", 1), req.num("typeId", 0), req.num("classifyId", 0));
            rec.addProperty("totalPlayDuration", num(rec, "totalPlayDuration") + Math.max(0, req.num("playDuration", 0)));
            savePlayRecord(rec);
            return null;
        });
        r.on("/ysz-content/course/getDurationRecord", req -> {
            JsonObject user = req.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            JsonArray asked = req.body().has("data") && req.body().get("data").isJsonArray()
                    ? req.body().getAsJsonArray("data") : new JsonArray();
            for (JsonElement e : asked) {
                JsonObject q = e.getAsJsonObject();
                long classifyId = num(q, "classifyId");
                JsonObject rec = user == null ? null : first("play_records", p -> Store.matches(p, "uid", uid(user))
                        && Store.matches(p, "classifyId", classifyId));
                JsonObject d = new JsonObject();
                d.addProperty("classifyId", classifyId);
                d.addProperty("curDuration", rec == null ? 0 : num(rec, "position"));
                d.addProperty("duration", rec == null ? 0 : num(rec, "maxPosition"));
                d.addProperty("typeId", num(q, "typeId"));
                d.addProperty("videoType", num(q, "videoType"));
                out.add(d);
            }
            return Request.newBody(out);
        });
        r.on("/ysz-content/course/updateSeriesPv", req -> {
            if (Store.update("courses", "typeId", req.num("typeId", -1),
                    c -> c.addProperty("pv", num(c, "pv") + 1)) == null) {
                throw ApiError.refused("课程不存在");
            }
            return null;
        });
        r.on("/ysz-content/insertUserCourseShareRecord", req -> {
            long uid = req.uid();
            JsonObject share = new JsonObject();
            share.addProperty("uid", uid);
            share.addProperty("courseId", req.num("parentId", 0));
            share.addProperty("classifyId", req.num("typeId", 0));
            share.addProperty("time", System.currentTimeMillis());
            Store.insert("course_shares", "id", share);
            return null;
        });
        r.on("/ysz-content/course/assistantPopup/trigger", req -> {
            JsonObject course = course(req.num("courseId", -1));
            JsonObject out = new JsonObject();
            JsonObject assistant = course == null || !course.has("assistant") ? null : course.getAsJsonObject("assistant");
            JsonObject user = req.userOrNull();
            long watched = 0;
            if (user != null && course != null) {
                for (JsonObject p : Store.where("play_records", p -> Store.matches(p, "uid", uid(user))
                        && Store.matches(p, "typeId", course.get("typeId")))) {
                    watched += num(p, "totalPlayDuration");
                }
            }
            long limit = assistant == null ? 0 : num(assistant, "totalPlayDurationLimit");
            out.addProperty("show", assistant != null && watched >= limit);
            out.addProperty("qrCodeUrl", assistant == null ? null : text(assistant, "qrCodeUrl"));
            out.addProperty("qrCodeDesc", assistant == null ? null : text(assistant, "qrCodeDesc"));
            out.addProperty("totalPlayDurationLimit", limit);
            return out;
        });
        r.on("/ysz-content/wechatNotice/queryWechatNoticeSwitch", req -> {
            long uid = req.uid();
            JsonObject s = first("wechat_notice_switches", w -> Store.matches(w, "uid", uid)
                    && Store.matches(w, "type", req.num("type", 0)) && Store.matches(w, "typeId", req.num("typeId", 0)));
            JsonObject out = new JsonObject();
            out.addProperty("switchFlag", s == null ? 0 : num(s, "switchFlag"));
            return out;
        });
        r.on("/ysz-content/wechatNotice/setWechatNoticeSwitch", req -> {
            long uid = req.uid();
            boolean first = Store.delete("wechat_notice_switches", w -> Store.matches(w, "uid", uid)
                    && Store.matches(w, "type", req.num("type", 0)) && Store.matches(w, "typeId", req.num("typeId", 0))) == 0;
            JsonObject s = new JsonObject();
            s.addProperty("uid", uid);
            s.addProperty("type", req.num("type", 0));
            s.addProperty("typeId", req.num("typeId", 0));
            s.addProperty("switchFlag", req.num("switchFlag", 0));
            Store.insert("wechat_notice_switches", "id", s);
            JsonObject out = new JsonObject();
            out.addProperty("isFirstSet", first);
            return out;
        });
        r.on("/gw/course/curriculum/updateEvaluate", req -> {
            long uid = req.uid();
            long score = req.num("score", 0);
            if (score < 1 || score > 5) {
                throw ApiError.refused("请先为课程评分");
            }
            long seriesId = req.num("seriesId", 0);
            if (course(seriesId) == null) {
                throw ApiError.refused("课程不存在");
            }
            Store.delete("course_evaluations", e -> Store.matches(e, "uid", uid) && Store.matches(e, "seriesId", seriesId)
                    && Store.matches(e, "type", req.num("type", 0)));
            JsonObject e = new JsonObject();
            e.addProperty("uid", uid);
            e.addProperty("type", req.num("type", 0));
            e.addProperty("seriesId", seriesId);
            e.addProperty("score", score);
            e.addProperty("content", req.str("content"));
            return publicEvaluation(Store.insert("course_evaluations", "id", e));
        });
        r.on("/ysz-live/subject/exchangeBuy", req -> {
            long uid = req.uid();
            String code = req.str("code") == null ? "" : req.str("code").trim();
            JsonObject c = Store.first("course_exchange_codes", "code", code);
            if (c == null || !Store.matches(c, "typeId", req.num("typeId", -1))) {
                throw ApiError.refused("兑换码无效");
            }
            if (c.has("usedBy") && !c.get("usedBy").isJsonNull()) {
                throw ApiError.refused("兑换码已被使用");
            }
            Store.update("course_exchange_codes", "code", code, x -> x.addProperty("usedBy", uid));
            return null;
        });
        r.on("/ysz-live/v1/studio/subscribeStudio", req -> {
            long uid = req.uid();
            long studioId = req.num("studioId", 0);
            Store.delete("studio_subscriptions", s -> Store.matches(s, "uid", uid) && Store.matches(s, "studioId", studioId));
            if (Boolean.parseBoolean(req.str("isSubscribe"))) {
                JsonObject s = new JsonObject();
                s.addProperty("uid", uid);
                s.addProperty("studioId", studioId);
                Store.insert("studio_subscriptions", "id", s);
            }
            JsonObject out = new JsonObject();
            out.addProperty("fansNum", Store.count("studio_subscriptions", s -> Store.matches(s, "studioId", studioId)));
            out.addProperty("points", 0);
            out.addProperty("title", (String) null);
            return out;
        });
        r.on("/gw/content/getMasterInfo", req -> {
            JsonObject p = Store.first("course_professors", "id", req.num("masterId", -1));
            if (p == null) {
                throw ApiError.refused("讲师不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("masterId", num(p, "id"));
            out.addProperty("type", req.num("type", 0));
            out.addProperty("headUrl", text(p, "professorHeadUrl"));
            out.addProperty("proName", text(p, "professorName"));
            out.addProperty("proOrg", text(p, "professorHospital"));
            out.addProperty("title", text(p, "professorTitle"));
            out.addProperty("department", text(p, "department"));
            out.addProperty("proDetail", text(p, "detail"));
            return out;
        });

        // ---- notes ----
        r.on("/ysz-content/course/note/getNoteList", req -> {
            JsonObject user = req.userOrNull();
            long me = user == null ? -1 : uid(user);
            int type = (int) req.num("type", 1);
            long typeId = req.num("typeId", 0);
            boolean mine = req.num("onlyReadMine", 0) == 1;
            List<JsonObject> notes = Store.where("course_notes", n -> Store.matches(n, "type", type)
                    && Store.matches(n, "typeId", typeId) && (mine ? Store.matches(n, "uid", me)
                    : num(n, "status", 1) == 1 || Store.matches(n, "uid", me)));
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject n) -> String.valueOf(text(n, "updateTime"))).reversed();
            notes.sort(req.num("orderType", 1) == 1
                    ? Comparator.comparing((JsonObject n) -> likes(n).size()).reversed().thenComparing(newest) : newest);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : notes) {
                out.add(publicNote(n, me));
            }
            return req.page(out);
        });
        r.on("/ysz-content/course/note/getCourseDetail", req -> {
            JsonObject user = req.userOrNull();
            JsonObject n = Store.first("course_notes", "id", req.num("id", -1));
            long me = user == null ? -1 : uid(user);
            if (n == null || num(n, "status", 1) != 1 && !Store.matches(n, "uid", me)) {
                throw ApiError.refused("笔记已删除");
            }
            JsonObject out = publicNote(n, me);
            JsonObject c = course(num(n, "typeId"));
            if (c != null) {
                out.addProperty("courseCoverUrl", text(c, "coverUrl"));
                out.addProperty("courseTitle", text(c, "title"));
                out.addProperty("pv", num(c, "pv"));
                out.addProperty("salePrice", num(c, "price"));
                out.addProperty("costPrice", num(c, "costPrice"));
                out.addProperty("routerUrl", courseRoute(c));
            }
            return out;
        });
        r.on("/ysz-content/course/note/likeOpera", req -> {
            long uid = req.uid();
            boolean like = req.num("status", 0) == 1;
            JsonObject done = Store.update("course_notes", "id", req.num("id", -1), n -> {
                JsonArray likedBy = likes(n);
                JsonArray next = new JsonArray();
                likedBy.forEach(u -> {
                    if (u.getAsLong() != uid) {
                        next.add(u);
                    }
                });
                if (like) {
                    next.add(uid);
                }
                n.add("likedBy", next);
            });
            if (done == null) {
                throw ApiError.refused("笔记已删除");
            }
            return null;
        });
        r.on("/ysz-content/course/note/deleteById", req -> {
            long uid = req.uid();
            JsonObject n = Store.first("course_notes", "id", req.num("id", -1));
            if (n == null) {
                throw ApiError.refused("笔记已删除");
            }
            if (!Store.matches(n, "uid", uid)) {
                throw ApiError.refused("只能删除自己的笔记");
            }
            Store.delete("course_notes", x -> Store.matches(x, "id", n.get("id")));
            return null;
        });

        // ---- surveys ----
        r.on("/ysz-content/course/queryClassifySurveyList", req -> {
            JsonObject user = req.userOrNull();
            return req.page(surveys(req.num("classifyId", -1), user == null ? -1 : uid(user)));
        });
        r.on("/ysz-content/course/saveSurveyPopRecord", req -> {
            long uid = req.uid();
            long surveyId = req.num("surveyId", -1);
            if (Store.first("course_surveys", "id", surveyId) == null) {
                throw ApiError.refused("问卷不存在");
            }
            if (Store.count("survey_pops", p -> Store.matches(p, "uid", uid) && Store.matches(p, "surveyId", surveyId)) == 0) {
                JsonObject p = new JsonObject();
                p.addProperty("uid", uid);
                p.addProperty("surveyId", surveyId);
                p.addProperty("classifyId", req.num("classifyId", 0));
                Store.insert("survey_pops", "id", p);
            }
            return null;
        });

        // ---- course lists and studio lists: what a coupon applies to (relationType 3: its studios) ----
        r.on("/ysz-user/coupon/transfer/usable/page", req -> {
            long couponId = req.num("couponId", -1);
            boolean studios = req.num("relationType", 2) == 3;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.where(studios ? "studios" : "courses", c -> contains(c, "couponIds", couponId))) {
                out.add(studios ? studioCard(c) : courseCard(c));
            }
            if (out.isEmpty() && req.pageNum() == 1) {
                throw new ApiError(201, "该优惠券已失效");
            }
            return req.page(out);
        });

        // ---- lesson and class videos (play and download addresses) ----
        r.on("/media/course/*", req -> {
            JsonObject lesson = Store.first("lessons", "classifyId", fileId(req.path()));
            if (lesson == null) {
                return new Raw(404, "text/plain", "no such lesson");
            }
            return new Raw(200, "video/mp4", video(text(lesson, "title"), num(lesson, "duration")));
        });
        r.on("/media/ksb/*", req -> {
            JsonObject v = ksbVideo(fileId(req.path()));
            if (v == null) {
                return new Raw(404, "text/plain", "no such video");
            }
            return new Raw(200, "video/mp4", video(text(v, "videoName"), num(v, "duration")));
        });

        // ---- question bank ----
        r.on("/ysz-content/ksBao/getAllSubjectInfo", req -> {
            boolean hot = "1".equals(req.str("isHot"));
            boolean newMed = "1".equals(req.str("isNewMed"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.where("ksb_categories", c -> (!hot || bool(c, "hot")) && (!newMed || bool(c, "newMed")))) {
                JsonObject sort = new JsonObject();
                sort.addProperty("name", text(c, "name"));
                sort.addProperty("ksbClassId", num(c, "ksbClassId"));
                sort.addProperty("end", bool(c, "end"));
                JsonArray list = new JsonArray();
                subjects(num(c, "ksbClassId")).forEach(list::add);
                sort.add("list", list);
                out.add(sort);
            }
            return list(req, out);
        });
        r.on("/ysz-content/ksBao/getSubjectDetailByClassId", req -> list(req, subjects(req.num("ksbClassId", -1))));
        r.on("/ysz-content/ksBao/saveKsbClassInfo", req -> {
            long uid = req.uid();
            JsonObject app = Store.first("ksb_apps", "appId", req.num("appID", -1));
            if (app == null || !Store.matches(app, "appEName", req.str("appEName"))) {
                throw ApiError.refused("请选择考试科目");
            }
            Store.update("users", "uid", uid, u -> {
                u.addProperty("ksbdSubjectId", num(app, "appId"));
                u.addProperty("ksbdSubjectEnName", text(app, "appEName"));
                u.addProperty("ksbdSubjectName", text(app, "name"));
            });
            return text(app, "name");
        });
        r.on("/ysz-content/ksBao/getKsBaoAllTestModule", req -> {
            JsonObject user = req.userOrNull();
            long appId = req.num("appID", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : sorted(Store.where("ksb_modules", m -> Store.matches(m, "appID", appId)), "order")) {
                JsonObject f = new JsonObject();
                for (String k : new String[] {"brief", "iconUrl", "labelStr", "module", "testName"}) {
                    f.addProperty(k, text(m, k));
                }
                JsonObject app = Store.first("ksb_apps", "appId", appId);
                f.addProperty("routerUrl", "/app/ksbdQuestionList?rk=" + URLEncoder.encode("{\"appID\":" + appId
                        + ",\"appEName\":\"" + text(app, "appEName") + "\",\"name\":\"" + text(m, "testName")
                        + "\",\"functionName\":\"" + text(m, "module") + "\",\"testType\":" + num(m, "testType") + "}",
                        StandardCharsets.UTF_8));
                f.addProperty("order", String.valueOf(num(m, "order")));
                int status = vipStatus(user, appId, text(m, "module"));
                f.addProperty("vipStatus", status);
                f.addProperty("isVip", status == 1 ? "1" : "0");
                f.addProperty("isOpen", !m.has("open") || bool(m, "open"));
                f.addProperty("isPopVn", bool(m, "popVn"));
                out.add(f);
            }
            return list(req, out);
        });
        r.on("/ysz-content/ksBao/getVnListByModule", req -> {
            long appId = req.num("appID", -1);
            List<JsonObject> classes = classesOf(appId, req.str("module"));
            JsonObject out = new JsonObject();
            out.add("list", vnList(classes));
            out.addProperty("routerUrl", classes.isEmpty() ? null : classRoute(classes.get(0)));
            return out;
        });
        r.on("/ysz-content/ksBao/getKsBaoVnList", req -> {
            JsonObject user = req.userOrNull();
            long appId = req.num("appID", -1);
            long vn = req.num("vn", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : Store.where("ksb_classes", k -> Store.matches(k, "appId", appId) && (vn < 0 || Store.matches(k, "vn", vn)))) {
                boolean bought = bought(user, num(k, "vn"));
                JsonObject q = new JsonObject();
                q.addProperty("vn", num(k, "vn"));
                q.addProperty("appID", appId);
                for (String f : new String[] {"appName", "appEName", "appCName", "vname", "vcontent", "imgUrl", "endTime"}) {
                    q.addProperty(f, text(k, f));
                }
                q.addProperty("fullPrice", num(k, "fullPrice"));
                q.addProperty("discountPrice", num(k, "discountPrice"));
                q.addProperty("freeSee", freeVideos(k).isEmpty() ? 0 : 1);
                q.addProperty("isVip", bought ? 1 : 0);
                q.addProperty("isBuy", bought);
                q.addProperty("routerUrl", classRoute(k));
                out.add(q);
            }
            return list(req, out);
        });
        r.on("/ysz-content/ksBao/getKsBaoUnderModuleList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : Store.where("ksb_big_data", b -> Store.matches(b, "appID", req.num("appID", -1))
                    && Store.matches(b, "type", req.num("type", 0)))) {
                JsonObject q = new JsonObject();
                q.addProperty("picUrl", text(b, "picUrl"));
                q.addProperty("routerUrl", text(b, "routerUrl"));
                out.add(q);
            }
            return list(req, out);
        });
        r.on("/ysz-content/ksBao/getTestWithDic", CourseApi::questionBank);

        // ---- exam-prep classes ----
        r.on("/ysz-content/ksBao/getVnDetailInfo", req -> {
            JsonObject k = ksbClass(req.num("vn", -1), req.num("appID", -1));
            boolean bought = bought(req.userOrNull(), num(k, "vn"));
            JsonObject info = new JsonObject();
            for (String f : new String[] {"appCName", "vname", "endTime"}) {
                info.addProperty(f, text(k, f));
            }
            info.addProperty("discountPrice", num(k, "discountPrice"));
            info.addProperty("totalTestNum", testCount(k));
            info.addProperty("totalVideoCount", videos(k).size());
            info.addProperty("isVip", bought ? 1 : 0);
            info.addProperty("type", num(k, "discountPrice"));
            JsonObject out = new JsonObject();
            out.add("ksBaoVnInfo", info);
            out.add("list", units(k, bought, false));
            out.add("freeVideo", units(k, bought, true));
            return out;
        });
        r.on("/ysz-content/ksBao/getVnCatalogList", req -> {
            JsonObject k = ksbClass(req.num("vn", -1), req.num("appId", -1));
            boolean bought = bought(req.userOrNull(), num(k, "vn"));
            JsonObject out = new JsonObject();
            out.addProperty("isVip", bought ? 1 : 0);
            out.add("list", units(k, bought, false));
            out.addProperty("totalTestNum", testCount(k));
            out.addProperty("totalVideoCount", videos(k).size());
            out.addProperty("type", num(k, "discountPrice"));
            return out;
        });
        r.on("/ysz-content/ksBao/getInfoByFunctionPoint", req -> {
            long appId = req.num("appId", -1);
            String point = req.str("functionPoint");
            JsonObject user = req.userOrNull();
            JsonArray videos = new JsonArray();
            boolean unlocked = vipStatus(user, appId, point) != 2;
            for (JsonObject k : classesOf(appId, point)) {
                for (JsonObject v : videos(k, point)) {
                    {
                        JsonObject s = new JsonObject();
                        s.addProperty("videoId", num(v, "videoId"));
                        s.addProperty("videoName", text(v, "videoName"));
                        s.addProperty("videoCode", text(v, "videoCode"));
                        s.addProperty("videoType", 1);
                        s.addProperty("videoPlayPermission", unlocked || bool(v, "free") ? 1 : 0);
                        videos.add(s);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("unlocked", unlocked);
            out.addProperty("courseType", 1);
            out.addProperty("type", unlocked ? 0 : 1);
            out.add("videoData", videos);
            out.addProperty("funcPointType", 1);
            return out;
        });
        r.on("/ysz-content/ksBao/getVideoUrl", req -> {
            JsonObject v = ksbVideo(req.num("videoId", -1));
            if (v == null) {
                throw ApiError.refused("视频不存在");
            }
            JsonObject k = Store.first("ksb_classes", "vn", num(v, "vn"));
            if (!bool(v, "free") && !bought(req.userOrNull(), num(k, "vn"))) {
                throw ApiError.refused("购买班级后可观看");
            }
            JsonObject url = new JsonObject();
            url.addProperty("definition", "LD");
            url.addProperty("duration", String.valueOf(num(v, "duration")));
            url.addProperty("fileUrl", root() + "media/ksb/" + num(v, "videoId") + ".mp4");
            JsonArray urls = new JsonArray();
            urls.add(url);
            JsonObject out = new JsonObject();
            out.add("fileUrls", urls);
            out.addProperty("token", UUID.nameUUIDFromBytes(("ksb-" + num(v, "videoId")).getBytes(StandardCharsets.UTF_8)).toString());
            return out;
        });
        r.on("/ysz-content/ksBao/getPlayDurationById", req -> {
            JsonObject user = req.userOrNull();
            if (user == null) {
                return null;
            }
            long uid = uid(user);
            List<JsonObject> recs = Store.where("ksb_play_records", p -> Store.matches(p, "uid", uid)
                    && Store.matches(p, "appId", req.num("appId", -1)) && Store.matches(p, "vn", req.num("vn", -1))
                    && (!req.has("videId") || Store.matches(p, "videId", req.num("videId", -1))));
            recs.sort(Comparator.comparing((JsonObject p) -> num(p, "time")).reversed());
            if (recs.isEmpty()) {
                return null;
            }
            JsonObject out = new JsonObject();
            out.addProperty("duration", num(recs.get(0), "duration"));
            out.addProperty("videId", num(recs.get(0), "videId"));
            return out;
        });
        r.on("/ysz-content/ksBao/savePlayDuration", req -> {
            long uid = req.uid();
            long videId = req.num("videId", -1);
            if (ksbVideo(videId) == null) {
                throw ApiError.refused("视频不存在");
            }
            Store.delete("ksb_play_records", p -> Store.matches(p, "uid", uid) && Store.matches(p, "videId", videId));
            JsonObject p = new JsonObject();
            p.addProperty("uid", uid);
            p.addProperty("appId", req.num("appId", 0));
            p.addProperty("vn", req.num("vn", 0));
            p.addProperty("functionPoint", req.str("functionPoint"));
            p.addProperty("videId", videId);
            p.addProperty("duration", Math.max(0, req.num("duration", 0)));
            p.addProperty("time", System.currentTimeMillis());
            Store.insert("ksb_play_records", "id", p);
            return null;
        });
        r.on("/ysz-content/ksBao/buyVn", req -> {
            long uid = req.uid();
            JsonObject k = ksbClass(req.num("vn", -1), req.num("ksbAppId", -1));
            if (bought(req.user(), num(k, "vn"))) {
                throw ApiError.refused("已购买该班级");
            }
            JsonObject order = new JsonObject();
            order.addProperty("uid", uid);
            order.addProperty("appId", num(k, "appId"));
            order.addProperty("vn", num(k, "vn"));
            order.addProperty("price", num(k, "discountPrice"));
            order.addProperty("paid", false);
            order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            order.addProperty("time", System.currentTimeMillis());
            order = Store.insert("ksb_orders", "orderId", order);
            long seconds = System.currentTimeMillis() / 1000;
            JsonObject out = new JsonObject();
            out.addProperty("appId", req.str("appid"));
            out.addProperty("title", text(k, "appCName") + text(k, "vname"));
            out.addProperty("endTime", text(k, "endTime"));
            out.addProperty("price", num(k, "fullPrice"));
            out.addProperty("payMoney", num(k, "discountPrice"));
            out.addProperty("prepayid", text(order, "prepayid"));
            out.addProperty("partnerid", "1900000109");
            out.addProperty("packageStr", "Sign=WXPay");
            out.addProperty("nonceStr", Long.toHexString(num(order, "orderId") * 7919 + seconds));
            out.addProperty("timeStamp", String.valueOf(seconds));
            out.addProperty("signType", "MD5");
            out.addProperty("sign", UUID.nameUUIDFromBytes(order.toString().getBytes(StandardCharsets.UTF_8)).toString());
            return out;
        });
        r.on("/ysz-content/ksBao/getKsBaoAlreadyVnList", req -> {
            long uid = req.uid();
            List<JsonObject> out = new ArrayList<>();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            for (JsonObject o : Store.where("ksb_orders", o -> Store.matches(o, "uid", uid) && bool(o, "paid"))) {
                JsonObject k = Store.first("ksb_classes", "vn", num(o, "vn"));
                if (k == null) {
                    continue;
                }
                JsonObject c = new JsonObject();
                c.addProperty("title", text(k, "appCName") + text(k, "vname"));
                c.addProperty("endTime", text(k, "endTime"));
                c.addProperty("isExpired", text(k, "endTime") != null && text(k, "endTime").compareTo(today) < 0 ? 1 : 0);
                c.addProperty("routerUrl", classRoute(k));
                out.add(c);
            }
            return list(req, out);
        });
    }

    // ---- the course page ----

    private static Object courseDetail(Request req) {
        JsonObject user = req.userOrNull();
        long me = user == null ? -1 : uid(user);
        int type = (int) req.num("type", 1);
        long typeId = req.num("typeId", 0);
        long nodeId = req.num("videoNodeId", 0);
        JsonObject c = course(typeId);
        if (c == null || !Store.matches(c, "type", type)) {
            throw ApiError.refused("课程不存在或已下架");
        }
        boolean bought = user != null && Store.count("course_purchases", p -> Store.matches(p, "uid", me)
                && Store.matches(p, "typeId", typeId) && Store.matches(p, "type", type) && bool(p, "paid")) > 0;
        boolean exchanged = user != null && Store.count("course_exchange_codes", x -> Store.matches(x, "usedBy", me)
                && Store.matches(x, "typeId", typeId)) > 0;

        JsonObject info = new JsonObject();
        for (String f : new String[] {"categoryName", "introduce", "courseMaterialsPic", "coverUrl", "title", "label",
                "exchangeCodeUrl"}) {
            info.addProperty(f, text(c, f));
        }
        info.addProperty("categoryId", num(c, "categoryId"));
        info.addProperty("type", type);
        info.addProperty("typeId", typeId);
        // status: 0 on sale, any other value taken down (CourseInfoData.isActive is read as offline)
        info.addProperty("status", num(c, "status"));
        info.addProperty("price", num(c, "price"));
        info.addProperty("costPrice", num(c, "costPrice"));
        info.addProperty("pv", num(c, "pv"));
        info.addProperty("isBusiness", false);
        info.addProperty("isBuy", bought);
        info.addProperty("isExchangeCode", exchanged);
        info.addProperty("collected", user != null && Store.count("collections", x -> Store.matches(x, "uid", me)
                && Store.matches(x, "collectType", type) && Store.matches(x, "typeId", typeId)) > 0);
        info.addProperty("courseType", num(c, "courseType", 1));
        info.addProperty("thirdFlag", 0);
        info.addProperty("commentFlag", true);
        List<JsonObject> comments = Store.where("comments", x -> Store.matches(x, "type", type) && Store.matches(x, "typeId", typeId));
        info.addProperty("commentNum", comments.size());

        List<JsonObject> lessons = lessonsOf(typeId);
        JsonArray flat = new JsonArray();
        JsonObject lastPlayed = null;
        for (JsonObject l : lessons) {
            JsonObject rec = user == null ? null : first("play_records", p -> Store.matches(p, "uid", me)
                    && Store.matches(p, "classifyId", l.get("classifyId")));
            if (rec != null && (lastPlayed == null || num(rec, "time") > num(lastPlayed, "time"))) {
                lastPlayed = rec;
            }
            flat.add(catalog(l, rec, me, type));
        }
        JsonObject out = new JsonObject();
        out.add("courseInfo", info);
        out.add("videoClassifyList", flat);
        if (c.has("chapters")) {
            JsonArray chapters = new JsonArray();
            int order = 0;
            for (JsonElement e : c.getAsJsonArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapterId", num(ch, "chapterId"));
                chapter.addProperty("chapterTitle", text(ch, "chapterTitle"));
                chapter.addProperty("orderNum", ++order);
                JsonArray list = new JsonArray();
                for (JsonElement item : flat) {
                    JsonObject lesson = Store.first("lessons", "classifyId", item.getAsJsonObject().get("classifyId"));
                    if (Store.matches(lesson, "chapterId", ch.get("chapterId"))) {
                        list.add(item);
                    }
                }
                chapter.add("classifyList", list);
                chapters.add(chapter);
            }
            out.add("videoChapterList", chapters);
        }
        if (lastPlayed != null) {
            out.add("playRecord", playRecordOut(lastPlayed));
        }
        if (nodeId > 0) {
            JsonObject node = Store.first("lessons", "classifyId", nodeId);
            if (node != null && Store.matches(node, "courseId", typeId)) {
                JsonObject rec = user == null ? null : first("play_records", p -> Store.matches(p, "uid", me)
                        && Store.matches(p, "classifyId", nodeId));
                JsonObject nodeRecord = new JsonObject();
                nodeRecord.addProperty("classifyId", nodeId);
                nodeRecord.addProperty("playDuration", rec == null ? 0 : num(rec, "position"));
                nodeRecord.addProperty("uid", Math.max(me, 0));
                nodeRecord.addProperty("vdoType", type);
                nodeRecord.addProperty("videoId", nodeId);
                out.add("nodePlayRecord", nodeRecord);
            }
        }
        JsonArray professors = new JsonArray();
        if (c.has("professorIds")) {
            for (JsonElement id : c.getAsJsonArray("professorIds")) {
                JsonObject p = Store.first("course_professors", "id", id.getAsLong());
                if (p != null) {
                    professors.add(professor(p));
                }
            }
        }
        out.add("professorList", professors);
        // what the share sheet sends (CourseShareBean): the course's title, introduction, cover and its link on this server
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", text(c, "title"));
        share.addProperty("shareBrief", text(c, "introduce") == null ? null : text(c, "introduce").replaceAll("<[^>]*>", ""));
        share.addProperty("shareImg", text(c, "coverUrl"));
        share.addProperty("shareUrl", root() + "share/course?type=" + type + "&typeId=" + typeId);
        out.add("shareInfo", share);
        JsonObject commentInfo = new JsonObject();
        commentInfo.addProperty("commentNum", comments.size());
        JsonArray shown = new JsonArray();
        comments.stream().limit(3).forEach(shown::add);
        commentInfo.add("list", shown);
        commentInfo.addProperty("isEnd", comments.size() <= 3);
        commentInfo.addProperty("showAll", comments.size() > 3);
        out.add("commentInfo", commentInfo);
        out.add("questionList", new JsonArray());
        out.addProperty("questionNeedAuth", false);
        JsonObject evaluation = user == null ? null : first("course_evaluations", e -> Store.matches(e, "uid", me)
                && Store.matches(e, "seriesId", typeId));
        if (evaluation != null) {
            out.add("evaluateInfo", publicEvaluation(evaluation));
        }
        return out;
    }

    /** A lesson as the course page's catalog reads it (CourseDetailItemCatalog), with the user's progress. */
    private static JsonObject catalog(JsonObject l, JsonObject rec, long me, int type) {
        long classifyId = num(l, "classifyId");
        JsonObject g = new JsonObject();
        g.addProperty("classifyId", classifyId);
        g.addProperty("title", text(l, "title"));
        g.addProperty("orderNum", num(l, "orderNum"));
        g.addProperty("coverUrl", text(l, "coverUrl"));
        g.addProperty("duration", num(l, "duration"));
        g.addProperty("fileSize", num(l, "fileSize"));
        g.addProperty("playUrl", root() + "media/course/" + classifyId + ".mp4");
        g.addProperty("isWatch", num(l, "isWatch"));
        g.addProperty("isLock", num(l, "isLock"));
        g.addProperty("isShare", Store.count("course_shares", s -> Store.matches(s, "uid", me)
                && Store.matches(s, "classifyId", classifyId)) > 0);
        g.addProperty("isStayOnline", 0);
        g.addProperty("videoType", type);
        g.addProperty("videoTypeId", classifyId);
        g.addProperty("playDuration", rec == null ? 0 : num(rec, "maxPosition"));
        g.addProperty("lastPlayDuration", rec == null ? 0 : num(rec, "maxPosition"));
        g.addProperty("progress", rec == null ? 0 : num(rec, "position"));
        g.addProperty("totalPlayDuration", rec == null ? 0 : num(rec, "totalPlayDuration"));
        JsonObject p = Store.first("course_professors", "id", num(l, "professorId", -1));
        if (p != null) {
            g.add("professor", professor(p));
        }
        List<JsonObject> surveys = surveys(classifyId, me);
        JsonArray all = new JsonArray();
        JsonArray open = new JsonArray();
        for (JsonObject s : surveys) {
            all.add(s);
            if (!bool(s, "completed")) {
                open.add(s);
            }
        }
        g.add("surveyList", all);
        g.add("unjoinSurveys", open);
        return g;
    }

    private static JsonObject playRecordOut(JsonObject rec) {
        JsonObject out = new JsonObject();
        out.addProperty("classifyId", num(rec, "classifyId"));
        out.addProperty("playDuration", num(rec, "position"));
        out.addProperty("uid", num(rec, "uid"));
        out.addProperty("vdoType", num(rec, "type", 1));
        out.addProperty("videoId", num(rec, "classifyId"));
        return out;
    }

    /** The user's record of a lesson (a new one when none), to change and {@link #savePlayRecord}. */
    private static JsonObject playRecord(long uid, long type, long typeId, long classifyId) {
        JsonObject lesson = Store.first("lessons", "classifyId", classifyId);
        if (lesson == null || typeId != 0 && !Store.matches(lesson, "courseId", typeId)) {
            throw ApiError.refused("课时不存在");
        }
        JsonObject rec = first("play_records", p -> Store.matches(p, "uid", uid) && Store.matches(p, "classifyId", classifyId));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("uid", uid);
            rec.addProperty("type", type);
            rec.addProperty("typeId", num(lesson, "courseId"));
            rec.addProperty("classifyId", classifyId);
            rec.addProperty("position", 0);
            rec.addProperty("maxPosition", 0);
            rec.addProperty("totalPlayDuration", 0);
        }
        return rec;
    }

    private static void savePlayRecord(JsonObject rec) {
        Store.delete("play_records", p -> Store.matches(p, "uid", rec.get("uid")) && Store.matches(p, "classifyId", rec.get("classifyId")));
        Store.insert("play_records", "id", rec);
    }

    private static List<JsonObject> surveys(long classifyId, long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.where("course_surveys", s -> Store.matches(s, "classifyId", classifyId))) {
            long id = num(s, "id");
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            for (String f : new String[] {"url", "title", "noticeText"}) {
                p.addProperty(f, text(s, f));
            }
            p.addProperty("autoPopup", bool(s, "autoPopup"));
            p.addProperty("requireFiled", bool(s, "requireFiled"));
            p.addProperty("watchTimeLimit", num(s, "watchTimeLimit"));
            p.addProperty("awardFlag", num(s, "awardNum") > 0);
            p.addProperty("awardToggle", num(s, "awardNum") > 0);
            p.addProperty("awardNum", num(s, "awardNum"));
            p.addProperty("awardUserLimit", num(s, "awardUserLimit"));
            p.addProperty("popHistory", Store.count("survey_pops", x -> Store.matches(x, "uid", me) && Store.matches(x, "surveyId", id)) > 0);
            p.addProperty("completed", Store.count("survey_answers", x -> Store.matches(x, "uid", me) && Store.matches(x, "surveyId", id)) > 0);
            out.add(p);
        }
        return out;
    }

    private static JsonObject professor(JsonObject p) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"professorName", "professorHospital", "professorTitle", "professorHeadUrl"}) {
            out.addProperty(f, text(p, f));
        }
        out.addProperty("type", 1);
        out.addProperty("typeId", num(p, "id"));
        return out;
    }

    /** A course as the coupon's course list shows it (StudioInfo2, vdoType 13: lessons and lecturers). */
    private static JsonObject courseCard(JsonObject c) {
        JsonObject s = new JsonObject();
        s.addProperty("title", text(c, "title"));
        s.addProperty("coverpicUrl", text(c, "coverUrl"));
        s.addProperty("fee", num(c, "price"));
        s.addProperty("costFee", num(c, "costPrice"));
        s.addProperty("pvNum", num(c, "pv"));
        s.addProperty("childNum", lessonsOf(num(c, "typeId")).size());
        s.addProperty("saleLabel", text(c, "label"));
        s.addProperty("vdoType", 13);
        s.addProperty("routerUrl", courseRoute(c));
        JsonArray names = new JsonArray();
        if (c.has("professorIds")) {
            for (JsonElement id : c.getAsJsonArray("professorIds")) {
                JsonObject p = Store.first("course_professors", "id", id.getAsLong());
                if (p != null) {
                    JsonObject n = new JsonObject();
                    n.addProperty("proName", text(p, "professorName"));
                    n.addProperty("proOrg", text(p, "professorHospital"));
                    names.add(n);
                }
            }
        }
        s.add("proNames", names);
        return s;
    }

    /** A studio as the coupon's studio list reads it (StudioInfo2: title, picture, introduction, fans and lives). */
    private static JsonObject studioCard(JsonObject st) {
        long studioId = num(st, "studioId");
        JsonObject s = new JsonObject();
        s.addProperty("studioId", studioId);
        s.addProperty("studioTitle", text(st, "name"));
        for (String f : new String[] {"studioImg", "studioIntro"}) {
            s.addProperty(f, text(st, f));
        }
        s.addProperty("fansNum", Store.count("studio_subscriptions", x -> Store.matches(x, "studioId", studioId)));
        s.addProperty("subjectNum", Store.count("subjects", x -> num(x, "studioId") == studioId));
        return s;
    }

    private static String courseRoute(JsonObject c) {
        return "/app/courseDetail?rk=" + URLEncoder.encode("{\"type\":" + num(c, "type", 1) + ",\"typeId\":"
                + num(c, "typeId") + "}", StandardCharsets.UTF_8);
    }

    private static JsonObject course(long typeId) {
        return Store.first("courses", "typeId", typeId);
    }

    private static List<JsonObject> lessonsOf(long courseId) {
        List<JsonObject> lessons = Store.where("lessons", l -> Store.matches(l, "courseId", courseId));
        List<Long> chapters = new ArrayList<>();
        JsonObject c = course(courseId);
        if (c != null && c.has("chapters")) {
            c.getAsJsonArray("chapters").forEach(ch -> chapters.add(num(ch.getAsJsonObject(), "chapterId")));
        }
        lessons.sort(Comparator.comparing((JsonObject l) -> chapters.indexOf(num(l, "chapterId")))
                .thenComparing(l -> num(l, "orderNum")));
        return lessons;
    }

    private static JsonObject publicNote(JsonObject n, long me) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"content", "contentFormat", "imgInfo", "updateTime"}) {
            out.addProperty(f, text(n, f));
        }
        out.addProperty("id", num(n, "id"));
        out.addProperty("type", num(n, "type", 1));
        out.addProperty("typeId", num(n, "typeId"));
        out.addProperty("uid", num(n, "uid"));
        out.addProperty("status", num(n, "status", 1));
        JsonArray likedBy = likes(n);
        out.addProperty("likesCount", likedBy.size());
        boolean liked = false;
        for (JsonElement u : likedBy) {
            liked |= u.getAsLong() == me;
        }
        out.addProperty("like", liked);
        JsonObject author = Store.first("users", "uid", num(n, "uid"));
        out.addProperty("nickName", author == null ? null : text(author, "nickName"));
        out.addProperty("headUrl", author == null ? null : text(author, "headUrl"));
        return out;
    }

    private static JsonArray likes(JsonObject n) {
        return n.has("likedBy") && n.get("likedBy").isJsonArray() ? n.getAsJsonArray("likedBy") : new JsonArray();
    }

    private static JsonObject publicEvaluation(JsonObject e) {
        JsonObject out = new JsonObject();
        out.addProperty("id", num(e, "id"));
        out.addProperty("type", num(e, "type"));
        out.addProperty("seriesId", num(e, "seriesId"));
        out.addProperty("score", num(e, "score"));
        out.addProperty("content", text(e, "content"));
        return out;
    }

    // ---- question bank ----

    /** The banks of a module as a tree, each node with its question count and the user's answers; the totals on top. */
    private static Object questionBank(Request req) {
        JsonObject user = req.userOrNull();
        long appId = req.num("appID", -1);
        String module = req.str("module");
        long testType = req.num("testType", 0);
        JsonObject app = Store.first("ksb_apps", "appId", appId);
        if (app == null || !Store.matches(app, "appEName", req.str("appEName"))) {
            throw ApiError.refused("请先选择考试科目");
        }
        List<JsonObject> banks = Store.where("ksb_banks", b -> Store.matches(b, "appID", appId)
                && (module == null || module.isEmpty() || Store.matches(b, "module", module))
                && (testType == 0 || Store.matches(b, "testType", testType)));
        long me = user == null ? -1 : uid(user);
        int[] totals = new int[3];
        JsonArray list = new JsonArray();
        for (JsonObject b : sorted(banks, "order")) {
            if (!b.has("parentId") || b.get("parentId").isJsonNull()) {
                list.add(bankNode(b, banks, app, me, totals));
            }
        }
        int status = vipStatus(user, appId, module);
        List<JsonObject> classes = classesOf(appId, module);
        JsonObject out = new JsonObject();
        out.addProperty("total", totals[0]);
        out.addProperty("answerCount", totals[1]);
        out.addProperty("correctCount", totals[2]);
        out.addProperty("isShowCount", user != null);
        out.add("list", list);
        out.add("vnList", status == 2 ? vnList(classes) : new JsonArray());
        out.addProperty("routerUrl", status == 2 && !classes.isEmpty() ? classRoute(classes.get(0)) : null);
        out.addProperty("vipStatus", status);
        return out;
    }

    /** counts: [questions, answered, correct], added to by every leaf under the node. */
    private static JsonObject bankNode(JsonObject b, List<JsonObject> banks, JsonObject app, long me, int[] totals) {
        JsonObject node = new JsonObject();
        String id = text(b, "id");
        node.addProperty("id", id);
        node.addProperty("name", text(b, "name"));
        node.addProperty("isCertification", num(b, "isCertification"));
        node.addProperty("tag", num(b, "tag"));
        int[] counts = new int[3];
        JsonArray childs = new JsonArray();
        for (JsonObject child : sorted(banks, "order")) {
            if (Store.matches(child, "parentId", id)) {
                childs.add(bankNode(child, banks, app, me, counts));
            }
        }
        boolean leaf = childs.size() == 0;
        if (leaf) {
            for (JsonObject q : Store.where("ksb_questions", q -> Store.matches(q, "bankId", id))) {
                counts[0]++;
                List<JsonObject> sent = Store.where("ksb_answers", x -> Store.matches(x, "uid", me)
                        && Store.matches(x, "questionId", q.get("id")));
                JsonObject a = sent.isEmpty() ? null : sent.get(sent.size() - 1);
                if (a != null) {
                    counts[1]++;
                    if (sameAnswer(text(a, "answer"), text(q, "key"))) {
                        counts[2]++;
                    }
                }
            }
            node.addProperty("routerUrl", "/app/ksbdExamPage?rk=" + URLEncoder.encode("{\"appID\":" + num(b, "appID")
                    + ",\"appEName\":\"" + text(app, "appEName") + "\",\"name\":\"" + text(b, "name") + "\",\"functionName\":\""
                    + text(b, "module") + "\",\"testType\":" + num(b, "testType") + ",\"vn\":\"" + id + "\"}",
                    StandardCharsets.UTF_8));
        } else {
            node.add("childs", childs);
        }
        node.addProperty("isEnd", leaf);
        node.addProperty("testNum", counts[0]);
        node.addProperty("answerNum", String.valueOf(counts[1]));
        node.addProperty("isGoToReport", leaf && counts[0] > 0 && counts[1] == counts[0]);
        for (int i = 0; i < 3; i++) {
            totals[i] += counts[i];
        }
        return node;
    }

    /** An answer is right when it holds the key's options, in any order and case ("ca" for key "AC"). */
    private static boolean sameAnswer(String answer, String key) {
        if (answer == null || key == null) {
            return false;
        }
        char[] a = answer.replaceAll("[\\s,，]", "").toUpperCase(Locale.ROOT).toCharArray();
        char[] k = key.replaceAll("[\\s,，]", "").toUpperCase(Locale.ROOT).toCharArray();
        java.util.Arrays.sort(a);
        java.util.Arrays.sort(k);
        return a.length > 0 && java.util.Arrays.equals(a, k);
    }

    private static List<JsonObject> subjects(long ksbClassId) {
        List<JsonObject> all = Store.where("ksb_apps", a -> Store.matches(a, "ksbClassId", ksbClassId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : all) {
            if (!a.has("parentId") || a.get("parentId").isJsonNull()) {
                JsonObject s = subject(a);
                JsonArray childs = new JsonArray();
                for (JsonObject child : all) {
                    if (Store.matches(child, "parentId", a.get("appId"))) {
                        childs.add(subject(child));
                    }
                }
                s.add("childs", childs);
                s.addProperty("appNum", childs.size());
                out.add(s);
            }
        }
        return out;
    }

    private static JsonObject subject(JsonObject a) {
        JsonObject s = new JsonObject();
        s.addProperty("name", text(a, "name"));
        s.addProperty("appEName", text(a, "appEName"));
        s.addProperty("appId", num(a, "appId"));
        s.addProperty("ksbClassId", num(a, "ksbClassId"));
        return s;
    }

    /** 0 free, 1 open to the user (a paid class of the app holds the module), 2 to be bought. */
    private static int vipStatus(JsonObject user, long appId, String module) {
        JsonObject m = first("ksb_modules", x -> Store.matches(x, "appID", appId) && Store.matches(x, "module", module));
        if (m != null && bool(m, "free")) {
            return 0;
        }
        for (JsonObject k : classesOf(appId, module)) {
            if (bought(user, num(k, "vn"))) {
                return 1;
            }
        }
        return 2;
    }

    private static List<JsonObject> classesOf(long appId, String module) {
        return Store.where("ksb_classes", k -> Store.matches(k, "appId", appId)
                && (module == null || module.isEmpty() || contains(k, "modules", module)));
    }

    private static JsonArray vnList(List<JsonObject> classes) {
        JsonArray list = new JsonArray();
        for (JsonObject k : classes) {
            JsonObject v = new JsonObject();
            v.addProperty("vn", num(k, "vn"));
            v.addProperty("vname", text(k, "vname"));
            list.add(v);
        }
        return list;
    }

    private static String classRoute(JsonObject k) {
        return "/app/classesDetail?rk=" + URLEncoder.encode("{\"vn\":" + num(k, "vn") + ",\"appId\":"
                + num(k, "appId") + "}", StandardCharsets.UTF_8);
    }

    // ---- exam-prep classes ----

    private static boolean bought(JsonObject user, long vn) {
        return user != null && Store.count("ksb_orders", o -> Store.matches(o, "uid", user.get("uid"))
                && Store.matches(o, "vn", vn) && bool(o, "paid")) > 0;
    }

    private static JsonObject ksbClass(long vn, long appId) {
        JsonObject k = Store.first("ksb_classes", "vn", vn);
        if (k == null || appId >= 0 && !Store.matches(k, "appId", appId)) {
            throw ApiError.refused("班级不存在");
        }
        return k;
    }

    private static List<JsonObject> videos(JsonObject k) {
        return videos(k, null);
    }

    /** The class's videos, of the units of one module (function point) when it is given. */
    private static List<JsonObject> videos(JsonObject k, String module) {
        List<JsonObject> out = new ArrayList<>();
        if (k.has("units")) {
            for (JsonElement u : k.getAsJsonArray("units")) {
                JsonObject unit = u.getAsJsonObject();
                if (unit.has("videos") && (module == null || module.equals(text(unit, "module")))) {
                    unit.getAsJsonArray("videos").forEach(v -> out.add(v.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    private static List<JsonObject> freeVideos(JsonObject k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos(k)) {
            if (bool(v, "free")) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject ksbVideo(long videoId) {
        for (JsonObject k : Store.all("ksb_classes")) {
            for (JsonObject v : videos(k)) {
                if (Store.matches(v, "videoId", videoId)) {
                    v.addProperty("vn", num(k, "vn"));
                    return v;
                }
            }
        }
        return null;
    }

    private static int testCount(JsonObject k) {
        int n = 0;
        if (k.has("units")) {
            for (JsonElement u : k.getAsJsonArray("units")) {
                n += num(u.getAsJsonObject(), "testNum");
            }
        }
        return n;
    }

    /** The class's units (ClassesCatalogListBean), each with its videos; onlyFree: the units' free videos only. */
    private static JsonArray units(JsonObject k, boolean bought, boolean onlyFree) {
        JsonArray out = new JsonArray();
        if (!k.has("units")) {
            return out;
        }
        for (JsonElement e : k.getAsJsonArray("units")) {
            JsonObject unit = e.getAsJsonObject();
            JsonArray videos = new JsonArray();
            if (unit.has("videos")) {
                for (JsonElement ve : unit.getAsJsonArray("videos")) {
                    JsonObject v = ve.getAsJsonObject();
                    if (onlyFree && !bool(v, "free")) {
                        continue;
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("appId", num(k, "appId"));
                    info.addProperty("videoId", num(v, "videoId"));
                    info.addProperty("videoName", text(v, "videoName"));
                    info.addProperty("videoCode", text(v, "videoCode"));
                    info.addProperty("duration", num(v, "duration"));
                    info.addProperty("type", 1);
                    info.addProperty("catalogState", bought || bool(v, "free") ? 0 : 1);
                    videos.add(info);
                }
            }
            if (onlyFree && videos.size() == 0) {
                continue;
            }
            JsonObject u = new JsonObject();
            u.addProperty("key", text(unit, "key"));
            u.addProperty("value", text(unit, "value"));
            u.addProperty("testNum", num(unit, "testNum"));
            u.addProperty("videoCount", videos.size());
            u.addProperty("status", bought || onlyFree ? 0 : 1);
            u.addProperty("isOpen", bought);
            u.addProperty("isPop", false);
            u.add("experienceVideo", videos);
            out.add(u);
        }
        return out;
    }

    // ---- media ----

    /** The id in a media path ("/media/course/101.mp4" -> 101), -1 when there is none. */
    private static long fileId(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
        try {
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A stand-in for the video file: a header naming the video, padded to a size that grows with its duration. */
    private static String video(String title, long seconds) {
        // The body is sent as video/mp4 but holds only plain text: one header line with the title
        // and seconds, then one "frame" line per second, capped at 3600 lines. It is not an MP4
        // container, so a real video player cannot decode it; only its size grows with the
        // duration.
        StringBuilder out = new StringBuilder("SOLTEREX-VIDEO " + title + " " + seconds + "s\n");
        for (long i = 0; i < Math.min(seconds, 3600); i++) {
            out.append(String.format(Locale.ROOT, "frame %05d\n", i));
        }
        return out.toString();
    }

    // ---- record helpers ----

    /** ListData of the list: the page the request asks for (index or pageNum), or all of it when it asks for none. */
    private static JsonObject list(Request req, List<JsonObject> all) {
        if (req.has("index") || req.has("pageNum")) {
            return req.listData(all);
        }
        JsonObject out = new JsonObject();
        out.add("list", array(all));
        out.addProperty("isEnd", true);
        out.addProperty("index", all.size());
        out.addProperty("time", System.currentTimeMillis());
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String field) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> num(o, field)));
        return out;
    }

    private static long uid(JsonObject user) {
        return user.get("uid").getAsLong();
    }
}
