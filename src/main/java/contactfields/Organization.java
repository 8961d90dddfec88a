/*
 * A contact's company and job title, as ContactFieldParser reads them.
 */
package contactfields;

public final class Organization {
    public final String company;
    public final String title;

    public Organization(String company, String title) {
        this.company = company;
        this.title = title;
    }
}
