/*
 * Two integer cache resource type codes, article 0 and tumor 1, kept in a singleton that cannot be
 * created from outside.
 */
package cn.org.dalrifen.solterex.utils.webview;

import org.jetbrains.annotations.NotNull;

public final class WebViewConstant {
   public static final int CACHE_RES_TYPE_ARTICLE = 0;
   public static final int CACHE_RES_TYPE_TUMOR = 1;
   @NotNull
   public static final WebViewConstant INSTANCE = new WebViewConstant();

   private WebViewConstant() {
   }
}
