/*
 * Stand-in for the Herewhite / Netless whiteboard SDK (com.herewhite.sdk), which no registry
 * serves. The room service is kept in this process: joining a room (uuid and token given) connects
 * at once; scenes, PPT steps and magix events live in the room, an event dispatched in a room reaches
 * every listener in it (Room.deliver lets a caller send one as another member). WhiteboardView draws
 * a plain placeholder with the current scene. Nothing reaches a network.
 */
package com.herewhite.sdk.domain;

/** Base of the objects sent through the room (they travel as JSON). */
public class WhiteObject {
}
