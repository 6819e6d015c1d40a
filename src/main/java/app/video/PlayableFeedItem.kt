/*
 * Lets the list's player read and set an item's video address.
 */
package app.video

/**
 * A feed item that can play a video in the list; playUrl is null when it has none.
 */
interface PlayableFeedItem {
    var playUrl: String?
}
