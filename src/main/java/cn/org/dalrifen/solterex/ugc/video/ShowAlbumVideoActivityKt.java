/*
 * Constants for reading videos from the Android MediaStore: the path and duration column names,
 * the list of columns to fetch, and a duration cap.
 */
package cn.org.dalrifen.solterex.ugc.video;

import android.provider.MediaStore;

import org.jetbrains.annotations.NotNull;

final public class ShowAlbumVideoActivityKt {

	/**
	 * 30 minutes: 30 * 60 * 1000 = 1,800,000 ms.
	 */
	private static final int MAX_DURATION_MS = 30 * 60 * 1000;

	@NotNull
	final static String DATA_COLUMN = MediaStore.Video.Media.DATA;
	@NotNull
	final static String DURATION_COLUMN = MediaStore.Video.Media.DURATION;

	@NotNull
	final static String[] PROJECTION = new String[]{
		MediaStore.Video.Media._ID,
		MediaStore.Video.Media.DATA,
		MediaStore.Video.Media.DURATION,
		MediaStore.Video.Media.TITLE,
		MediaStore.Video.Media.DATE_ADDED,
		MediaStore.Video.Media.SIZE,
		MediaStore.Video.Media.BUCKET_DISPLAY_NAME
	};
}
