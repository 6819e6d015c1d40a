/*
 * Immutable request body holding one option id, with no getter for it.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class OptionBody implements RequestBodyMarker {


    private final long optionId;

    public OptionBody(long optionId) {
        this.optionId = optionId;
    }
}
