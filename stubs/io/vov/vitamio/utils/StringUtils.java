// Small working replacement of Vitamio's StringUtils: join only.
package io.vov.vitamio.utils;

import java.util.Collection;

public class StringUtils {
    /** Joins the items' string forms with the separator: ["3","7"] and ", " give "3, 7". */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) sb.append(separator);
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
