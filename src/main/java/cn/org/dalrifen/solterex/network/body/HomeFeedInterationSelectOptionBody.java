/*
 * Immutable RequestBody2 holding a single option id set in the constructor; the class declares no
 * getter for it.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class HomeFeedInterationSelectOptionBody implements RequestBody2 {
    private final long optionId;

    public HomeFeedInterationSelectOptionBody(long optionId) {
        this.optionId = optionId;
    }
}
