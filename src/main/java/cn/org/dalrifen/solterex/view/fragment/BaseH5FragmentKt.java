/*
 * Holds two private MIME type patterns: one matches any type and one matches any image.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class BaseH5FragmentKt {
   @NotNull
   private static final String ANY_MIME_TYPE = "*/*";
   @NotNull
   private static final String IMAGE_MIME_TYPE = "image/*";

}
