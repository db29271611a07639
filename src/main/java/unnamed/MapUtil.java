/*
 * A factory that returns a new KeyWrappingMap, typed as a raw Map.
 */
package unnamed;

import java.util.Map;

public abstract class MapUtil {

    public static final Map newMap() {
        return new KeyWrappingMap();
    }
}
