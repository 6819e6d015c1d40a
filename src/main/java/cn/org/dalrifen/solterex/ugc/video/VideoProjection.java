/*
 * Names the MediaStore video columns to request in a query, gives constants and getters for the
 * data and duration columns, and sets a cap on duration.
 */
package cn.org.dalrifen.solterex.ugc.video;

import android.provider.MediaStore;

import org.jetbrains.annotations.NotNull;

public final class VideoProjection {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes; MediaStore reports durations in
     * milliseconds.
     */
    public static final int MAX_DURATION_MS = 30 * 60 * 1000;

    @NotNull
    public static final String DATA_COLUMN = MediaStore.Video.Media.DATA;

    @NotNull
    public static final String DURATION_COLUMN = MediaStore.Video.Media.DURATION;

    /**
     * Seven columns in a fixed order, so a cursor from a query with this projection has _ID at
     * index 0, DATA at index 1 and DURATION at index 2.
     */
    @NotNull
    public static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            DATA_COLUMN,
            DURATION_COLUMN,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    };

    public static final String getDurationColumn() {
        return VideoProjection.DURATION_COLUMN;
    }

    public static final String getDataColumn() {
        return VideoProjection.DATA_COLUMN;
    }

    public static final String[] getProjection() {
        return VideoProjection.PROJECTION;
    }
}
