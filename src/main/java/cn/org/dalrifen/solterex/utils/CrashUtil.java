/*
 * Replaces the default uncaught-exception handler with one shared instance that writes a JSON
 * crash report and then exits the app. setCustomCrashHanler must run first, because building the
 * report reads package info through the stored context. On a crash, buildCrashInfo collects the
 * app version, formatted time, GUID and device build fields. fillErrorContent then adds the full
 * stack trace, and Gson serializes the bean for LogUtils.writeToFile.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.org.dalrifen.solterex.engine.bean.CrashInfoBean;
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description  崩溃日志抓取工具
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler{
    private static CrashUtil instance = new CrashUtil();
    private Context context;
    private CrashUtil(){}

    public static CrashUtil getInstance(){
        return instance;
    }

    /**
     * 初始化
     */
    public void setCustomCrashHanler(Context context){
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private CrashInfoBean buildCrashInfo(){
        CrashInfoBean infoBean = new CrashInfoBean();
        long time = System.currentTimeMillis();
        PackageInfo packageInfo;
        // Every field is set inside the try block, so if the package lookup fails, the report
        // still goes out with only the stack trace filled in.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            infoBean.versionCode = packageInfo.versionCode;
            infoBean.versionName = packageInfo.versionName;
            infoBean.time = formatCrashTime(time);
            infoBean.guid = BaseRequestHelper.getGUID();
            infoBean.product = Build.PRODUCT;
            infoBean.model = Build.MODEL;
            infoBean.sdk_int = Build.VERSION.SDK_INT;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return infoBean;
    }

    private String formatCrashTime(long time){
        // Produces year, month, day, hour, minute and second joined by hyphens, in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",Locale.CHINA).format(new Date(time));
    }

    private void saveCrashLog(Throwable throwable){
        CrashInfoBean info = buildCrashInfo();
        fillErrorContent(info,throwable);
        LogUtils.writeToFile(new Gson().toJson(info));
    }

    private void fillErrorContent(CrashInfoBean bean, Throwable throwable){
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        // printStackTrace writes the trace, including its causes, into the in-memory buffer, which
        // is then turned into a string with the platform charset.
        throwable.printStackTrace(new PrintStream(info));
        bean.errorContent = info.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Saves the crash log, then finishes every tracked activity and exits the process.
        saveCrashLog(throwable);
        ActivityStack.getInstance().exitApp();
    }
}
