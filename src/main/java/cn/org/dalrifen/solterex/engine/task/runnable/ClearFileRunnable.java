/*
 * Trims cache directories at most once every 30 days: the picture cache, the audio cache and, when
 * a user with a non-zero uid is set, that user's studio audio subdirectory. Each directory holding
 * more than 20 files loses the first 40 percent of its files in list order. The run time is then
 * stored in shared preferences, so a later run within 30 days does nothing.
 */
package cn.org.dalrifen.solterex.engine.task.runnable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.cache.SDCardCache;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 从未清理过或距上次清理超过30天时，对文件数超过20个的缓存目录删除其中前40%的文件。
 */

public class ClearFileRunnable implements Runnable{



    //删除的比例
    private static final double deleteRatio = 0.4;

    private void deleteOldFiles(List<File> files) {
        // The cast truncates toward zero: 21 files give 8 deletions, and 50 files give 20.
        int deleteLength = (int) (files.size() * deleteRatio);
        List<File> deleteFiles = new ArrayList<>();
        //选择文件中前deleteLength个文件删除  文件必须为日期正序排序
        for (int i = 0; i < deleteLength; i++) {
            deleteFiles.add(files.get(i));
        }
        FileUtil.deleteFiles(deleteFiles);
    }

    @Override
    public void run() {
        // A stored 0, which is the default, means no cleanup has ever run.
        long clearTime = SharedPreferencesCache.getLongConfigKey("clearfile_time", "cleartime", 0L);
        Date currentDate = new Date();
        Date clearDate = new Date(clearTime);
        //执行清理：从未清理过，或距上次清理超过30天
        if (clearTime == 0 || TimeHelper.daysOfTwoDate(clearDate, currentDate) > 30) {
            List<File> picFiles = FileUtil.getFiles(SDCardCache.PIC_DIR);
            List<File> audioFiles = FileUtil.getFiles(SDCardCache.AUDIO_DIR);
            if (DSApplication.userInfo != null && DSApplication.userInfo.uid != 0) {
                List<File> studioFiles = FileUtil.getFiles(SDCardCache.STUDIO_AUDIO_DIR + "/" + DSApplication.userInfo.uid);
                if (studioFiles.size() > 20) {
                    deleteOldFiles(studioFiles);
                }
            }

            if (picFiles.size() > 20) {
                deleteOldFiles(picFiles);
            }
            if (audioFiles.size() > 20) {
                deleteOldFiles(audioFiles);
            }
            // Recorded only when a cleanup ran, so the 30-day window counts from the last actual
            // cleanup.
            SharedPreferencesCache.putLongConfigKey("clearfile_time", "cleartime", currentDate.getTime());
        }
    }
}
