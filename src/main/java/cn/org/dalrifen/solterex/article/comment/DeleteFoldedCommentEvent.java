/*
 * Immutable event object that carries a single article id, fixed at construction.
 */
package cn.org.dalrifen.solterex.article.comment;

public final class DeleteFoldedCommentEvent {
    private final long artId;

    public DeleteFoldedCommentEvent(long artId) {
        this.artId = artId;
    }

    public final long getArtId() {
        return this.artId;
    }
}
