/*
 * A calendar date-time with each field optional (null means absent). Month and day are counted
 * from 0, since toCalendar passes the month straight to Calendar.MONTH and adds 1 to the day.
 * Comparison, equality and hashing all run through normalize, which shifts a zoned value to UTC by
 * adding a minute duration through addDuration. compareDateTime compares field by field when both
 * sides have a zone or neither does. When only one side has a zone, it brackets the zoneless side
 * between two extreme offset zones. addDuration carries overflow upward from seconds to minutes,
 * hours and days, then walks the months using floor division.
 */
package datetime;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeValue implements CalendarValue {
    private static final long serialVersionUID = 1L;

    public BigInteger year;
    public Integer month;
    public Integer day;

    public Integer hour;
    public Integer minute;
    public BigDecimal seconds;

    public TimeZone timeZone;

    /**
     * Caches the UTC form built by normalize, so repeated compares and hashes compute it only once
     * per instance.
     */
    public CalendarValue normalized = null;

    public DateTimeValue() {
    }

    public DateTimeValue(BigInteger year, int month, int day, int hour, int minute, BigDecimal seconds, TimeZone timeZone) {
        this(year, new Integer(month), new Integer(day), new Integer(hour), new Integer(minute), seconds, timeZone);
    }

    public DateTimeValue(BigInteger year, Integer month, Integer day, Integer hour, Integer minute, BigDecimal seconds, TimeZone timeZone) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
        this.timeZone = timeZone;
    }

    /**
     * Copies the given date-time with another time-zone.
     */
    public DateTimeValue(DateTimeValue value, TimeZone timeZone) {
        this(value.year, value.month, value.day, value.hour, value.minute, value.seconds, timeZone);
    }

    public static int compareDateTime(DateTimeValue lValue, DateTimeValue rValue) {
        lValue = (DateTimeValue) lValue.normalize();
        rValue = (DateTimeValue) rValue.normalize();

        // True when both values have a zone or both lack one; then a lexicographic field
        // comparison from year down to seconds is meaningful.
        if (lValue.timeZone != null && rValue.timeZone != null || lValue.timeZone == null && rValue.timeZone == null) {
            if (!NumberUtils.areEqual(lValue.year, rValue.year))
                return NumberUtils.compare(lValue.year, rValue.year);
            else if (!NumberUtils.areEqual(lValue.month, rValue.month))
                return NumberUtils.compare(lValue.month, rValue.month);
            else if (!NumberUtils.areEqual(lValue.day, rValue.day))
                return NumberUtils.compare(lValue.day, rValue.day);
            else if (!NumberUtils.areEqual(lValue.hour, rValue.hour))
                return NumberUtils.compare(lValue.hour, rValue.hour);
            else if (!NumberUtils.areEqual(lValue.minute, rValue.minute))
                return NumberUtils.compare(lValue.minute, rValue.minute);
            else if (!NumberUtils.areEqual(lValue.seconds, rValue.seconds))
                return NumberUtils.compare(lValue.seconds, rValue.seconds);
            else
                return 0;
        } else if (lValue.timeZone == null) {
            // The zoneless left value is placed at one extreme offset. If even there it is not
            // after the right value, it is before for every offset.
            int min = compareDateTime((DateTimeValue) new DateTimeValue(lValue, NumberUtils.MIN_OFFSET_ZONE).normalize(), rValue);
            if (min == 0 || min == -1)
                return -1;

            int max = compareDateTime((DateTimeValue) new DateTimeValue(lValue, NumberUtils.MAX_OFFSET_ZONE).normalize(), rValue);
            if (max == 0 || max == 1)
                return 1;

            return 999; // XXX: uncomparable
        } else {
            // Mirror of the branch above with the roles swapped: the extreme offsets are applied
            // to the zoneless right value instead.
            int min = compareDateTime(lValue, new DateTimeValue(rValue, NumberUtils.MAX_OFFSET_ZONE));
            if (min == 0 || min == -1)
                return -1;

            int max = compareDateTime(lValue, new DateTimeValue(rValue, NumberUtils.MIN_OFFSET_ZONE));
            if (max == 0 || max == 1)
                return 1;

            return 999; // XXX: uncomparable
        }
    }

    /**
     * Floor division, so the remainder takes the sign of a positive denominator. For example, -7
     * over 12: divideAndRemainder gives [0, -7], and the correction turns it into [-1, 5], meaning
     * one year back and month index 5.
     */
    public static BigInteger[] floorDivMod(BigInteger numerator, BigInteger denominator) {
        BigInteger[] result = numerator.divideAndRemainder(denominator);

        if (result[1].signum() < 0) {
            result[1] = result[1].add(denominator);
            result[0] = result[0].subtract(BigInteger.ONE);
        }

        return result;
    }

    public static BigInteger orZeroInteger(BigInteger value) {
        return value != null ? value : BigInteger.ZERO;
    }

    public static BigDecimal orZeroSeconds(BigDecimal value) {
        return value != null ? value : NumberUtils.ZERO_DECIMAL;
    }

    public final BigDecimal signedSeconds(Duration duration, BigDecimal seconds) {
        return duration.sign < 0 ? seconds.negate() : seconds;
    }

    public final BigInteger signedInteger(Duration duration, BigInteger value) {
        return duration.sign < 0 ? value.negate() : value;
    }

    /**
     * Year, month and day are cleared so that absent fields stay unset instead of keeping the
     * constructor's zero date.
     */
    public Calendar toCalendar() {
        Calendar calendar = new GregorianCalendar(0, 0, 0);

        calendar.setTimeZone(resolveTimeZone());

        calendar.clear(Calendar.YEAR);
        calendar.clear(Calendar.MONTH);
        calendar.clear(Calendar.DAY_OF_MONTH);

        if (getYear() != null)
            calendar.set(Calendar.YEAR, getYear().intValue());

        if (getMonth() != null)
            calendar.set(Calendar.MONTH, getMonth().intValue());

        // +1 converts the 0-based stored day to Calendar's 1-based DAY_OF_MONTH.
        if (getDay() != null)
            calendar.set(Calendar.DAY_OF_MONTH, getDay().intValue() + 1);

        if (getHour() != null)
            calendar.set(Calendar.HOUR_OF_DAY, getHour().intValue());

        if (getMinute() != null)
            calendar.set(Calendar.MINUTE, getMinute().intValue());

        if (getSeconds() != null) {
            calendar.set(Calendar.SECOND, getSeconds().intValue());
            // Takes milliseconds from the fraction: 12.345 seconds becomes 12345, and modulo 1000
            // leaves 345.
            calendar.set(Calendar.MILLISECOND, getSeconds().movePointRight(3).intValue() % 1000);
        }

        return calendar;
    }

    @Override
    public int compareTo(CalendarValue value) {
        DateTimeValue dateTime;
        if (value instanceof DateTimeValue)
            dateTime = (DateTimeValue) value;
        else
            dateTime = (DateTimeValue) value.asDateTime();

        return compareDateTime(this, dateTime);
    }

    /**
     * Adds a date/time duration.
     *
     * @param duration the duration to add
     *
     * @return the added date/time
     */
    public CalendarValue addDuration(DurationValue duration) {
        // Other DurationValue kinds are converted first, so the arithmetic below only ever sees a
        // Duration.
        if (!(duration instanceof Duration))
            return addDuration(duration.toDuration());

        Duration xsdDuration = (Duration) duration;

        // Months are combined first because the carry into years must be known before days are
        // walked. Month 0 plus -1 month gives floorDivMod(-1, 12) = [-1, 11]: December of the
        // previous year.
        BigInteger[] monthResult = floorDivMod(NumberUtils.toBigInteger(month).add(signedInteger(xsdDuration, xsdDuration.months)), NumberUtils.MONTHS_PER_YEAR);
        int newMonth = monthResult[1].intValue();
        BigInteger newYear = monthResult[0].add(orZeroInteger(year)).add(signedInteger(xsdDuration, xsdDuration.years));

        BigDecimal seconds = orZeroSeconds(this.seconds).add(signedSeconds(xsdDuration, xsdDuration.seconds));
        // Divides in units of 10^-scale, keeping the fraction exact. For 59.5 + 1.0 = 60.5,
        // unscaled 605 over 600 gives [1, 5], so newSeconds is 0.5 and one minute carries.
        BigInteger[] secondsResult = floorDivMod(seconds.unscaledValue(), NumberUtils.SIXTY.multiply(NumberUtils.TEN.pow(seconds.scale())));
        BigDecimal newSeconds = new BigDecimal(secondsResult[1], seconds.scale());

        BigInteger[] minuteResult = floorDivMod(secondsResult[0].add(NumberUtils.toBigInteger(minute)).add(signedInteger(xsdDuration, xsdDuration.minutes)), NumberUtils.SIXTY);
        int newMinutes = minuteResult[1].intValue();

        BigInteger[] hourResult = floorDivMod(minuteResult[0].add(NumberUtils.toBigInteger(hour)).add(signedInteger(xsdDuration, xsdDuration.hours)), NumberUtils.HOURS_PER_DAY);
        int newHours = hourResult[1].intValue();

        // The current day is clamped into the new month, so day 30 in a month of 28 days starts
        // from 27 before the duration's days are added.
        int daysInMonth = NumberUtils.daysInMonth(newYear, newMonth);
        int nowDay = (day != null) ? day.intValue() : 0;

        if (nowDay < 0)
            nowDay = 0;
        else if (nowDay >= daysInMonth)
            nowDay = daysInMonth - 1;

        // Days to place: the duration's days, plus the day carry from hours, plus the clamped
        // current day.
        BigInteger days = signedInteger(xsdDuration, xsdDuration.days).add(hourResult[0]).add(NumberUtils.fromInt(nowDay));

        // The loop moves one month at a time until days fits the month. For example, Jan index 30
        // plus one day gives 31, which equals January's 31 days, so days drops to 0 and the month
        // becomes Feb; 0 is less than 28, so the result is Feb index 0.
        while (true) {
            if (days.signum() == -1) {
                // For a negative count, the days of the previous month ((newMonth + 11) % 12) are
                // borrowed before the month steps back.
                days = days.add(NumberUtils.fromInt(NumberUtils.daysInMonth(newYear, (newMonth + 11) % 12)));

                newMonth--;
            } else {
                BigInteger monthDays = NumberUtils.fromInt(NumberUtils.daysInMonth(newYear, newMonth));
                if (days.compareTo(monthDays) < 0)
                    break;

                days = days.subtract(monthDays);

                newMonth++;
            }

            // Keeps newMonth within 0–11 after each step, moving any wrap into newYear in either
            // direction.
            if (newMonth < 0) {
                newMonth += 12;
                newYear = newYear.subtract(BigInteger.ONE);
            }
            newYear = newYear.add(NumberUtils.fromInt(newMonth / 12));
            newMonth = newMonth % 12;
        }

        // Only fields that were present on this value are set on the result; absent ones stay null
        // even though they took part in the arithmetic.
        return new DateTimeValue(year != null ? newYear : null,
                          month != null ? new Integer(newMonth) : null,
                          day != null ? new Integer(days.intValue()) : null,
                          hour != null ? new Integer(newHours) : null,
                          minute != null ? new Integer(newMinutes) : null,
                          this.seconds != null ? newSeconds : null,
                          timeZone);
    }

    /**
     * Falls back to TimeZones.UNSPECIFIED so a Calendar always gets a non-null zone.
     */
    public TimeZone resolveTimeZone() {
        TimeZone zone = getTimeZone();

        if (zone == null)
            zone = TimeZones.UNSPECIFIED;

        return zone;
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any CalendarValue and compares through asDateTime, so a non-DateTimeValue can be
        // equal to this one.
        return o instanceof CalendarValue && isEqual((CalendarValue) o);
    }

    public boolean isEqualTo(DateTimeValue l, DateTimeValue r) {
        return compareDateTime(l, r) == 0;
    }

    public boolean isEqual(CalendarValue value) {
        DateTimeValue date;
        if (value instanceof DateTimeValue)
            date = (DateTimeValue) value;
        else
            date = (DateTimeValue) value.asDateTime();

        return isEqualTo(this, date);
    }

    @Override
    public int hashCode() {
        // Hashes the UTC form, so equal instants in different zones hash alike, consistent with
        // equals.
        DateTimeValue norm = (DateTimeValue) normalize();

        return (NumberUtils.hash(norm.year) +
                NumberUtils.hash(norm.month) +
                NumberUtils.hash(norm.day) +
                NumberUtils.hash(norm.hour) +
                NumberUtils.hash(norm.minute) +
                NumberUtils.hash(norm.seconds) +
                NumberUtils.hash(norm.timeZone));
    }

    @Override
    public DateTimeValue asDateTime() {
        return this;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getHour() {
        return hour;
    }

    @Override
    public String toString() {
        return DateFormatter.format("%Y-%M-%DT%h:%m:%s%z", this);
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getMonth() {
        return month;
    }

    public BigDecimal getSeconds() {
        return seconds;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public BigInteger getYear() {
        return year;
    }

    /**
     * Values already in UTC, or with no zone, are returned unchanged.
     */
    public CalendarValue normalize() {
        if (timeZone == TimeZones.UTC || timeZone == null)
            return this;

        if (normalized != null)
            return normalized;

        TimeZone zone = timeZone;
        // Only the raw offset is used: +02:00 gives -120 minutes, so 10:00+02:00 becomes 08:00,
        // and the copy's zone is then set to UTC.
        CalendarValue value = addDuration(Duration.ofMinutes(-zone.getRawOffset() / (60 * 1000)));
        normalized = value;

        ((DateTimeValue) value).timeZone = TimeZones.UTC;

        return value;
    }
}
