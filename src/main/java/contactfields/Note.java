/*
 * A free-text note of a contact, kept as one string.
 */
package contactfields;

public final class Note {
    public final String note;

    public Note(String note) {
        this.note = note;
    }
}
