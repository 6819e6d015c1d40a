/*
 * Contract for requesting a saved video's data by video id and source.
 */
package cn.org.dalrifen.solterex.engine.manager;

public interface VideoServerManager {
			
	/**
	 * 		获取保存中的视频数据
	 */
	void getSaveVideo(Long vdoid, int src);
	
}
