/*
 * Stand-in for the Herewhite / Netless whiteboard SDK (com.herewhite.sdk), which no registry
 * serves. The room service is kept in this process: joining a room (uuid and token given) connects
 * at once; scenes, PPT steps and magix events live in the room, an event dispatched in a room reaches
 * every listener in it (Room.deliver lets a caller send one as another member). WhiteboardView draws
 * a plain placeholder with the current scene. Nothing reaches a network.
 */
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;

public class WhiteSdk {
    private final WhiteboardView view;
    private final WhiteSdkConfiguration configuration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Room room;

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
        this.configuration = configuration;
    }

    /** Joins the room: callbacks get the phases, the promise the room (or why it failed). */
    public void joinRoom(final RoomParams params, final AbstractRoomCallbacks callbacks, final Promise<Room> promise) {
        final String problem;
        if (configuration == null || isEmpty(configuration.getAppIdentifier())) {
            problem = "no app identifier";
        } else if (params == null || isEmpty(params.getUuid()) || isEmpty(params.getRoomToken())) {
            problem = "room uuid and room token are needed";
        } else {
            problem = null;
        }
        if (problem != null) {
            if (promise != null) {
                main.post(() -> promise.catchEx(new SDKError(problem)));
            }
            return;
        }
        if (callbacks != null) {
            main.post(() -> callbacks.onPhaseChanged(RoomPhase.connecting));
        }
        if (room != null) {
            room.disconnect();
        }
        final Room joined = new Room(params.getUuid(), params.getUid(), callbacks, view);
        room = joined;
        main.post(() -> {
            if (callbacks != null) {
                callbacks.onPhaseChanged(RoomPhase.connected);
            }
            if (promise != null) {
                promise.then(joined);
            }
        });
    }

    /** Leaves the joined room. */
    public void releaseRoom() {
        if (room != null) {
            room.disconnect();
            room = null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
