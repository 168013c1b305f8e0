/*
 * Static helpers that date/time arithmetic uses to compare, hash and count values that may be null
 * or BigDecimal. areEqual and hash agree on BigDecimal: both ignore scale, so values equal by
 * compareTo also hash alike.
 */
package datetime;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Null-tolerant comparisons and the constants of date/time arithmetic. Months are zero-based.
 */
public final class NumberUtils {
    public static final BigInteger TEN = BigInteger.TEN;
    public static final BigInteger MONTHS_PER_YEAR = BigInteger.valueOf(12);
    public static final BigInteger HOURS_PER_DAY = BigInteger.valueOf(24);
    public static final BigInteger SIXTY = BigInteger.valueOf(60);
    public static final BigDecimal ZERO_DECIMAL = BigDecimal.ZERO;
    /** The extreme offsets a time zone may have, -14:00 and +14:00. */
    public static final TimeZone MIN_OFFSET_ZONE = new SimpleTimeZone(-14 * 60 * 60 * 1000, "-14:00");
    public static final TimeZone MAX_OFFSET_ZONE = new SimpleTimeZone(14 * 60 * 60 * 1000, "+14:00");

    private NumberUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Compares BigDecimals by value, so 1.0 equals 1.00, which equals() would reject because
        // the scales differ.
        if (a instanceof BigDecimal && b instanceof BigDecimal) return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        // 999 marks that a null side cannot be ordered, and callers must test for it before
        // treating the result as a sign.
        if (a == null || b == null) return 999; // uncomparable
        int c = ((Comparable) a).compareTo(b);
        // The result is reduced to -1, 0 or 1, so a real comparison never collides with 999.
        return Integer.signum(c);
    }

    public static int hash(Object o) {
        // Stripping zeros makes 2.50 and 2.5 hash alike, matching areEqual.
        if (o instanceof BigDecimal) return ((BigDecimal) o).stripTrailingZeros().hashCode();
        return o == null ? 0 : o.hashCode();
    }

    public static BigInteger toBigInteger(Integer value) {
        return value == null ? BigInteger.ZERO : BigInteger.valueOf(value);
    }

    public static BigInteger fromInt(int value) {
        return BigInteger.valueOf(value);
    }

    /** Days in the zero-based month of the year; the Gregorian leap rule holds for any year. */
    public static int daysInMonth(BigInteger year, int month) {
        // With zero-based months, 1 is February; 1900 is not a leap year, while 2000 and 2024 are.
        if (month == 1) {
            boolean leap = year.mod(BigInteger.valueOf(4)).signum() == 0
                    && (year.mod(BigInteger.valueOf(100)).signum() != 0 || year.mod(BigInteger.valueOf(400)).signum() == 0);
            return leap ? 29 : 28;
        }
        // Months 3, 5, 8 and 10 are April, June, September and November.
        return month == 3 || month == 5 || month == 8 || month == 10 ? 30 : 31;
    }
}
