/*
 * Turns one decoded JSON object, a Map, into a contact field value; the id fixed at construction
 * picks the type to build, from 0 to 9. Instances serve as the parser function for
 * JsonFields.getObject and getList. Each case reads its own keys and casts them, so a key holding
 * the wrong type throws ClassCastException, while a missing key gives null.
 */
package contacts;

import java.util.Map;
import java.util.function.Function;

import contactfields.Address;
import contactfields.Email;
import contactfields.Note;
import contactfields.Organization;
import contactfields.Phone;
import contactfields.Relation;
import contactfields.StructuredName;
import contactfields.Website;

/** Field parsers merged into one class; the id picks the field type built from a JSON object. */
public final class ContactFieldParser implements Function {
    public final int id;

    public ContactFieldParser(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object item) {
        // Every case expects a Map; any other item fails this cast before the switch runs.
        Map m = (Map) item;
        switch (id) {
            case 0:
                return new Relation((String) m.get("name"), (String) m.get("label"));
            case 1:
                return new Note((String) m.get("note"));
            case 2:
                // Only Boolean.TRUE counts, so a missing or non-Boolean isFavorite gives false
                // rather than an exception.
                return new AndroidData((String) m.get("rawId"), Boolean.TRUE.equals(m.get("isFavorite")));
            case 3:
                // lastUpdated stays a Number, so an integer or a floating value decoded from JSON
                // is accepted alike.
                return new ContactMetadata((String) m.get("lookupKey"), (Number) m.get("lastUpdated"));
            case 4:
                return new StructuredName((String) m.get("first"), (String) m.get("middle"), (String) m.get("last"),
                        (String) m.get("prefix"), (String) m.get("suffix"));
            case 5:
                return new Phone((String) m.get("number"), (String) m.get("label"));
            case 6:
                return new Email((String) m.get("address"), (String) m.get("label"));
            case 7:
                return new Address((String) m.get("street"), (String) m.get("city"), (String) m.get("postalCode"),
                        (String) m.get("country"), (String) m.get("label"));
            case 8:
                return new Organization((String) m.get("company"), (String) m.get("title"));
            case 9:
                return new Website((String) m.get("url"), (String) m.get("label"));
            default:
                // An id outside 0 to 9 fails on each call, not at construction.
                throw new IllegalArgumentException("No contact field parser " + id);
        }
    }
}
