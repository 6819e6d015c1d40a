/*
 * Splits publishing progress into stage weights that add up to PROGRESS_MAX: 5 + 10 + 10 + 70 + 5
 * = 100, with each stage's span noted beside it.
 */
package cn.org.dalrifen.solterex.ugc.video.publish.service;

public final class PublishVideoServiceKt {

	public static final int PROGRESS_MAX = 100;

	// 0 ~ 5
	private static final int PROGRESS_PREPARE = 5;
	// 5 ~ 15
	private static final int PROGRESS_COMPRESS = 10;
	// 15 ~ 25
	private static final int PROGRESS_THUMBNAIL = 10;
	// 25 ~ 95
	private static final int PROGRESS_UPLOAD = 70;
	// 95 ~ 100
	private static final int PROGRESS_PUBLISH = 5;
}
