/*
 * Forwards an integer cent amount unchanged to AppTextUtils, so both give the same price text.
 */
package cn.org.dalrifen.solterex.utils;

/**
 * Prices in cents as yuan text; the same as {@link AppTextUtils#formatPriceValue}.
 */
public class PriceUtils {
    public static String formatPrice(int priceInCents) {
        return AppTextUtils.formatPriceValue(priceInCents);
    }
}
