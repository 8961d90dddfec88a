/*
 * An immutable postal address of a contact with its label, built by ContactFieldParser from the
 * keys street, city, postalCode, country and label.
 */
package contactfields;

public final class Address {
    public final String street;
    public final String city;
    public final String postalCode;
    public final String country;
    public final String label;

    public Address(String street, String city, String postalCode, String country, String label) {
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.country = country;
        this.label = label;
    }
}
