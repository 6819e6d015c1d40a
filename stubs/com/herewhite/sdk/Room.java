/*
 * Stand-in for the Herewhite / Netless whiteboard SDK (com.herewhite.sdk), which no registry
 * serves. The room service is kept in this process: joining a room (uuid and token given) connects
 * at once; scenes, PPT steps and magix events live in the room, an event dispatched in a room reaches
 * every listener in it (Room.deliver lets a caller send one as another member). WhiteboardView draws
 * a plain placeholder with the current scene. Nothing reaches a network.
 */
package com.herewhite.sdk;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.BroadcastState;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A member's handle on a room. */
public class Room {
    /** The members of each room, by room uuid (the service's side). */
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final String uuid;
    private final String uid;
    private final AbstractRoomCallbacks callbacks;
    private final WhiteboardView view;
    private final Map<String, EventListener> listeners = new LinkedHashMap<>();
    private final Map<String, List<Scene>> scenes = new LinkedHashMap<>();
    private String scenePath = "/init";
    private int pptStep;
    private boolean cameraTransformDisabled;
    private boolean deviceInputsDisabled;
    private boolean connected = true;

    Room(String uuid, String uid, AbstractRoomCallbacks callbacks, WhiteboardView view) {
        this.uuid = uuid;
        this.uid = uid;
        this.callbacks = callbacks;
        this.view = view;
        synchronized (ROOMS) {
            List<Room> members = ROOMS.get(uuid);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(uuid, members);
            }
            members.add(this);
        }
        // Joining reports no phase change here; in the SDK, onPhaseChanged sees the room go from
        // connecting to connected.
        showState();
    }

    public void addMagixEventListener(String eventName, EventListener listener) {
        synchronized (listeners) {
            listeners.put(eventName, listener);
        }
    }

    public void removeMagixEventListener(String eventName) {
        synchronized (listeners) {
            listeners.remove(eventName);
        }
    }

    /** Sends an event to every member of the room (this one included), its payload as JSON. */
    public void dispatchMagixEvent(AkkoEvent event) {
        if (connected) {
            deliver(uuid, event.getEventName(), event.getPayload());
        }
    }

    /** Delivers an event to every member of a room, as a member of it would send it. */
    public static void deliver(String roomUuid, String eventName, Object payload) {
        JsonElement json = payload instanceof String ? GSON.fromJson((String) payload, JsonElement.class)
                : GSON.toJsonTree(payload);
        final EventEntry entry = new EventEntry(eventName, json);
        List<Room> members;
        synchronized (ROOMS) {
            List<Room> list = ROOMS.get(roomUuid);
            members = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (final Room member : members) {
            final EventListener listener;
            synchronized (member.listeners) {
                listener = member.listeners.get(eventName);
            }
            if (listener != null) {
                MAIN.post(() -> listener.onEvent(entry));
            }
        }
    }

    public void disableCameraTransform(boolean disable) {
        // Only stored and read nowhere, whereas the SDK then stops the user from moving or zooming
        // the view.
        cameraTransformDisabled = disable;
    }

    public void disableDeviceInputs(boolean disable) {
        // Only stored, whereas the SDK then ignores the user's touch and pen input on the board.
        deviceInputsDisabled = disable;
    }

    /** Nobody broadcasts in a room of this stand-in. */
    public BroadcastState getBroadcastState() {
        return new BroadcastState(null);
    }

    public void putScenes(String dir, Scene[] newScenes, int index) {
        List<Scene> list = scenes.get(dir);
        if (list == null) {
            list = new ArrayList<>();
            scenes.put(dir, list);
        }
        List<Scene> add = new ArrayList<>(Arrays.asList(newScenes));
        add.removeIf(s -> s == null);
        list.addAll(Math.max(0, Math.min(index, list.size())), add);
        stateChanged();
    }

    public void setScenePath(String path) {
        scenePath = path;
        pptStep = 0;
        stateChanged();
    }

    public void scalePptToFit() {
        // Only redraws the placeholder; the SDK moves the camera to fit the current PPT slide.
        showState();
    }

    public void pptNextStep() {
        // Counts up with no limit and never leaves the scene, where the SDK steps through the
        // slide's animations and moves on to the next scene after the last.
        pptStep++;
        stateChanged();
    }

    public void pptPreviousStep() {
        if (pptStep > 0) {
            pptStep--;
            stateChanged();
        }
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        synchronized (ROOMS) {
            List<Room> members = ROOMS.get(uuid);
            if (members != null) {
                members.remove(this);
            }
        }
        if (callbacks != null) {
            MAIN.post(() -> callbacks.onPhaseChanged(RoomPhase.disconnected));
        }
        showState();
    }

    private Scene currentScene() {
        int slash = scenePath.lastIndexOf('/');
        String dir = slash <= 0 ? "/" : scenePath.substring(0, slash);
        String name = scenePath.substring(slash + 1);
        List<Scene> list = scenes.get(dir);
        if (list != null) {
            for (Scene s : list) {
                if (name.equals(s.getName())) {
                    return s;
                }
            }
        }
        return null;
    }

    private void stateChanged() {
        showState();
        if (callbacks != null) {
            final RoomState state = new RoomState(scenePath, pptStep);
            MAIN.post(() -> callbacks.onRoomStateChanged(state));
        }
    }

    private void showState() {
        if (view != null) {
            Scene scene = currentScene();
            view.showRoomState(connected ? "Whiteboard " + uuid + " (" + uid + ")\n" + scenePath
                    + (scene != null && scene.getPpt() != null ? "\n" + scene.getPpt() + ", step " + pptStep : "")
                    : "Whiteboard " + uuid + ": disconnected");
        }
    }
}
