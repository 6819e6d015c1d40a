/*
 * Reports a crash to the server from a service, so the upload can run without the component that
 * failed. It starts when it receives an intent with type 1 and a serialized Throwable. It builds a
 * single text report from the app version, a formatted timestamp, the GUID, device fields and the
 * stack trace. That text goes into the body of an EncryptedCommand, which is posted with Volley to
 * the server URL. The service stops itself when the request succeeds or fails.
 */
package cn.org.dalrifen.solterex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpRequestQueue;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临时服务。
 * 主进程崩溃之后，脱离主进程上报异常日志
 */
public class TempService extends Service {
    /**
     * Marker that is logged just before each report body, so the crash text can be found in the
     * log output.
     */
    private static final String CRASH_LOG_TAG = "upload_crash_log";


    public TempService() {
    }

    /**
     * Binding is not supported, so clients can only start this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, which gets the default handling with no
        // report.
        if(intent == null){
            return super.onStartCommand(intent,flags,startId);
        }

        // Only type 1 triggers a report; a missing or different type does nothing and leaves the
        // service running.
        switch (intent.getIntExtra("type", 0)){
            case 1:
                // The throwable arrives through Java serialization, so its class must be
                // serializable.
                Throwable ex = ((Throwable) intent.getSerializableExtra("ex"));
                LogUtils.logc("=====================out process");
                //上报异常日志
                reportCrash(ex);
                break;
            default:
                break;
        }
        return super.onStartCommand(intent,flags,startId);
    }

    private void reportCrash(Throwable ex) {
        final Context context = getApplicationContext();
        try {
            final long time = System.currentTimeMillis();
            // Each field ends with three spaces, so the header fields stay on one line ahead of
            // the multi-line stack trace.
            final StringBuffer sb = new StringBuffer();
            PackageInfo pi=context.getPackageManager().getPackageInfo(getPackageName(),0);
            sb.append("versionCode = "+pi.versionCode+"   ");
            sb.append("time = "+formatTime(time)+"   ");
            sb.append("GUID = "+DSApplication.getGUID()+"   ");
            sb.append("PRODUCT = "+Build.PRODUCT+"   ");
            sb.append("MODEL = "+Build.MODEL+"   ");
            sb.append("versionName = "+pi.versionName+"   ");
            sb.append("SDK_INT = "+Build.VERSION.SDK_INT+"   ");
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            PrintStream printStream = new PrintStream(arrayOutputStream);
            // The stack trace is printed into an in-memory buffer and then appended after the
            // device fields.
            ex.printStackTrace(printStream);
            sb.append(arrayOutputStream.toString());
            LogUtils.logc("-----"+CRASH_LOG_TAG);
            LogUtils.logc(sb.toString());
            EncryptedCommand command = new EncryptedCommand("app_context","crash") {
                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("context", sb.toString());
                        // The crash time is sent in whole seconds; for example, 5999 ms becomes 5.
                        jsonObject.put("crashTime",time / 1000);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            // Volley calls one of the two listeners, and both call stopSelf, so the service ends
            // once the upload completes or fails.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, DSUrl.SERVER_URL,command, new Response.Listener() {

                @Override
                public void onResponse(Object o) {
                    handleSuccess((JSONObject) o);
                }

                public void handleSuccess(JSONObject jsonObject){
                    LogUtils.logc("-----success");
                    TempService.this.stopSelf();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    LogUtils.logc("-----failed");
                    TempService.this.stopSelf();
                }
            });
            HttpRequestQueue.getInstance().addRequest(jsonObjectRequest);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    private String formatTime(long time){
        // Changes the process-wide default time zone, so later date formatting anywhere in this
        // process also uses Shanghai time.
        System.setProperty("user.timezone","Asia/Shanghai");
        TimeZone tz= TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        // Produces text such as year-month-day-hour-minute-second, joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return format.format(new Date(time));
    }


}
