/*
 * Builds a Contact from a JSON-style map by reading each field by key. id and displayName are read
 * as strings; photo, name, android and metadata are read as single objects; the other keys are
 * read as lists. Each object or list field is converted by its own parser instance passed to
 * JsonFields.
 */
package app.core;

import contactfields.Photo;
import contactfields.StructuredName;
import contacts.AndroidData;
import contacts.Contact;
import contacts.ContactFieldParser;
import contacts.ContactMetadata;
import functions.IndexedFunction;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContactParser {
    public static Contact toContact(Map map) {
        // A null map throws here, reported under the name json, before any field is read.
        Intrinsics.checkNotNullParameter(map, "json");
        // Arguments follow the Contact constructor order, so any added field must be placed at its
        // matching position.
        return new Contact((String) JsonFields.get("id", map), (String) JsonFields.get("displayName", map), (Photo) JsonFields.getObject(map, "photo", new IndexedFunction(27)), (StructuredName) JsonFields.getObject(map, "name", new ContactFieldParser(4)), JsonFields.getList(map, "phones", new ContactFieldParser(5)), JsonFields.getList(map, "emails", new ContactFieldParser(6)), JsonFields.getList(map, "addresses", new ContactFieldParser(7)), JsonFields.getList(map, "organizations", new ContactFieldParser(8)), JsonFields.getList(map, "websites", new ContactFieldParser(9)), JsonFields.getList(map, "socialMedias", new IndexedFunction(28)), JsonFields.getList(map, "events", new IndexedFunction(29)), JsonFields.getList(map, "relations", new ContactFieldParser(0)), JsonFields.getList(map, "notes", new ContactFieldParser(1)), (AndroidData) JsonFields.getObject(map, "android", new ContactFieldParser(2)), (ContactMetadata) JsonFields.getObject(map, "metadata", new ContactFieldParser(3)));
    }
}
