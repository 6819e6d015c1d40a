/*
 * Builds a request as a JSONObject. The constructor assembles a payload holding one srv/cmd
 * request with the subclass body, a GUID, a timestamp in seconds, platform, version and an
 * AES-encrypted header with token, uid and session key. With encryption on, the whole payload is
 * AES-encrypted into "data" next to "enc_type"; otherwise its keys are copied to the top level.
 * buildBody and changeEncypt are subclass hooks called during this constructor, so they must not
 * rely on fields the subclass constructor sets. printOriginInfo reverses the encryption for
 * logging.
 */
package cn.org.dalrifen.solterex.net;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.utils.TokenUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求数据对象
 *
 */
public abstract class EncryptedCommand extends JSONObject {
    /**
     * Assigned before the payload is built because buildRequests copies them into the request
     * head.
     */
    public String srv;
    public String cmd;

    public EncryptedCommand(String srv, String cmd) {
        this(srv, cmd, true);
    }

    public EncryptedCommand(String srv, String cmd, boolean isEncrypt) {
        this.srv = srv;
        this.cmd = cmd;
        try {
            // Constructing RequestPayload does all the work: header first, then requests.
            RequestPayload requests = new RequestPayload();
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("reqs", requests.requests);
                requestObject.put("guid", requests.guid);
                requestObject.put("time", requests.time);
                requestObject.put("platform", requests.platform);
                requestObject.put("version", requests.version);
                requestObject.put("encrypt", requests.encryptedHead);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String sendStr = requestObject.toString();
            LogUtils.log("request:" + cmd + "--" + sendStr);
            // Encrypted output is {"enc_type":0,"data":cipher}; plain output has reqs, guid, time,
            // platform, version and encrypt at top level, and encrypt stays encrypted in both
            // modes.
            if (isEncrypt) {
                put("enc_type", 0);
                put("data", encryptData(sendStr));
            } else {
                // 如果是明文传输的，直接把RequestPayload里的内容写入
                Iterator it = requestObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    put(key, requestObject.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the request body; a null result is sent as an empty object.
     */
    public abstract Object buildBody() throws JSONException;

    class RequestPayload {
        protected JSONArray requests;
        protected String guid;
        protected String platform;
        protected String version;
        protected Long time;
        protected String encryptedHead;

        public RequestPayload() {
            // Falls back to a fixed constant when the application has no GUID.
            this.guid = DSApplication.getGUID() == null ? "00000000000000000000000000000000" : DSApplication.getGUID();
            this.platform = "ADR";
            this.version = "3.0";
            // Seconds, not milliseconds; guid and time must be set before buildEncryptedHead
            // because the token is derived from guid followed by time.
            this.time = System.currentTimeMillis() / 1000l;
            this.buildEncryptedHead();
            this.buildRequests();
        }

        void buildRequests() {
            try {
                JSONObject head = new JSONObject();
                head.put("srv", srv);
                head.put("cmd", cmd);

                Object body = buildBody();

                // One request per command, wrapped in a one-element array as
                // {"body":...,"head":{"srv":...,"cmd":...}}.
                this.requests = new JSONArray();
                JSONObject request = new JSONObject();
                if (body != null) {
                    request.put("body", body);
                } else {
                    request.put("body", new JSONObject());
                }
                request.put("head", head);

                this.requests.put(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void buildEncryptedHead() {
            JSONObject val;
            // uid stays -1 when there is no user info, and the session key is empty when there is
            // no device token.
            long uid = -1;
            if (DSApplication.userInfo != null) {
                uid = DSApplication.userInfo.getUid();
            }
            String sessionKey = DSApplication.deviceToken != null ? DSApplication.deviceToken : "";

            val = new JSONObject();
            try {
                val.put("token", TokenUtil.getToken(guid + time));
                val.put("uid", uid);
                val.put("sessionKey", sessionKey);
				// Runs after the standard fields so a subclass can overwrite or add header fields
				// before encryption.
				changeEncypt(val);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Encrypts whatever fields were added even if a put failed; encryptData yields null if
            // encryption throws.
            this.encryptedHead = encryptData(val.toString());
        }

    }

    /**
     * 输出原始数据
     */

    public String printOriginInfo() {
        JSONObject jsonObject = null;
        try {
            // Reads "data", so this works only for encrypted commands; any failure returns an
            // empty string. Decrypts twice: the outer payload, then its nested header, which is
            // replaced by the parsed object.
            String data = getString("data");
            data = AES.getInstance().decrypt(data);
            jsonObject = new JSONObject(data);
            String encrypt = jsonObject.getString("encrypt");
            encrypt = AES.getInstance().decrypt(encrypt);
            jsonObject.put("encrypt", new JSONObject(encrypt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject == null ? "" : jsonObject.toString();

    }

    /**
     * Logs and returns null when encryption throws.
     */
    private String encryptData(String sendStr) {
        AES aes = AES.getInstance();
        String str = null;
        try {
            str = aes.encrypt(sendStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 子类可在加密前修改头部数据
     */
	public void changeEncypt(JSONObject json) throws JSONException{

	}

}
