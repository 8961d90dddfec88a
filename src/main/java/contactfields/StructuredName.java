/*
 * A contact's name split into first, middle, last, prefix and suffix parts; a part is null when
 * the JSON object lacks its key.
 */
package contactfields;

public final class StructuredName {
    public final String first;
    public final String middle;
    public final String last;
    public final String prefix;
    public final String suffix;

    public StructuredName(String first, String middle, String last, String prefix, String suffix) {
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
