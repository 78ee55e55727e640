/*
 * Formats integer prices as text with Indonesian thousands grouping.
 */
package com.tordania.stream.kmp.app.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class PriceUtils {
    private PriceUtils() {
    }

    /**
     * Groups the thousands the Indonesian way: 150000 gives "150.000".
     */
    public static String priceWithDecimal(int price) {
        // A new formatter is built on each call; negative values keep the minus sign, so -2500
        // gives "-2.500".
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(new Locale("in", "ID"))).format(price);
    }
}
