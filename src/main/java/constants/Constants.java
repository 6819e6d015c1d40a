/*
 * Holds two integer constants and a shared singleton instance of the holder.
 */
package constants;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    public static final int INT_ONE = 1;
    public static final int INT_MINUS_HUNDRED = -100;

    public static final @NotNull Constants INSTANCE = new Constants();

}
