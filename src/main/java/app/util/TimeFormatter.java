/*
 * Turns epoch milliseconds into a 24-hour HH:mm:ss string in the default time zone and locale,
 * such as 14:05:09; the date part is dropped.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats log times as the local time of day.
 */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public final String format(long millis) {
        // A new format each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
