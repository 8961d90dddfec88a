/*
 * Builds a contact's Photo, SocialMedia or Event from one decoded JSON Map, with the id chosen at
 * construction picking which one. Only ids 27, 28 and 29 are handled; any other id throws on every
 * call.
 */
package functions;

import java.util.Map;
import java.util.function.Function;

import contactfields.Event;
import contactfields.Photo;
import contactfields.SocialMedia;

/** Functions merged into one class; ids 27 to 29 build a contact's photo, social media and event. */
public final class IndexedFunction implements Function {
    public final int id;

    public IndexedFunction(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object item) {
        Map m = (Map) item;
        switch (id) {
            case 27:
                return new Photo((String) m.get("thumbnail"), (String) m.get("fullSize"));
            case 28:
                return new SocialMedia((String) m.get("userName"), (String) m.get("label"));
            case 29:
                // Date parts are cast to Integer, so a part decoded as another Number type, such
                // as Long, throws ClassCastException.
                return new Event((Integer) m.get("year"), (Integer) m.get("month"), (Integer) m.get("day"),
                        (String) m.get("label"));
            default:
                throw new IllegalArgumentException("No function " + id);
        }
    }
}
