package datetime;

import java.util.TimeZone;

/**
 * The two time-zone sentinels, compared by identity: UTC ("Z") and an unspecified zone. They are
 * MSV xsdlib's own.
 */
public final class TimeZones {
    /**
     * Compare against these with ==, since another zone with the same offset is a different
     * object.
     */
    public static final TimeZone UTC = com.sun.msv.datatype.xsd.datetime.TimeZone.ZERO;
    public static final TimeZone UNSPECIFIED = com.sun.msv.datatype.xsd.datetime.TimeZone.MISSING;

    private TimeZones() {
    }
}
