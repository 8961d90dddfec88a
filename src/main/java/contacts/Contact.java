/*
 * An immutable contact assembled from parsed fields: single parts such as the photo, structured
 * name, android data and metadata, plus lists of phones, emails, addresses, organizations and the
 * rest. The list fields are raw Lists, so their element types depend entirely on what the caller
 * passes in.
 */
package contacts;

import java.util.List;

import contactfields.Photo;
import contactfields.StructuredName;

public final class Contact {
    public final String id;
    public final String displayName;
    public final Photo photo;
    public final StructuredName name;
    public final List phones;
    public final List emails;
    public final List addresses;
    public final List organizations;
    public final List websites;
    public final List socialMedias;
    public final List events;
    public final List relations;
    public final List notes;
    public final AndroidData android;
    public final ContactMetadata metadata;

    /**
     * Stores each argument as given; the lists are kept by reference, not copied, so later changes
     * to them show through.
     */
    public Contact(String id, String displayName, Photo photo, StructuredName name, List phones, List emails,
            List addresses, List organizations, List websites, List socialMedias, List events, List relations,
            List notes, AndroidData android, ContactMetadata metadata) {
        this.id = id;
        this.displayName = displayName;
        this.photo = photo;
        this.name = name;
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
        this.organizations = organizations;
        this.websites = websites;
        this.socialMedias = socialMedias;
        this.events = events;
        this.relations = relations;
        this.notes = notes;
        this.android = android;
        this.metadata = metadata;
    }
}
