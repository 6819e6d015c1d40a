/*
 * Callback contracts for the mic-link apply flow: whiteboard view results, a socket end-of-live
 * notice, and socket cleanup.
 */
package cn.org.dalrifen.solterex.agora.apply;

public interface IApplyPresent {
    interface IWhiteboardView {
        void applyResult(boolean hasMic);

        void applySendSuccess();

        //加入教室/直播间失败
        void joinRoomFail();

    }

    interface ISocketView {
        void endLive();
    }

    interface ISocket {
        void clear();
    }
}
