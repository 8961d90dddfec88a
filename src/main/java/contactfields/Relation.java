/*
 * A related person's name and its label on a contact.
 */
package contactfields;

public final class Relation {
    public final String name;
    public final String label;

    public Relation(String name, String label) {
        this.name = name;
        this.label = label;
    }
}
