package cn.org.dalrifen.solterex.ai;

import cn.org.dalrifen.solterex.utils.UserSessionHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 职责：描述 AI 助手统一业务契约。
 */
public interface AiAssistant {

    /**
     * 检测 AI 功能是否已开启。
     */
    boolean isAiEnabled();

    /**
     * AI 能力辅助判断工具。
     */
    final class AiHelper {

        /**
         * The result depends only on UserSessionHelper.isLoggedIn(); the assistant argument is not
         * read.
         */
        public static boolean isAiSupported(@NotNull AiAssistant assistant) {
            return UserSessionHelper.isLoggedIn();
        }
    }
}
