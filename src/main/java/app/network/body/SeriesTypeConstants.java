/*
 * Integer series type codes, SINGLE 1 and SERIES 2. One INSTANCE is made in the static initializer
 * behind a private constructor.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;

public final class SeriesTypeConstants {
    @NotNull
    public static final SeriesTypeConstants INSTANCE;

    public static final int SINGLE = 1;
    public static final int SERIES = 2;

    private SeriesTypeConstants() {
    }

    static {
        SeriesTypeConstants instance = new SeriesTypeConstants();
        INSTANCE = instance;
    }
}
