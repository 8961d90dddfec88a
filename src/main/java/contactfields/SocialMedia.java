/*
 * A contact's user name on a social service, with its label.
 */
package contactfields;

public final class SocialMedia {
    public final String userName;
    public final String label;

    public SocialMedia(String userName, String label) {
        this.userName = userName;
        this.label = label;
    }
}
