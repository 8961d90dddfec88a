/*
 * A dated contact event with its label; each date part is a boxed Integer and may be null.
 */
package contactfields;

public final class Event {
    public final Integer year;
    public final Integer month;
    public final Integer day;
    public final String label;

    public Event(Integer year, Integer month, Integer day, String label) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.label = label;
    }
}
