/*
 * A contact's lookup key and last update time, with the time kept as any Number.
 */
package contacts;

public final class ContactMetadata {
    public final String lookupKey;
    public final Number lastUpdated;

    public ContactMetadata(String lookupKey, Number lastUpdated) {
        this.lookupKey = lookupKey;
        this.lastUpdated = lastUpdated;
    }
}
