package videoevent

/**
 * Posted on the event bus after deleting a ugc video (typeId); isSuccess tells whether the
 * server accepted the deletion. UgcVideoDetailFragment drops the video from its pager on success.
 */
class DeleteEvent(val typeId: Long, val isSuccess: Boolean)
