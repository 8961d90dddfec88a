/*
 * Checks several small library pieces one at a time under Robolectric: reading a contact from
 * nested maps, computing camera metering rectangles, the install exception's message, a list over
 * enum constants, a fixed map's entry set, a parcel round trip, and the rejection paths of value
 * encoders. Each test builds its input inline and asserts on public fields or return values.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Parcel;
import android.util.Rational;

import camera.PointConverter;
import collections.EmptyCollections;
import contactfields.Event;
import contactfields.Phone;
import contacts.Contact;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import enums.EnumEntriesList;
import install.InstallException;
import metering.NormalizedPoint;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void contactIsReadFieldByField() {
        // The input has scalars at the top level, nested maps for name, android and metadata, and
        // lists of maps for phones and events.
        Contact contact = ContactParser.toContact(Map.of("id", "7", "displayName", "Ada Lovelace",
                "name", Map.of("first", "Ada", "last", "Lovelace"),
                "phones", List.of(Map.of("number", "555", "label", "home")),
                "events", List.of(Map.of("year", 1815, "month", 12, "day", 10, "label", "birthday")),
                "android", Map.of("rawId", "r1", "isFavorite", true), "metadata", Map.of("lookupKey", "k")));
        assertEquals("Ada Lovelace", contact.displayName);
        assertEquals("Lovelace", contact.name.last);
        assertEquals("555", ((Phone) contact.phones.get(0)).number);
        assertEquals(Integer.valueOf(12), ((Event) contact.events.get(0)).month);
        assertTrue(contact.android.isFavorite);
        assertEquals("k", contact.metadata.lookupKey);
        // Photo is absent from the input and comes back null.
        assertNull(contact.photo);
        // Absent list fields come back as empty lists rather than null.
        assertTrue(contact.emails.isEmpty() && contact.notes.isEmpty() && contact.socialMedias.isEmpty());
        // A null map fails with a NullPointerException whose message ends with the parameter name
        // json.
        NullPointerException noMap = assertThrows(NullPointerException.class, () -> ContactParser.toContact(null));
        assertTrue(noMap.getMessage().endsWith("json"));
    }

    /**
     * Returns the point unchanged and ignores orientation, so the expected rectangles depend only
     * on the factory's arithmetic.
     */
    private static final PointConverter SAME_POINT = (point, orientation) -> new PointF(point.x, point.y);
    /**
     * 4000 by 3000, so 15 percent of each side gives a 600 by 450 box.
     */
    private static final Rect CROP = new Rect(0, 0, 4000, 3000);

    /**
     * One point, a limit of one and orientation 90, returning the single rectangle's Rect.
     */
    private static Rect region(float x, float y, Rational aspectRatio) {
        List rectangles = MeteringRectangleFactory.computeMeteringRectangles(
                List.of(new NormalizedPoint(x, y)), 1, CROP, aspectRatio, 90, SAME_POINT);
        return ((MeteringRectangle) rectangles.get(0)).getRect();
    }

    @Test
    public void meteringRectanglesCoverFifteenPercentOfTheCrop() {
        Rational crop = new Rational(4, 3);
        // The centre maps to 2000,1500, and the 600 by 450 box around it spans 1700 to 2300 and
        // 1275 to 1725.
        assertEquals(new Rect(1700, 1275, 2300, 1725), region(0.5f, 0.5f, crop));
        // At the origin the box would span -300 to 300 and -225 to 225; only the part inside the
        // crop is kept.
        assertEquals(new Rect(0, 0, 300, 225), region(0f, 0f, crop));
        // A wider target maps y into the crop, a narrower one x.
        assertEquals(new Rect(1700, 150, 2300, 600), region(0.5f, 0f, new Rational(16, 9)));
        // For 16:9 the visible height is 2250, starting at y 375, so y 0 gives 150 to 600. For 1:1
        // the visible width is 3000, starting at x 500, so x 0 gives 200 to 800.
        assertEquals(new Rect(200, 1275, 800, 1725), region(0f, 0.5f, new Rational(1, 1)));

        // The first two points fall outside 0 to 1, at x 1.5 and y -0.1.
        List points = List.of(new NormalizedPoint(1.5f, 0.5f), new NormalizedPoint(0.5f, -0.1f),
                new NormalizedPoint(0.2f, 0.2f), new NormalizedPoint(0.4f, 0.4f), new NormalizedPoint(0.6f, 0.6f));
        // With a limit of 2 and orientation 0, only the in-range points 0.2 and 0.4 give
        // rectangles, and 0.6 is dropped.
        List rectangles = MeteringRectangleFactory.computeMeteringRectangles(points, 2, CROP, crop, 0, SAME_POINT);
        assertEquals(2, rectangles.size());
        // The points outside 0 to 1 are skipped without counting toward the limit.
        assertEquals(new Rect(500, 375, 1100, 825), ((MeteringRectangle) rectangles.get(0)).getRect());
        // 0.2 maps to 800,600 and 0.4 to 1600,1200, each boxed by 600 by 450.
        assertEquals(new Rect(1300, 975, 1900, 1425), ((MeteringRectangle) rectangles.get(1)).getRect());
        // An empty point list, or a limit of zero, returns the shared empty list instance itself
        // rather than a new list.
        assertSame(EmptyCollections.LIST,
                MeteringRectangleFactory.computeMeteringRectangles(List.of(), 3, CROP, crop, 0, SAME_POINT));
        assertSame(EmptyCollections.LIST,
                MeteringRectangleFactory.computeMeteringRectangles(points, 0, CROP, crop, 0, SAME_POINT));
    }

    @Test
    public void installExceptionNamesItsCode() {
        InstallException notAllowed = new InstallException(-6);
        assertEquals(-6, notAllowed.status.getStatusCode());
        // The message is the status code, a colon, then the status message, as ApiException builds
        // it; here the status message starts with Install Error(-6).
        assertTrue(notAllowed.getMessage().startsWith("-6: Install Error(-6): "));
        assertTrue(notAllowed.getMessage().endsWith("InstallErrorCode#ERROR_INSTALL_NOT_ALLOWED)"));
        // A code without a known name still builds, with nothing after the prefix.
        assertEquals("-50: Install Error(-50): ", new InstallException(-50).getMessage());
        // Code 0 is refused.
        assertThrows(IllegalArgumentException.class, () -> new InstallException(0));
    }

    enum Note { DO, RE, MI }

    enum Other { A, B }

    @Test
    public void enumEntriesAreListedByOrdinal() {
        EnumEntriesList entries = new EnumEntriesList(Note.values());
        assertEquals(3, entries.size());
        assertEquals(Note.RE, entries.get(1));
        // An index past the end reports both the index and the size.
        assertEquals("index: 5, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> entries.get(5)).getMessage());
        assertTrue(entries.contains(Note.MI));
        assertEquals(2, entries.indexOf(Note.MI));
        // Enum constants are distinct, so the last index equals the first.
        assertEquals(2, entries.lastIndexOf(Note.MI));
        // A constant of another enum, or a plain string, gives false or -1 rather than an
        // exception.
        assertFalse(entries.contains(Other.B));
        assertEquals(-1, entries.indexOf(Other.A));
        assertEquals(-1, entries.lastIndexOf("DO"));
    }

    @Test
    public void fixedMapEntriesIterateAndCopy() {
        // The backing array alternates keys and values, so four elements make two entries in that
        // order.
        MapEntrySet entries = (MapEntrySet) new FixedMap(new Object[] {"a", 1, "b", 2}).entrySet();
        assertEquals(2, entries.size());
        assertEquals(List.of(new SimpleEntry("a", 1), new SimpleEntry("b", 2)), new ArrayList(entries));
        assertTrue(entries.contains(new SimpleEntry("b", 2)));
        // contains matches on both key and value, so a key with a different value is not found.
        assertFalse(entries.contains(new SimpleEntry("b", 1)));
        assertFalse(entries.contains(new SimpleEntry("c", null)));
        Object[] copy = new Object[3];
        // Copying starts at offset 1 and returns the next free index: 1 plus 2 entries gives 3.
        assertEquals(3, entries.copyIntoArray(copy, 1));
        assertArrayEquals(new Object[] {null, new SimpleEntry("a", 1), new SimpleEntry("b", 2)}, copy);
        // Index 2 is one past the last of the two entries.
        assertThrows(IndexOutOfBoundsException.class, () -> new ImmutableEntryList(entries).get(2));
    }

    @Test
    public void parcelReadsBackWhatWasWritten() {
        ParcelableValues values = new ParcelableValues();
        values.value2 = "two";
        // An empty string must come back empty, not null.
        values.value9 = "";
        values.value15 = "fifteen";
        Parcel parcel = Parcel.obtain();
        values.writeToParcel(parcel, 0);
        // Rewinds to the start so that reading sees what was just written.
        parcel.setDataPosition(0);
        ParcelableValues read = ParcelableValues.CREATOR.createFromParcel(parcel);
        assertEquals("two", read.value2);
        assertEquals("", read.value9);
        assertEquals("fifteen", read.value15);
        // Fields that were never set come back null.
        assertNull(read.value3);
        // Reading consumed exactly the bytes that were written, neither fewer nor more.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void encodersRejectWhatTheyNeverReceive() {
        // An empty anonymous EncodingContext is enough as the context argument.
        EncodingContext context = new EncodingContext() {};
        for (ValueEncoder encoder : new ValueEncoder[] {EntryRegistrar2.INSTANCE, EntryRegistrar3a.INSTANCE,
                EntryRegistrar3b.INSTANCE, EntryRegistrar3c.INSTANCE, EntryRegistrar3d.INSTANCE,
                EntryRegistrar4.INSTANCE, EntryRegistrar6.INSTANCE, EntryRegistrar7.INSTANCE}) {
            // Each registrar refuses a null value with a valid context.
            assertThrows(NullPointerException.class, () -> encoder.accept(null, context));
            // With a null value and a wrong context the cast fails first, so each registrar casts
            // the context before it checks the value.
            assertThrows(ClassCastException.class, () -> encoder.accept(null, "not a context"));
            // A String value is not a type that any of these registrars accept.
            assertThrows(ClassCastException.class, () -> encoder.accept("value", context));
        }
    }
}
