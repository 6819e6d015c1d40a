/*
 * Stand-in for the Herewhite / Netless whiteboard SDK (com.herewhite.sdk), which no registry
 * serves. The room service is kept in this process: joining a room (uuid and token given) connects
 * at once; scenes, PPT steps and magix events live in the room, an event dispatched in a room reaches
 * every listener in it (Room.deliver lets a caller send one as another member). WhiteboardView draws
 * a plain placeholder with the current scene. Nothing reaches a network.
 */
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

/** The room's callbacks; the app overrides the ones it follows. */
public abstract class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onDisconnectWithError(Exception e) {
    }

    public void onKickedWithReason(String reason) {
    }

    public void onRoomStateChanged(RoomState modifyState) {
    }

    public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
    }
}
