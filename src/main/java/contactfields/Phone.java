/*
 * A contact's phone number and its label, held immutably.
 */
package contactfields;

public final class Phone {
    public final String number;
    public final String label;

    public Phone(String number, String label) {
        this.number = number;
        this.label = label;
    }
}
