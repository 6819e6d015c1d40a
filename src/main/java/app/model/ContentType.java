/*
 * Holds two int content codes and one shared instance, created in the static initializer when the
 * class is first loaded.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class ContentType {
    @NotNull
    public static final ContentType INSTANCE;

    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_DOC = 2;

    static {
        ContentType instance = new ContentType();
        INSTANCE = instance;
    }

}
