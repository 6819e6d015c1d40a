/*
 * Stand-in for the Herewhite / Netless whiteboard SDK (com.herewhite.sdk), which no registry
 * serves. The room service is kept in this process: joining a room (uuid and token given) connects
 * at once; scenes, PPT steps and magix events live in the room, an event dispatched in a room reaches
 * every listener in it (Room.deliver lets a caller send one as another member). WhiteboardView draws
 * a plain placeholder with the current scene. Nothing reaches a network.
 */
package com.herewhite.sdk.domain;

/** The state of a room after a change: its scene path and the PPT step on that scene. */
public class RoomState {
    private final String scenePath;
    private final int pptStep;

    public RoomState(String scenePath, int pptStep) {
        this.scenePath = scenePath;
        this.pptStep = pptStep;
    }

    @Override
    public String toString() {
        return "RoomState(" + scenePath + ", step " + pptStep + ")";
    }
}
