package datetime;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A date/time value of the XML-Schema calendar types.
 */
public interface CalendarValue extends Serializable {
    /**
     * DateFormatter reads every calendar type through this DateTimeValue view only.
     */
    DateTimeValue asDateTime();

    CalendarValue normalize();

    CalendarValue addDuration(DurationValue duration);

    int compareTo(CalendarValue value);

    Calendar toCalendar();
}
