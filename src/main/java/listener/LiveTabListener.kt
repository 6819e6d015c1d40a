/*
 * Channel ids are Long; closing the picker takes no arguments.
 */
package listener

/** The live tab: switch to a channel, or close the channel picker. */
interface LiveTabListener {
    fun selectChannel(channelId: Long)

    fun closeChannelDirectDialog()
}
