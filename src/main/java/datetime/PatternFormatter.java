package datetime;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A utility class for formatting date/time values.
 *
 * <pre>
 *   %M - month
 *   %D - day-of-month
 *   %Y - year
 *   %h - hour
 *   %m - minute
 *   %s - second
 *   %z - time-zone
 * </pre>
 */
public abstract class PatternFormatter {

    /**
     * Formats the given date-time value as a String.
     *
     * <p>In general, the <i>format</i> will have the form, eg "%Y-%M-%DT%h:%m:%s%z".
     *
     * @param format     the format
     * @param dateTime   the date-time object
     */
    public String format(String format, Object dateTime) {
        int numCodes = format.length();
        // Each hook appends directly into this shared buffer.
        StringBuffer builder = new StringBuffer();

        int i = 0;
        while (true) {
            if (i >= numCodes) {
                break;
            }

            // A '%' at the very end of the format makes the next charAt throw
            // StringIndexOutOfBoundsException.
            char code = format.charAt(i++);
            if (code == '%') {
                code = format.charAt(i++);
                switch (code) {
                case 'D':
                    formatDayOfMonth(dateTime, builder);
                    break;
                case 'M':
                    formatMonth(dateTime, builder);
                    break;
                case 'Y':
                    formatYear(dateTime, builder);
                    break;
                case 'h':
                    formatHour(dateTime, builder);
                    break;
                case 'm':
                    formatMinute(dateTime, builder);
                    break;
                case 's':
                    formatSecond(dateTime, builder);
                    break;
                case 'z':
                    formatTimeZone(dateTime, builder);
                    break;

                // Any unlisted code throws, "%%" included, so a literal percent sign cannot be
                // written.
                default:
                    throw new InternalError();
                }
            } else
                builder.append(code);
        }

        return builder.toString();
    }

    public abstract void formatYear(Object dateTime, StringBuffer builder);

    public abstract void formatMonth(Object dateTime, StringBuffer builder);

    public abstract void formatDayOfMonth(Object dateTime, StringBuffer builder);

    public abstract void formatHour(Object dateTime, StringBuffer builder);

    public abstract void formatMinute(Object dateTime, StringBuffer builder);

    public abstract void formatSecond(Object dateTime, StringBuffer builder);

    public abstract Calendar toCalendar(Object dateTime);

    public final void formatTimeZone(Object dateTime, StringBuffer builder) {
        Calendar calendar = toCalendar(dateTime);

        TimeZone zone = calendar.getTimeZone();
        // Zones are matched by identity. No zone, or the unspecified marker, writes nothing, and
        // UTC writes "Z".
        if (zone == null || zone == TimeZones.UNSPECIFIED)
            return;
        else if (zone == TimeZones.UTC)
            builder.append('Z');
        else {
            // During daylight time this adds the zone's own saving, so raw +01:00 with a one-hour
            // saving prints as +02:00 in summer.
            int offset = zone.inDaylightTime(calendar.getTime())
                ? zone.getRawOffset() + zone.getDSTSavings()
                : zone.getRawOffset();

            if (offset >= 0)
                builder.append('+');
            else {
                builder.append('-');
                offset = -offset;
            }
            // For example, -19800000 ms prints '-', becomes 330 minutes, and is written as
            // "05:30".
            offset /= 60000;
            appendTwoDigits(offset / 60, builder);

            builder.append(':');
            appendTwoDigits(offset % 60, builder);
        }
    }

    /**
     * Values from 0 to 99 come out as exactly two digits.
     */
    public final void appendTwoDigits(int value, StringBuffer builder) {
        if (value < 10)
            builder.append('0');
        builder.append(value);
    }
}
