/*
 * Offers one method that takes an event code and an optional open type.
 */
package util.events;

import org.jetbrains.annotations.Nullable;

public final class EventHandler {

    public final void handleEvent(final int event, final @Nullable String openType) {
    }

}
