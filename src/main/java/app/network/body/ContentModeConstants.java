/*
 * Integer content mode codes held as constants. One INSTANCE is built in the static initializer
 * behind a private constructor.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;

public final class ContentModeConstants {
    @NotNull
    public static final ContentModeConstants INSTANCE;

    public static final int GUIDE = 0;
    public static final int COMMON = 1;
    public static final int DECODE = 2;
    public static final int TRANSLATE = 3;
    /**
     * ALL is negative, so it cannot clash with the modes 0 to 3.
     */
    public static final int ALL = -1;

    private ContentModeConstants() {
    }

    static {
        ContentModeConstants instance = new ContentModeConstants();
        INSTANCE = instance;
    }
}
