/*
 * A plain holder of duration fields whose constructor normalises its input. The fields stay public
 * and mutable afterwards, and later writes bypass that normalising.
 */
package datetime;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An XML-Schema duration with unlimited fields; sign is -1 for a negative duration, else 1, and a
 * field given as null is zero.
 */
public class Duration implements DurationValue {
    public int sign;
    public BigInteger years, months, days, hours, minutes;
    public BigDecimal seconds;

    public Duration(int sign, BigInteger years, BigInteger months, BigInteger days, BigInteger hours,
                    BigInteger minutes, BigDecimal seconds) {
        // Any negative sign becomes -1, and zero or a positive sign becomes 1, so a sign of 0
        // builds a positive duration.
        this.sign = sign < 0 ? -1 : 1;
        this.years = years != null ? years : BigInteger.ZERO;
        this.months = months != null ? months : BigInteger.ZERO;
        this.days = days != null ? days : BigInteger.ZERO;
        this.hours = hours != null ? hours : BigInteger.ZERO;
        this.minutes = minutes != null ? minutes : BigInteger.ZERO;
        this.seconds = seconds != null ? seconds : BigDecimal.ZERO;
    }

    public static Duration ofMinutes(int minutes) {
        // The magnitude is taken as a long, so Integer.MIN_VALUE, whose int absolute value stays
        // negative, becomes 2147483648 minutes.
        return new Duration(minutes < 0 ? -1 : 1, null, null, null, null, BigInteger.valueOf(Math.abs((long) minutes)), null);
    }

    @Override
    public Duration toDuration() {
        return this;
    }
}
