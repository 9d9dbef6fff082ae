/*
 * Formats elapsed milliseconds as clock text.
 */
package utils;

import java.util.Locale;

public final class TimeFormat {
    private TimeFormat() {
    }

    /**
     * Minutes, seconds and hundredths, two digits each: 12500 ms is "00:12:50".
     */
    public static String format(long millis) {
        // Minutes are not wrapped at 60, so 75230 ms gives "01:15:23". Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d",
                millis / 60000, millis / 1000 % 60, millis / 10 % 100);
    }
}
