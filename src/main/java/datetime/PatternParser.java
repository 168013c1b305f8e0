/*
 * Parses text against a %-code pattern, driving two cursors: patternIndex over the pattern and
 * textIndex over the text. Literal pattern characters must match the text exactly. Each code reads
 * digits and hands the value to an abstract setter, so subclasses decide how fields are stored.
 * parseFraction is called right after the '.' that follows seconds and must advance textIndex
 * itself. The whole text must be consumed, and any mismatch throws IllegalArgumentException
 * carrying the text.
 */
package datetime;

import java.math.BigInteger;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Reverses the string format processed by PatternFormatter.
 *
 * <pre>
 *   %M - two-place month
 *   %D - two-place day-of-month
 *   %Y - year
 *   %h - two-place hour
 *   %m - two-place minute
 *   %s - two-place second
 *   %z - time-zone
 * </pre>
 */
public abstract class PatternParser {
    public final String pattern;
    public final String text;

    public final int patternLength;
    public final int textLength;

    /**
     * Cursors start at 0 and persist across calls, so parse is meant to run once per instance.
     */
    public int patternIndex;
    public int textIndex;

    public PatternParser(String pattern, String text) {
        this.pattern = pattern;
        this.text = text;

        patternLength = pattern.length();
        textLength = text.length();
    }

    public abstract void setYear(int year);

    public abstract void setMonth(int month);

    public abstract void setDay(int day);

    public abstract void setHour(int hour);

    public abstract void setMinute(int minute);

    public abstract void setSecond(int second);

    public abstract void setTimeZone(TimeZone zone);

    public abstract void parseFraction();

    public void parse() {
        while (patternIndex < patternLength) {
            char code;
            char ch = pattern.charAt(patternIndex++);

            if (ch != '%')
                expectChar(ch);
            else {
                int month;
                int day;
                int hour;
                int minute;
                int seconds;
                boolean bc;
                int year;

                switch (code = pattern.charAt(patternIndex++)) {
                case 'D':
                    day = parseInt(2, 2);
                    setDay(day);
                    break;
                case 'M':
                    month = parseInt(2, 2);
                    setMonth(month);
                    break;
                case 'Y':
                    // A leading '-' marks a negative year; it is consumed before the digits and
                    // applied to the parsed value.
                    bc = peekChar() == '-';
                    if (bc)
                        textIndex++;
                    // At least four digits, with no upper limit. A year beyond int range makes
                    // Integer.parseInt throw NumberFormatException, itself an
                    // IllegalArgumentException.
                    year = parseInt(4, Integer.MAX_VALUE);
                    setYear(bc ? -year : year);
                    break;
                case 'h':
                    hour = parseInt(2, 2);
                    setHour(hour);
                    break;
                case 'm':
                    minute = parseInt(2, 2);
                    setMinute(minute);
                    break;
                case 's':
                    seconds = parseInt(2, 2);
                    setSecond(seconds);

                    // The fraction is optional; without a '.', parsing moves on to the next
                    // pattern character.
                    ch = peekChar();
                    if (ch == '.') {
                        textIndex++;
                        parseFraction();
                    }
                    break;
                case 'z':
                    ch = peekChar();
                    if (ch == 'Z') {
                        textIndex++;
                        setTimeZone(TimeZones.UTC);
                    } else if (ch == '+' || ch == '-') {
                        textIndex++;
                        int zoneHour = parseInt(2, 2);
                        expectChar(':');
                        int zoneMinute = parseInt(2, 2);

                        int tzSign = ch == '+' ? 1 : -1;
                        // Offset in milliseconds: -05:30 gives -1 × (5 × 60 + 30) × 60000 =
                        // -19,800,000.
                        int tzOffset = tzSign * (zoneHour * 60 + zoneMinute) * 60 * 1000;

                        setTimeZone(new SimpleTimeZone(tzOffset, ""));
                    } else {
                        setTimeZone(TimeZones.UNSPECIFIED);
                    }
                    break;

                default:
                    throw new InternalError();
                }
            }
        }

        // Trailing unparsed text makes the whole input invalid, even when every pattern code
        // matched.
        if (textIndex != textLength)
            throw new IllegalArgumentException(text);
    }

    public static boolean isDigit(char ch) {
        return '0' <= ch && ch <= '9';
    }

    public final void skipDigits() {
        for (; isDigit(peekChar()); textIndex++)
            ;
    }

    public final BigInteger parseBigInteger(int minDigits, int maxDigits) {
        int start = textIndex;

        while (isDigit(peekChar()) && (textIndex - start <= maxDigits))
            textIndex++;

        if (textIndex - start < minDigits)
            throw new IllegalArgumentException(text);

        return new BigInteger(text.substring(start, textIndex));
    }

    public final int parseInt(int minDigits, int maxDigits) {
        int start = textIndex;

        // Reads at most maxDigits digits, so with %M%D, "1231" splits into 12 and 31.
        while (isDigit(peekChar()) && (textIndex - start < maxDigits))
            textIndex++;

        if (textIndex - start < minDigits)
            throw new IllegalArgumentException(text);

        return Integer.parseInt(text.substring(start, textIndex));
    }

    public final char peekChar() {
        if (textIndex == textLength)
            return (char) -1;
        else
            return text.charAt(textIndex);
    }

    public final char nextChar() {
        if (textIndex != textLength)
            return text.charAt(textIndex++);
        else
            throw new IllegalArgumentException(text);
    }

    public final void expectChar(char ch) {
        if (nextChar() != ch)
            throw new IllegalArgumentException(text);
    }
}
