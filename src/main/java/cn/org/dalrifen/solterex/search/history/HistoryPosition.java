/*
 * Wraps one immutable int position, readable both as a public final field and through
 * getPosition().
 */
package cn.org.dalrifen.solterex.search.history;

public final class HistoryPosition {
    public final int position;

    public HistoryPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
