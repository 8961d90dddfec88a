package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Reads the fields of a decoded JSON object. */
public abstract class JsonFields {
    public static Object get(String key, Map map) {
        return map.get(key);
    }

    /** The nested object under key through parser; a missing one stays null. */
    public static Object getObject(Map map, String key, Function parser) {
        Object item = map.get(key);
        return item == null ? null : parser.apply(item);
    }

    /** Each item of the list under key through parser; a missing list is empty. */
    public static List getList(Map map, String key, Function parser) {
        List items = (List) map.get(key);
        if (items == null) {
            return Collections.emptyList();
        }
        ArrayList parsed = new ArrayList(items.size());
        for (Object item : items) {
            parsed.add(parser.apply(item));
        }
        return parsed;
    }
}
