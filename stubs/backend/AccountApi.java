package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the account's endpoints (start-up, interests, login and
 * session, WeChat, phone and password, QR login, certification, profile, WeChat binding, the personalized
 * recommendation setting) and the cross-cutting ones (session check, upgrade check, error and analytics reports, upload tokens).
 * Users live in {@code users} (key {@code uid}, found by {@code session}); the other collections are named below.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Profile fields that saveUserInfo may set (UserProperty/UserPropertyBody property names). */
    private static final Set<String> PROPERTIES = new HashSet<>(Arrays.asList("nickName", "headUrl", "type", "name",
            "title", "expert", "hospital", "department", "school", "education", "major", "graduationTime", "email",
            "anonymousNickName", "inputHospital", "enounce", "sex", "birth"));

    private AccountApi() {
    }

    static void register(Registry r) {
        // ---- session and user ----
        r.on("/ysz-user/user/checkSession", req -> {
            req.user();
            return null;
        });
        r.on("/ysz-user/user/getUserInfoNew", req -> publicUser(req.user()));
        r.on("/ysz-user/membership/getMyMembershipInfo", req -> {
            JsonElement member = req.user().get("member");
            return member == null ? new JsonObject() : member;
        });
        r.on("/gw/user/saveUserInfo", AccountApi::saveUserInfo);
        // the settings page's personalized recommendation switch, kept on the user and answered with the user info
        r.on("/gw/app/setAppPersonalizedRecommend", req -> {
            Store.update("users", "uid", req.uid(), u -> u.add("personalizedRecommend", req.body().get("status")));
            return null;
        });
        r.on("/gw/drug/saveGuideSendRecord", req -> {
            long uid = req.uid();
            String email = req.str("email") == null ? "" : req.str("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw ApiError.refused("please enter a valid e-mail address");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("uid", uid);
            sent.addProperty("guideId", req.num("guideId", 0));
            sent.addProperty("email", email);
            sent.addProperty("time", System.currentTimeMillis());
            Store.insert("guide_send_records", "id", sent);
            JsonObject out = new JsonObject();
            out.add("rewardText", null);
            return out;
        });

        // ---- start-up ----
        r.on("/gw/drug/checkAppCacheInfo", req -> {
            long type = req.num("checkType", 2);
            JsonObject cache = Store.first("app_caches", "checkType", type);
            JsonObject out = new JsonObject();
            // result: the app's copy is current; false sends it to download config.url (utils/GuideUpdater)
            out.addProperty("result", cache == null || cache.get("version").getAsLong() <= req.num("version", 0));
            JsonObject config = cache == null ? null : cache.deepCopy();
            if (config != null) {
                config.addProperty("url", Store.fileUrl(cache, "url"));
            }
            out.add("config", config);
            return out;
        });
        r.on("/ysz-content/articles/complaintLabel/list", req -> req.page(Store.all("complaint_labels")));
        r.on("/ysz-content/content/getKsbdUrl", req -> config("ksbdUrl"));
        r.on("/ysz-user/base/redisCrud", req -> {
            JsonObject out = new JsonObject();
            JsonObject value = Store.first("app_config", "key", req.str("key"));
            out.add("result", value == null ? null : value.get("value"));
            return out;
        });
        r.on("/ysz-content/urlWhiteList/queryDomainWhiteList", req -> {
            List<JsonElement> domains = new ArrayList<>();
            Store.all("domain_whitelist").forEach(d -> domains.add(d.get("domain")));
            return req.page(domains);
        });
        r.on("/ysz-content/urlWhiteList/checkUrlIsInWhitelist", req -> {
            String host = req.str("url") == null ? null : URI.create(req.str("url").trim()).getHost();
            boolean in = host != null && Store.count("domain_whitelist",
                    d -> host.equals(d.get("domain").getAsString()) || host.endsWith("." + d.get("domain").getAsString())) > 0;
            JsonObject out = new JsonObject();
            out.addProperty("inWhitelist", in);
            out.addProperty("msg", in ? "" : "the link leaves the app: " + host);
            return out;
        });
        r.on("/ysz-user/membership/getMembershipDay", req -> {
            JsonObject day = config("membershipDay");
            JsonObject user = req.userOrNull();
            day.addProperty("membershipDayMemberFlag", user != null && user.has("member"));
            return day;
        });

        // ---- interests ----
        r.on("/ysz-user/base/contentLikeList", req -> {
            JsonObject user = req.userOrNull();
            JsonArray liked = user != null && user.has("contentLikes") ? user.getAsJsonArray("contentLikes") : new JsonArray();
            List<JsonObject> items = Store.all("content_likes");
            items.forEach(i -> i.addProperty("selectState", liked.contains(i.get("id")) ? 1 : 0));
            return req.page(items);
        });
        r.on("/ysz-user/base/saveContentLike", req -> {
            JsonObject user = req.userOrNull();
            long uid = user != null ? user.get("uid").getAsLong() : req.num("uid", 0);
            JsonArray ids = req.body().has("selectIds") ? req.body().getAsJsonArray("selectIds") : new JsonArray();
            if (Store.update("users", "uid", uid, u -> u.add("contentLikes", ids)) == null) {
                throw ApiError.noSession();
            }
            return null;
        });

        // ---- SMS, phone, password, WeChat ----
        r.on("/ysz-auth/auth/sms-code", req -> {
            String mobile = phone(req.str("mobile"));
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("scene", req.num("scene", 0));
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            sms.addProperty("time", System.currentTimeMillis());
            Store.insert("sms_codes", "id", sms);
            return null;
        });
        r.on("/ysz-user/user/modify/mobile", req -> {
            JsonObject user = req.user();
            String mobile = checkSms(req, req.str("mobile"));
            JsonObject other = Store.first("users", "phone", mobile);
            if (other != null && !other.get("uid").equals(user.get("uid"))) {
                throw ApiError.refused("this phone number belongs to another account");
            }
            Store.update("users", "uid", user.get("uid").getAsLong(), u -> u.addProperty("phone", mobile));
            return null;
        });
        r.on("/ysz-user/user/ysz/forgetPassword", req -> {
            String phone = checkSms(req, req.str("phone"));
            String password = req.str("password");
            if (password == null || password.length() < 6) {
                throw ApiError.refused("the password needs at least 6 characters");
            }
            if (Store.update("users", "phone", phone, u -> {
                u.addProperty("password", password);
                u.addProperty("isPwd", true);
            }) == null) {
                throw ApiError.refused("no account has this phone number");
            }
            return null;
        });
        r.on("/gw/user/wechatLoginBindPhone", req -> {
            String mobile = checkSms(req, req.str("mobile"));
            JsonObject user = Store.first("users", "phone", mobile);
            if (user == null) {
                JsonObject fresh = new JsonObject();
                fresh.addProperty("phone", mobile);
                fresh.addProperty("nickName", req.str("nickName"));
                fresh.addProperty("firstRegister", true);
                user = Store.insert("users", "uid", fresh);
            }
            long uid = user.get("uid").getAsLong();
            String session = "s-" + uid + "-" + Long.toHexString(RANDOM.nextLong());
            return publicUser(Store.update("users", "uid", uid, u -> {
                u.addProperty("session", session);
                u.addProperty("opened", req.str("openid"));
                u.addProperty("wechatName", req.str("nickName"));
            }));
        });
        r.on("/gw/user/bindWechat", req -> {
            JsonObject user = req.user();
            String openid = req.str("openid");
            JsonObject other = openid == null ? null : Store.first("users", "opened", openid);
            if (openid == null || other != null && !other.get("uid").equals(user.get("uid"))) {
                throw ApiError.refused("this WeChat account is bound to another account");
            }
            Store.update("users", "uid", user.get("uid").getAsLong(), u -> {
                u.addProperty("opened", openid);
                u.addProperty("wechatName", req.str("nickName"));
            });
            return null;
        });

        // ---- QR login on PC: codes in qr_codes {qrCodeId, status 0 new / 1 confirmed, uid} ----
        r.on("/gw/qrcode-auth/queryQrCodeById", req -> qrCode(req));
        r.on("/gw/qrcode-auth/confirmLogin", req -> {
            long uid = req.uid();
            qrCode(req);
            return Store.update("qr_codes", "qrCodeId", req.str("qrCodeId"), q -> {
                q.addProperty("status", 1);
                q.addProperty("uid", uid);
            });
        });

        // ---- certification and limited content: clicks kept in auth_clicks ----
        r.on("/ysz-content/articles/authorizedUsersToReportData", req -> {
            JsonObject click = req.body().deepCopy();
            JsonObject user = req.userOrNull();
            click.addProperty("uid", user == null ? 0 : user.get("uid").getAsLong());
            JsonObject out = new JsonObject();
            out.add("id", Store.insert("auth_clicks", "id", click).get("id"));
            return out;
        });
        r.on("/ysz-content/articles/authorizedUsersUpdateData", req -> {
            if (Store.update("auth_clicks", "id", req.num("id", -1), c -> {
                c.addProperty("recommendType", req.str("recommendType"));
                c.addProperty("recommendTypeId", req.str("recommendTypeId"));
            }) == null) {
                throw ApiError.refused("no such record");
            }
            return null;
        });

        // ---- profile choices ----
        r.on("/ysz-user/base/department/group", req -> {
            long type = req.num("type", 1);
            List<JsonObject> parents = Store.where("departments",
                    d -> Store.matches(d, "type", type) && Store.matches(d, "parentId", 0));
            for (JsonObject p : parents) {
                JsonArray children = new JsonArray();
                Store.where("departments", d -> Store.matches(d, "parentId", p.get("dptid").getAsLong()))
                        .forEach(children::add);
                p.add("children", children);
            }
            return req.page(parents);
        });
        r.on("/ysz-user/base/school/page", req -> {
            String word = req.str("keyWord") == null ? "" : req.str("keyWord").trim().toLowerCase();
            return req.page(Store.where("schools", s -> s.get("name").getAsString().toLowerCase().contains(word)
                    && (!req.has("pvcId") || req.num("pvcId", 0) == 0 || Store.matches(s, "pvcId", req.num("pvcId", 0)))
                    && (!req.has("ctyId") || req.num("ctyId", 0) == 0 || Store.matches(s, "ctyId", req.num("ctyId", 0)))));
        });
        r.on("/ysz-user/base/titleGroup", req -> {
            JsonObject out = new JsonObject();
            for (String group : new String[] {"doctor", "medicalSkills", "nurse", "student", "druggist"}) {
                JsonArray names = new JsonArray();
                Store.where("titles", t -> Store.matches(t, "group", group)).forEach(t -> names.add(t.get("name")));
                out.add(group, names);
            }
            return out;
        });

        // ---- upgrade: releases in app_versions {version, force, url, tips, tipList} ----
        r.on("/gw/app/checkUpdate", AccountApi::checkUpdate);

        // ---- reports, kept in error_reports and analytics_events ----
        r.on("/gw/app/reportErrorInfo", req -> {
            report("error_reports", req, req.body().deepCopy());
            return null;
        });
        r.on("/api/report", req -> {
            JsonArray list = req.body().has("list") ? req.body().getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject event = new JsonObject();
                event.add("event", e);
                report("analytics_events", req, event);
            }
            return null;
        });

        // ---- uploads: tokens that Uploads accepts ----
        r.on("/ysz-live/studio/getQiniuToken", req -> Uploads.tokens(req.userOrNull()));
        r.on(Uploads.PATH, Uploads::upload);
    }

    /** The user as the app's UserInfo reads it (the password stays on the server). */
    static JsonObject publicUser(JsonObject user) {
        user.remove("password");
        return user;
    }

    /** The value object of an app_config record (a copy), empty when there is none. */
    private static JsonObject config(String key) {
        JsonObject c = Store.first("app_config", "key", key);
        return c != null && c.has("value") && c.get("value").isJsonObject() ? c.getAsJsonObject("value") : new JsonObject();
    }

    private static Object saveUserInfo(Request req) {
        JsonObject user = req.user();
        String property = req.str("property");
        String value = req.str("value") == null ? "" : req.str("value").trim();
        if (property == null || !PROPERTIES.contains(property)) {
            throw ApiError.refused("unknown profile field: " + property);
        }
        if (property.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.refused("please enter a valid e-mail address");
        }
        if (value.isEmpty() && !property.equals("anonymousNickName")) {
            throw ApiError.refused("please fill in " + property);
        }
        Store.update("users", "uid", user.get("uid").getAsLong(), u -> {
            if (property.equals("inputHospital")) {
                u.addProperty("hospital", value);
                u.add("pvcid", req.body().get("pvcid"));
            } else if (property.equals("type") || property.equals("sex")) {
                u.addProperty(property, Long.parseLong(value));
            } else {
                u.addProperty(property, value);
            }
            if (property.equals("department") && req.has("deptId")) {
                u.addProperty("deptId", req.num("deptId", 0));
            }
        });
        return null;
    }

    /** 11 digits, else 300. */
    private static String phone(String mobile) {
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
            throw ApiError.refused("please enter a valid phone number");
        }
        return mobile.trim();
    }

    /** The phone, once the request's smsCode matches the latest code sent to it (sms_codes); else 300. */
    private static String checkSms(Request req, String mobile) {
        String phone = phone(mobile);
        List<JsonObject> sent = Store.where("sms_codes", s -> Store.matches(s, "mobile", phone));
        if (sent.isEmpty() || !sent.get(sent.size() - 1).get("code").getAsString().equals(req.str("smsCode"))) {
            throw ApiError.refused("the verification code is wrong");
        }
        return phone;
    }

    private static JsonObject qrCode(Request req) {
        JsonObject q = Store.first("qr_codes", "qrCodeId", req.str("qrCodeId"));
        if (q == null) {
            throw ApiError.refused("the QR code has expired, please refresh it on the computer");
        }
        return q;
    }

    private static void report(String collection, Request req, JsonObject record) {
        JsonObject user = req.userOrNull();
        record.addProperty("uid", user == null ? 0 : user.get("uid").getAsLong());
        record.addProperty("guid", req.common("guid"));
        record.addProperty("version", req.version());
        record.addProperty("time", System.currentTimeMillis());
        Store.insert(collection, "id", record);
    }

    private static Object checkUpdate(Request req) {
        String current = req.version() == null ? "0" : req.version();
        JsonObject latest = null;
        boolean force = false;
        for (JsonObject release : Store.all("app_versions")) {
            String v = release.get("version").getAsString();
            if (compareVersions(v, current) > 0) {
                force |= release.has("force") && release.get("force").getAsBoolean();
                if (latest == null || compareVersions(v, latest.get("version").getAsString()) > 0) {
                    latest = release;
                }
            }
        }
        JsonObject out = new JsonObject();
        if (latest == null) {
            out.addProperty("updateType", 0);
            out.addProperty("version", current);
            return out;
        }
        out.addProperty("updateType", force ? 2 : 1);
        out.add("version", latest.get("version"));
        out.add("url", latest.get("url"));
        out.add("tips", latest.get("tips"));
        out.add("tipList", latest.get("tipList"));
        return out;
    }

    /** Compares dotted versions number by number ("8.10.0" is above "8.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
