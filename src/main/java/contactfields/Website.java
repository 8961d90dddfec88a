/*
 * A contact's website URL and its label, held as plain strings.
 */
package contactfields;

public final class Website {
    public final String url;
    public final String label;

    public Website(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
