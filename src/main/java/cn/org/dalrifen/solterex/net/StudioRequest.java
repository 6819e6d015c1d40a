/*
 * Builds and encrypts the whole body in the constructor, so a StudioRequest is ready to send once
 * made, and as a JSONObject it holds only enc_type and data. Each BodyBuilder becomes {head: {srv,
 * cmd}, body}, kept in the order given. ApiRequestBuilder collects the builders and picks the type
 * from how many there are. A JSONException stops the build and is only logged, leaving whatever
 * keys were put before it. A failed encryption puts null, which JSONObject treats as removing that
 * key.
 */
package cn.org.dalrifen.solterex.net;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TokenUtil;
import cn.org.dalrifen.solterex.utils.aes.AES;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a studio (live class) request, sent by StudioHttpHelper: one or more commands
 * (srv + cmd + body) in the same envelope as {@link EncryptedCommand}, that is
 * {enc_type: 0, data: AES({reqs, guid, time, platform, version, encrypt})}, where encrypt is the
 * AES of {token, uid, sessionKey}. A request of one command has type 1 (the reply's single body
 * goes to the subscriber), a request of several has type 2 (the replies are keyed by cmd).
 */
public class StudioRequest extends JSONObject {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    private final int type;
    /**
     * Starts true; nothing in the build changes it, and a caller may turn it off with
     * setLogEnabled.
     */
    private boolean logEnabled = true;

    public StudioRequest(BodyBuilder bodyBuilder) {
        // A single builder always makes a type 1 request.
        this(TYPE_SINGLE, singletonList(bodyBuilder));
    }

    private StudioRequest(int type, List<BodyBuilder> builders) {
        this.type = type;
        try {
            JSONArray requests = new JSONArray();
            for (BodyBuilder builder : builders) {
                requests.put(builder.toRequest());
            }
            // Without a GUID a fixed 32-character string is used, so the payload and the token
            // seed still get a value.
            String guid = DSApplication.getGUID() == null ? "00000000000000000000000000000000" : DSApplication.getGUID();
            // In seconds, the same value that seeds the token in buildHead.
            long time = System.currentTimeMillis() / 1000L;
            JSONObject payload = new JSONObject();
            payload.put("reqs", requests);
            JSONObject params = new JSONObject();
            // Runs inside this constructor, before a subclass's own field initializers have run.
            putParams(params);
            // An empty params object is left out of the payload instead of being sent empty.
            if (params.length() > 0) {
                payload.put("params", params);
            }
            payload.put("guid", guid);
            payload.put("time", time);
            payload.put("platform", "ADR");
            payload.put("version", "3.0");
            // The head is encrypted on its own and then again inside the payload, so reading the
            // token takes two decryptions.
            payload.put("encrypt", encrypt(buildHead(guid, time).toString()));
            put("enc_type", 0);
            put("data", encrypt(payload.toString()));
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    private static List<BodyBuilder> singletonList(BodyBuilder builder) {
        List<BodyBuilder> list = new ArrayList<>();
        list.add(builder);
        return list;
    }

    private static JSONObject buildHead(String guid, long time) throws JSONException {
        // Set to -1 when no user info is held.
        long uid = DSApplication.userInfo != null ? DSApplication.userInfo.getUid() : -1;
        JSONObject head = new JSONObject();
        // Seeded with guid followed by time, the same two values written into the payload.
        head.put("token", TokenUtil.getToken(guid + time));
        head.put("uid", uid);
        // Empty string when no device token is held.
        head.put("sessionKey", DSApplication.deviceToken != null ? DSApplication.deviceToken : "");
        return head;
    }

    /** The AES text, or null when it can not be made (the server then refuses the request). */
    private static String encrypt(String text) {
        try {
            return AES.getInstance().encrypt(text);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Fills the request-level params sent beside reqs (none by default); called while the request
     * is built, so an override reads only what its enclosing screen already holds.
     */
    protected void putParams(JSONObject params) throws JSONException {
    }

    /** {@link #TYPE_SINGLE} or {@link #TYPE_MULTIPLE}. */
    public int getType() {
        return type;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * One command: the service (srv), the command (cmd) and the body that {@link #putBody} fills.
     */
    public abstract static class BodyBuilder {
        private final String srv;
        private final String cmd;

        public BodyBuilder(String srv, String cmd) {
            this.srv = srv;
            this.cmd = cmd;
        }

        public abstract void putBody(JSONObject body) throws JSONException;

        /**
         * Called once per builder by the constructor. Each call fills a fresh body through
         * putBody.
         */
        JSONObject toRequest() throws JSONException {
            JSONObject head = new JSONObject();
            head.put("srv", srv);
            head.put("cmd", cmd);
            JSONObject body = new JSONObject();
            putBody(body);
            JSONObject request = new JSONObject();
            request.put("body", body);
            request.put("head", head);
            return request;
        }
    }

    /**
     * Builds a request of one command ({@link #setBody}) or of several ({@link #add}).
     */
    public static class ApiRequestBuilder {
        private final List<BodyBuilder> builders = new ArrayList<>();

        /** Makes the request the single command given. */
        public ApiRequestBuilder setBody(BodyBuilder builder) {
            // Clearing makes setBody replace every command added before it, so the next build is
            // type 1.
            builders.clear();
            builders.add(builder);
            return this;
        }

        /**
         * Same as setBody.
         */
        public ApiRequestBuilder setBodyBuilder(BodyBuilder builder) {
            return setBody(builder);
        }

        /** Adds a command; a request of more than one command is sent as type 2. */
        public ApiRequestBuilder add(BodyBuilder builder) {
            builders.add(builder);
            return this;
        }

        public StudioRequest build() {
            // Zero commands also give type 1, with an empty reqs array.
            return new StudioRequest(builders.size() > 1 ? TYPE_MULTIPLE : TYPE_SINGLE, builders);
        }
    }
}
