/*
 * Supplies the field formatters that PatternFormatter calls while it walks a pattern. Each
 * formatter reads the value through asDateTime, so any CalendarValue can be passed as the Object
 * argument, and anything else fails with a ClassCastException.
 */
package datetime;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Formats a DateTimeValue by pattern, with its year and fraction in full.
 */
public final class DateFormatter {
    private static final PatternFormatter FORMATTER = new PatternFormatter() {
        private DateTimeValue value(Object dateTime) {
            return ((CalendarValue) dateTime).asDateTime();
        }

        @Override
        public void formatYear(Object dateTime, StringBuffer builder) {
            // The year is padded to at least four digits after its sign, so -45 prints -0045 and
            // 12345 stays 12345.
            String year = value(dateTime).getYear().abs().toString();
            if (value(dateTime).getYear().signum() < 0) builder.append('-');
            for (int i = year.length(); i < 4; i++) builder.append('0');
            builder.append(year);
        }

        @Override
        public void formatMonth(Object dateTime, StringBuffer builder) {
            // Months and days are stored zero-based, so month 0 prints as 01.
            appendTwoDigits(value(dateTime).getMonth() + 1, builder);
        }

        @Override
        public void formatDayOfMonth(Object dateTime, StringBuffer builder) {
            appendTwoDigits(value(dateTime).getDay() + 1, builder);
        }

        @Override
        public void formatHour(Object dateTime, StringBuffer builder) {
            appendTwoDigits(value(dateTime).getHour(), builder);
        }

        @Override
        public void formatMinute(Object dateTime, StringBuffer builder) {
            appendTwoDigits(value(dateTime).getMinute(), builder);
        }

        @Override
        public void formatSecond(Object dateTime, StringBuffer builder) {
            // Trailing zeros go first, so 5.500 becomes 5.5 and prints as 05.5, while 30.0 strips
            // to 3E+1, whose negative scale is reset to print 30.
            BigDecimal seconds = value(dateTime).getSeconds().stripTrailingZeros();
            if (seconds.compareTo(BigDecimal.TEN) < 0) builder.append('0');
            builder.append(seconds.scale() < 0 ? seconds.setScale(0).toPlainString() : seconds.toPlainString());
        }

        @Override
        public Calendar toCalendar(Object dateTime) {
            return ((CalendarValue) dateTime).toCalendar();
        }
    };

    private DateFormatter() {
    }

    public static String format(String pattern, Object dateTime) {
        return FORMATTER.format(pattern, dateTime);
    }
}
