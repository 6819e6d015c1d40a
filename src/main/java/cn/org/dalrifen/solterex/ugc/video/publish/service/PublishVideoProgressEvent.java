/*
 * Immutable event carrying one integer publish progress value, set at construction.
 */
package cn.org.dalrifen.solterex.ugc.video.publish.service;

public final class PublishVideoProgressEvent {
	private final int progress;

	public PublishVideoProgressEvent(int progress) {
		this.progress = progress;
	}

	public final int getProgress() {
		return progress;
	}
}
