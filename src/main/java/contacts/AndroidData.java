/*
 * A contact's raw id and favorite flag; the flag is true only for a Boolean true.
 */
package contacts;

public final class AndroidData {
    public final String rawId;
    public final boolean isFavorite;

    public AndroidData(String rawId, boolean isFavorite) {
        this.rawId = rawId;
        this.isFavorite = isFavorite;
    }
}
