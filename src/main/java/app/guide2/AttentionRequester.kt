/*
 * Contract for a guide that takes its turn in GuideQueue.
 */
package app.guide2

/**
 * One guide (a highlight over part of a screen) waiting in the GuideQueue; show puts it on screen,
 * and dismiss, called when it is closed, lets the queue show the next guide.
 */
interface AttentionRequester {
    fun show()

    fun dismiss() {
        // When getOrCreate(false) returns null, dismiss does nothing more.
        GuideQueue.getOrCreate(false)?.showNext()
    }
}
