/*
 * Request body carrying a single category id, passed to the network layer as an ApiBody.
 */
package cn.org.dalrifen.solterex.mine.task;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.ApiBody;

@Keep
public final class AllTaskBody implements ApiBody {
    private final long categoryId;

    public AllTaskBody(long categoryId) {
        this.categoryId = categoryId;
    }
}
