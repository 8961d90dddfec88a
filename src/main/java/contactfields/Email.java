/*
 * An email address of a contact and its label, both held immutably.
 */
package contactfields;

public final class Email {
    public final String address;
    public final String label;

    public Email(String address, String label) {
        this.address = address;
        this.label = label;
    }
}
