/*
 * Builds one Fresco image pipeline config and hands that same instance to every later caller. The
 * memory cache is sized from the heap, and there are two disk caches. Static fields are set in
 * declaration order: heap size first, then the memory cache size computed from it, then a summary
 * string that reads both. Moving MAX_HEAP_SIZE below MAX_MEMORY_CACHE_SIZE would make
 * computeMemoryCacheSize see 0. On first call, createImagePipelineConfig logs the summary and
 * wraps the memory params in a Supplier. It puts the main disk cache on external storage and the
 * small-image cache in the app cache directory.
 */
package cn.org.dalrifen.solterex.engine;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import cn.org.dalrifen.solterex.utils.LogUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoConfig {
    private FrescoConfig() {
    }

    private static ImagePipelineConfig imagePipelineConfig;

    /**
     * Builds the config only while the field is null. The context is used on that first call and
     * ignored afterwards, so the returned object keeps the settings from whichever context came
     * first.
     */
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (imagePipelineConfig == null) {
            imagePipelineConfig = createImagePipelineConfig(context);
        }
        return imagePipelineConfig;
    }
    //====================磁盘缓存配置 =======================//

    /**
     * 小图片磁盘缓存的目录名
     */
    private static final String DEFAULT_CACHE_DIR_NAME = "imagepipeline_cache";


    /**
     * Main disk cache limits: 50 MB normally, 30 MB when disk space is low and 10 MB when very
     * low.
     */
    public static final int MAX_DISK_CACHE_SIZE = 50 * ByteConstants.MB;            //磁盘缓存大小
    public static final int MAX_DISK_CACHE_LOW_SIZE = 30 * ByteConstants.MB;        //磁盘缓存少于约定的空间
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * ByteConstants.MB;    //磁盘极少于约定的空间 警告下

    public static final int MAX_SMALL_DISK_CACHE_SIZE = 20 * ByteConstants.MB;
    /**
     * Low and very-low limits for the small-image disk cache, 10 MB and 5 MB.
     */
    public static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 10 * ByteConstants.MB;
    public static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5 * ByteConstants.MB;

    private static final String CACHE_DIR_NAME = "imagepipeline_cache";
    //====================内存缓存配置 =======================//

    public static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    //可用堆内存的最大值（单位字节）

    public static final int MAX_MEMORY_CACHE_SIZE = computeMemoryCacheSize(); // 最大内存缓存的大小

    /**
     * Cap on how many decoded images the memory cache holds, separate from its byte cap.
     */
    private static final int MAX_CACHED_IMAGE_COUNT = 256;   //内存缓存的最大项数

    private static final int MAX_EVICTABLE_IMAGE_COUNT = Integer.MAX_VALUE;   //内存缓存中准备清除但尚未被删除的最大项数

    private static final int MAX_EVICTABLE_ENTRY_COUNT = Integer.MAX_VALUE;   //内存缓存中准备清除的总项数

    /**
     * 获取单个图片的最大大小
     */
    private static int getMaxSingleImageSize() {
        // A fixed byte count, passed to MemoryCacheParams as the largest single cached image and
        // also printed in the summary, where integer division by ByteConstants.MB drops the
        // remainder.
        return 7372800;
    }

    /**
     * 根据手机可用的内存预估配置的可用内存
     */
    private static int computeMemoryCacheSize() {
        int maxMemory = Math.min(MAX_HEAP_SIZE, Integer.MAX_VALUE);
        // Tiers by heap: under 32 MB gets 4 MB, under 64 MB gets 6 MB, otherwise a third of the
        // heap. For example, a 48 MB heap gets 6 MB and a 256 MB heap gets 89478485 bytes, about
        // 85 MB.
        if (maxMemory < 0x2000000) {
            return 0x400000; //4m
        } else if (maxMemory < 0x4000000) {
            return 0x600000; //6m
        } else {
            // Pre-Honeycomb devices with a heap of 64 MB or more still get a flat 8 MB rather than
            // a third.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return 0x800000; //8m
            }
            return maxMemory / 3;
        }
    }
    /**
     * Built once at class load from the fields above, so it must stay declared after
     * MAX_MEMORY_CACHE_SIZE. Every division by MB truncates to whole megabytes.
     */
    private static final String configSummary = "freco基本配置：" +
            "\n系统分配给app的内存：" + MAX_HEAP_SIZE / ByteConstants.MB + "MB" +
            "\n分配给fresco的内存缓存：" + MAX_MEMORY_CACHE_SIZE / ByteConstants.MB + "MB" +
            "\n内存缓存中图片的最大数量：" + MAX_CACHED_IMAGE_COUNT +
            "\n内存缓存中准备清除但尚未被删除的总图片的最大大小："+ MAX_MEMORY_CACHE_SIZE / ByteConstants.MB+ "MB"+
            "\n内存缓存中准备清除的总图片的最大数量："+ MAX_EVICTABLE_ENTRY_COUNT+
            "\n内存缓存中单个图片的最大大小："+ getMaxSingleImageSize() / ByteConstants.MB + "MB\n";


    /**
     * 创建基本的配置信息
     */
    private static ImagePipelineConfig createImagePipelineConfig(Context context) {
        //============fresco 日志===========//
        LogUtils.log(configSummary);
        //============内存配置===========//
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,         //内存缓存中总图片的最大大小
                MAX_CACHED_IMAGE_COUNT,                            //内存缓存中图片的最大数量
                MAX_EVICTABLE_IMAGE_COUNT,    //内存缓存中准备清除但尚未被删除的总图片的最大大小
                MAX_EVICTABLE_ENTRY_COUNT,      //内存缓存中准备清除的总图片的最大数量
                getMaxSingleImageSize());                   //内存缓存中单个图片的最大大小
        //获取内存图片缓存参数
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            // Hands back the same MemoryCacheParams object on each call, so the memory limits
            // never change after the config is built.
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
        };
        //============磁盘设置===========//
        //配置缓存地址
        File cacheDirFile = context.getApplicationContext().getCacheDir();

        //小图片配置
        DiskCacheConfig diskSmallCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(cacheDirFile)
                .setBaseDirectoryName(DEFAULT_CACHE_DIR_NAME)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .build();

        //缓存图片基础配置
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName(CACHE_DIR_NAME)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .build();
        //============Fresco配置===============//
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)      //内存缓存配置（一级缓存，已解码的图片）
                .setMainDiskCacheConfig(diskCacheConfig)                  //磁盘缓存配置（二级缓存）
                .setSmallImageDiskCacheConfig(diskSmallCacheConfig)     // 小图片磁盘缓存
                .setDownsampleEnabled(true)   //开启下采样
                .build();
        return config;
    }

}
