package app.guide2

/**
 * One guide (a highlight over part of a screen) waiting in the GuideQueue; show puts it on screen.
 */
interface AttentionRequester {
    fun show()
}
