/*
 * A contact photo given as a thumbnail string and a full-size string.
 */
package contactfields;

public final class Photo {
    public final String thumbnail;
    public final String fullSize;

    public Photo(String thumbnail, String fullSize) {
        this.thumbnail = thumbnail;
        this.fullSize = fullSize;
    }
}
