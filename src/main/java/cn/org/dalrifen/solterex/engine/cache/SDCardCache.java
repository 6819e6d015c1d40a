/*
 * Computes the app's storage paths once, when the class loads. ROOT comes from resolveRootDir, and
 * each non-deprecated path is ROOT plus a fixed subfolder. ROOT_OLD and VIDEO_DIR_OLD sit under
 * the shared external storage root instead. These constants only hold path strings; this class
 * creates no folders.
 */
package cn.org.dalrifen.solterex.engine.cache;

import android.content.Context;
import android.os.Environment;

import cn.org.dalrifen.solterex.DSApplication;

import java.io.File;

/**
 * sd卡缓存
 */
public class SDCardCache {

    @Deprecated
    /**
     * 旧的根目录
     */
    public static final String ROOT_OLD = Environment.getExternalStorageDirectory()
            .toString() + "/solterex";

    /**
     * 主路径
     */
    public static final String ROOT = resolveRootDir();

    @Deprecated
    /**
     * 音频路径 弃用
     */
    public static final String AUDIO_DIR = ROOT + "/audio";
    /**
     * log路径
     */
    public static final String LOG_DIR = ROOT + "/log";
    /**
     * 海报路径
     */
    public static final String LOG_POSTER = ROOT + "/poster";
    /**
     * 图片路径
     */
    public static final String PIC_DIR = ROOT + "/pic";
    /**
     * splash图片路径
     */
    public static final String SPLASH_DIR = ROOT + "/splash";
    @Deprecated
    /**
     * 旧版本的视频路径，弃用
     */
    public static final String VIDEO_DIR_OLD = ROOT_OLD + "/video";
    /**
     * 新版本视频缓存地址
     */
    public static final String VIDEO_DIR = ROOT + "/video";
    /**
     * 指南路径
     */
    public static final String GUID_DIR = ROOT + "/guid";

    /**
     * app版本路径
     */
    public static final String APPVERSION_DIR = ROOT + "/download";

    /**
     * 工作室的音频缓存路径
     */
    public static final String STUDIO_AUDIO_DIR = ROOT + "/studioaudio";

    /**
     * 药库路径
     */
    public static final String DRUG_DIR = ROOT + "/drug";


    /**
     * 发布视频的首帧路径
     */
    public static final String PUBLISTH_VIDEO_FIRST_FRAME = ROOT + "/publish/video";

    // 优先使用外部私有目录，不可用时退回到内部files目录
    private static String resolveRootDir() {
        // This runs during static initialisation, so DSApplication.mCtx must be set before any
        // constant here is first read; otherwise the call below throws and the class fails to
        // load.
        Context context = DSApplication.mCtx;
        File externalDir = context.getExternalFilesDir(null);
        // getExternalFilesDir(null) returns null when external storage is unavailable; the
        // internal files directory is then used, and "/solterex" is appended to either one.
        File useDir = externalDir != null ? externalDir : context.getFilesDir();
        return useDir.getAbsolutePath() + "/solterex";
    }
}
