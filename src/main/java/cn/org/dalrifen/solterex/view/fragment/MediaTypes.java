package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

/**
 * A MIME pattern that matches any image type.
 */
public final class MediaTypes {
    @NotNull
    public static final String IMAGE_MIME_TYPE = "image/*";
}
