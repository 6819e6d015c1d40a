/*
 * Holds package-private int constants, computed once when the class initializes, from
 * CommonExtentionKt.getDp of 40, 24 and 16 (the last twice).
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import cn.org.dalrifen.solterex.expansion.CommonExtentionKt;

public final class KsbdDetailCatalogDecorationKt {
    final static int dp40 = CommonExtentionKt.getDp(40);
    final static int dp24 = CommonExtentionKt.getDp(24);
    final static int dp16First = CommonExtentionKt.getDp(16);
    final static int dp16Second = CommonExtentionKt.getDp(16);
}
