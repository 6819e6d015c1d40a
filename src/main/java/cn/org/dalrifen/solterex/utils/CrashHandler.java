/*
 * Once init stores a context and installs this object as the default uncaught-exception handler,
 * each uncaught throwable becomes a CrashReport2 written as JSON through LogUtils, after which the
 * app exits through ActivityStack. collectCrashInfo fills app version, formatted time, device guid
 * and Build details, and fillErrorContent adds the stack trace text. init must run before any
 * crash, because collectCrashInfo reads the stored context.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;

import app.device.DeviceIdHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.CrashReport2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Context context;
    /**
     * Shared instance returned by getInstance, so the context stored by init is seen by every
     * caller.
     */
    public static CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public final CrashReport2 collectCrashInfo() {
        CrashReport2 crashReport = new CrashReport2();
        long millis = System.currentTimeMillis();
        try {
            // All fields are set inside the try, so a failed package lookup leaves time, guid and
            // device fields unset as well as the version.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            crashReport.versionCode = info.versionCode;
            crashReport.versionName = info.versionName;
            crashReport.time = formatTime(millis);
            crashReport.guid = DeviceIdHelper.getGuid();
            crashReport.product = Build.PRODUCT;
            crashReport.model = Build.MODEL;
            crashReport.sdk_int = Build.VERSION.SDK_INT;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return crashReport;
    }

    public final String formatTime(long millis) {
        Date date = new Date(millis);
        // A new formatter per call; the pattern joins date and time parts with hyphens and no
        // spaces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    public final void handleException(Throwable ex) {
        CrashReport2 report = collectCrashInfo();
        fillErrorContent(report, ex);
        LogUtils.writeLog(new Gson().toJson(report));
    }

    public final void fillErrorContent(CrashReport2 report, Throwable ex) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The trace is printed into an in-memory buffer so it can be stored as a string in the
        // report.
        PrintStream s = new PrintStream(stream);
        ex.printStackTrace(s);
        report.errorContent = stream.toString();
    }

    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Writes the crash report through handleException, then exits the app through ActivityStack.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        handleException(e);
        ActivityStack.getInstance().exitApp();
    }
}
