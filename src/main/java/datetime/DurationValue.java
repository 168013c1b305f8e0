package datetime;

import java.io.Serializable;

/**
 * A duration of the XML-Schema duration types.
 */
public interface DurationValue extends Serializable {
    /**
     * Lets arithmetic read the plain Duration fields whatever type implements this interface.
     */
    Duration toDuration();
}
