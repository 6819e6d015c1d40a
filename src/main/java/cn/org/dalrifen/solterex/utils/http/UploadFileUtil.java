/*
 * Uploads images to the server over HttpURLConnection on background threads and reports each
 * outcome as a BaseNetEvent posted on the default EventBus. Every connection carries a Guid header
 * and an AES-encrypted JSON header holding a token derived from the guid and request time, the uid
 * and the session key, plus FileName and FileCategory headers. The batch path compresses each
 * image, marks its place in the batch with a status header, posts the bytes, and parses the JSON
 * reply into UploadResult. A shared static flag stops the remaining images after any failure. The
 * single-file path streams the raw file and posts one event tagged upload_files.
 */
package cn.org.dalrifen.solterex.utils.http;

import android.util.DisplayMetrics;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.utils.BitmapUtils;
import cn.org.dalrifen.solterex.utils.TokenUtil;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传工具类
 */
public class UploadFileUtil {

    /**
     * Evaluated once when the class is initialized, so it keeps the uid present at that moment
     * even if userInfo changes later.
     */
    public static final String HEAD_FILE_NAME = DSApplication.userInfo.getUid() + "profile_head";
    /**
     * Static and overwritten by every createUploadConnection call, so both values always belong to
     * the most recently built connection, on whichever thread built it.
     */
    private static String guid;
    private static long requestTime;

    /**
     * These codes travel in the event's result field, and subscribers compare against them.
     */
    public static final int UPLOAD_SUCCESS = 0;
    public static final int UPLOAD_ERROR_NET = -1;
    public static final int UPLOAD_ERROR_NOT_FILE = -2;//文件无效
    public static final int UPLOAD_ERROR_SERVER = -3;//服务器错误

    /**
     * Set true when a batch starts and cleared by any failure, so the loop skips every image after
     * the first error.
     */
    private static boolean uploading;

    /**
     * Only sets headers; the caller writes the body. The token input is the guid followed by the
     * millisecond time, for example guid "g" at time 1000 gives "g1000".
     */
    private static HttpURLConnection createUploadConnection(File file, String fileCategory) throws Exception {
        /*********** start 添加数据保密 **************/
        guid = DSApplication.getGUID();
        requestTime = System.currentTimeMillis();
        /*********** end 添加数据保密 **************/
        HttpURLConnection conn = (HttpURLConnection) new URL(DSUrl.SERVER_URL).openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Guid", guid);
        // Both timeouts are 8000 ms; exceeding them surfaces as an IOException in the callers.
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        /*********** start 添加数据保密 **************/
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", TokenUtil.getToken(guid + requestTime));
        jsonObject.put("uid", DSApplication.userInfo.getUid());
        // A null session key is sent as a single space, so the sessionKey entry is always present
        // in the encrypted JSON.
        jsonObject.put("sessionKey", (DSApplication.userInfo.getSessionKey() == null ? " " : DSApplication.userInfo.getSessionKey()));
        conn.setRequestProperty("Encrypt", AES.getInstance().encrypt(jsonObject.toString()));
        /*********** end 添加数据保密 ***************/
        conn.setRequestProperty("FileName", file.getName());
        conn.setRequestProperty("FileCategory", fileCategory);
        return conn;
    }

    /**
     * Adds the batch-position status header on top of the common upload headers.
     */
    private static HttpURLConnection createStatusUploadConnection(File file, String fileCategory, String statusType) throws Exception {
        HttpURLConnection conn = createUploadConnection(file, fileCategory);
        conn.setRequestProperty("status", statusType);
        return conn;
    }


    /**
     * 压缩图片后发送请求
     *
     * @param bitmaps 图片集
     */
    public static void uploadImage(final List<ImageInfoBean> bitmaps, final DisplayMetrics displayMetrics) {
        // Set before the thread starts, so the first iteration always sees it true.
        uploading = true;

        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < bitmaps.size(); i++) {
                    String filePath = bitmaps.get(i).path;
                    // Once a failure has cleared the flag, the remaining images are skipped
                    // without posting any event.
                    if (!uploading) {
                        continue;
                    }
                    String status;
                    //单张图片
                    if (bitmaps.size() == 1) {
                        status = "single";
                    } else if (i == bitmaps.size() - 1) {
                        status = "end";
                    } else if (i == 0) {
                        status = "start";
                    } else {
                        status = "uploading";
                    }
                    File file = new File(filePath);

                    //          压缩图片
                    BitmapUtils imageCompressor = BitmapUtils.getInstance(displayMetrics);
                    // The compressed bytes, not the file on disk, form the request body; the File
                    // is used only for its name header.
                    ByteArrayOutputStream data = imageCompressor.compressFileToStream(filePath);

                    InputStream is = null;
                    OutputStream os = null;
                    ByteArrayOutputStream out = null;
                    HttpURLConnection conn = null;

                    String msg = "";
                    int stateCode = UPLOAD_ERROR_NET;

                    try {
                        // Empty compressed output is treated as an unusable image; return ends the
                        // whole thread, and the finally block still posts the NOT_FILE event.
                        if (data.size() == 0) {
                            stateCode = UPLOAD_ERROR_NOT_FILE;
                            msg = "第%d图片已损坏,请重新选择图片";
                            uploading = false;
                            return;
                        }
                        conn = createStatusUploadConnection(file, "auth_pic", status);
                        os = conn.getOutputStream();
                        os.write(data.toByteArray());
                        os.flush();
                        is = conn.getInputStream();
                        out = new ByteArrayOutputStream();

                        int len;
                        byte[] b = new byte[1024];
                        while ((len = is.read(b)) != -1) {
                            out.write(b, 0, len);
                        }

                        // The reply is decoded as UTF-8 and must be JSON whose result field equals
                        // "0" for success; any other value stops the batch with the server's msg.
                        String result = new String(out.toByteArray(), "UTF-8");
                        if (result != null) {
                            LogUtils.logc(result);
                        }
                        UploadResult uploadResult = new Gson().fromJson(result, UploadResult.class);
                        if (uploadResult.getResult().equals("0")) {
                            stateCode = UPLOAD_SUCCESS;
                            msg = "";
                        } else {
                            stateCode = UPLOAD_ERROR_SERVER;
                            msg = uploadResult.getMsg();
                            uploading = false;
                            break;
                        }
                    } catch (MalformedURLException e) {
                        stateCode = UPLOAD_ERROR_SERVER;
                        msg = "MalformedURLException";
                        e.printStackTrace();
                        uploading = false;
                        break;
                    } catch (IOException e) {
                        stateCode = UPLOAD_ERROR_NET;
                        msg = "IO 异常";
                        e.printStackTrace();
                        uploading = false;
                        break;
                    } catch (JSONException e) {
                        stateCode = UPLOAD_ERROR_SERVER;
                        msg = "json 错误";
                        e.printStackTrace();
                        uploading = false;
                        break;
                    } catch (Exception e) {
                        stateCode = UPLOAD_ERROR_NET;
                        msg = " 其他错误 ";
                        e.printStackTrace();
                        uploading = false;
                        break;
                    } finally {
                        if (conn != null)
                            conn.disconnect();
                        closeQuietly(data);
                        closeQuietly(os);
                        closeQuietly(is);
                        closeQuietly(out);
                        //通知上传结束
                        UploadFileUtil.postResultEvent(stateCode, msg, "upload_real_name_files");
                    }
                }
            }
        }.start();
    }

    /**
     * Subscribers tell the two upload paths apart only by the tag, since both use the same event
     * type.
     */
    private static void postResultEvent(int stateCode, String msg, String tag) {
        BaseNetEvent netEvent = new BaseNetEvent();
        netEvent.setFailedMsg(msg);
        netEvent.setResult(stateCode);
        netEvent.setTag(tag);
        EventBus.getDefault().post(netEvent);
    }

    /**
     * Close failures are printed rather than thrown, so cleanup in a finally block cannot replace
     * the upload result.
     */
    private static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson fills these fields by name from the reply JSON; only result and msg are read in this
     * class.
     */
    private class UploadResult {

        public String result;
        public String msg;
        public String url;

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Sends the original file uncompressed under category user_head, with no status header, and
     * leaves the batch flag untouched.
     */
    public static void uploadImage(final String filePath) {
        new Thread() {
            @Override
            public void run() {

                HttpURLConnection conn = null;
                int stateCode = UPLOAD_ERROR_NET;

                File file = new File(filePath);
                ByteArrayOutputStream out = null;
                try {
                    //连接服务器
                    conn = createUploadConnection(file, "user_head");
                    // Connects before the output stream is opened, so header errors surface here
                    // as exceptions.
                    conn.connect();

                    OutputStream os = conn.getOutputStream();
                    //往服务器端写文件内容
                    FileInputStream fis = new FileInputStream(file);
                    LogUtils.d("FileName:" + file.getAbsolutePath());

                    int len;
                    //一次读取5120字节
                    byte[] b = new byte[1024 * 5];
                    while ((len = fis.read(b)) != -1) {
                        //用输出流往服务器写数据
                        os.write(b, 0, len);
                    }
                    os.flush();
                    fis.close();

                    //读取服务器返回信息
                    InputStream is = conn.getInputStream();
                    out = new ByteArrayOutputStream();
                    byte[] d = new byte[1024];
                    while ((len = is.read(d)) != -1) {
                        out.write(d, 0, len);
                    }
                    // This only marks that the transfer finished; the parsed reply below decides
                    // the final code.
                    stateCode = UPLOAD_SUCCESS;
                } catch (MalformedURLException e) {
                    stateCode = UPLOAD_ERROR_NET;
                    e.printStackTrace();
                } catch (IOException e) {
                    stateCode = UPLOAD_ERROR_NET;
                    e.printStackTrace();
                } catch (JSONException e) {
                    stateCode = UPLOAD_ERROR_NET;
                    e.printStackTrace();
                } catch (Exception e) {
                    stateCode = UPLOAD_ERROR_NET;
                    e.printStackTrace();
                }
                // out is non-null only once the response started being read. The result string is
                // parsed as an integer, so "0" becomes UPLOAD_SUCCESS, while a non-numeric value
                // throws and becomes UPLOAD_ERROR_NET.
                if (out != null) {
                    try {
                        String result = new String(out.toByteArray(), "UTF-8");
                        if (result != null) {
                            LogUtils.e(result);
                        }
                        UploadResult uploadResult = new Gson().fromJson(result, UploadResult.class);
                        stateCode = Integer.parseInt(uploadResult.getResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                        stateCode = UPLOAD_ERROR_NET;
                    }
                }

                // Both events carry the file path as their message so a subscriber can match the
                // result to the file; every failure is reported with code 10 rather than one of
                // the constants.
                if (stateCode == UPLOAD_SUCCESS) {
                    postResultEvent(UPLOAD_SUCCESS, filePath, "upload_files");
                } else {
                    postResultEvent(10, filePath, "upload_files");
                }
            }
        }.start();
    }
}
