/*
 * Small map builders: one makes a single-entry map keyed by a class, the other makes a frozen copy
 * of a map.
 */
package helpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class MapHelper {
    public static Map mapOf(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map freeze(Map map) {
        // Copying first means later changes to the source map do not show through the frozen view.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
