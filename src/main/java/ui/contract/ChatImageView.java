/*
 * View contract that shows a chat image from a path with its metadata.
 */
package ui.contract;

import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;

public interface ChatImageView extends BaseView {
    void showImage(String path, ChatImageInfo chatImageInfo);
}
