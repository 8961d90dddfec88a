/*
 * Checks that ComponentCache keeps one logger handle per library name, and that
 * TransportEventSender delivers each record to CloudBackend. The encoding is picked by the
 * sender's options and the priority by the record.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import destinations.CloudBackend;
import events.PayloadPriority;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import records.EncodedRecord;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Test
    public void oneLoggerPerLibrary() {
        LoggerHandle handle = ComponentCache.getForLibrary("audio");
        assertSame(handle, ComponentCache.getForLibrary("audio"));
        assertNotSame(handle, ComponentCache.getForLibrary("camera"));
        assertEquals("audio", handle.options.libraryName);
        // A null name is refused with an IllegalStateException that names the missing property.
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> ComponentCache.getForLibrary(null));
        assertEquals("Missing required properties: libraryName", missing.getMessage());
    }

    @Test
    public void recordsGoOnTheChannelOfTheirEventTypeWithTheirPriority() {
        // received is static and shared by every sender, so it is cleared first to make the counts
        // below hold.
        CloudBackend.received.clear();
        // The second LoggerOptions argument picks the encoding: 0 gives json, and 1 gives proto.
        TransportEventSender json = new TransportEventSender(RuntimeEnvironment.getApplication(), new LoggerOptions("audio", 0));
        json.send(new EncodedRecord(0, "quiet"));
        TransportEventSender proto = new TransportEventSender(RuntimeEnvironment.getApplication(), new LoggerOptions("audio", 1));
        proto.send(new EncodedRecord(3, "hi"));
        // The channel obtained after the first send is kept, so that it can be compared after a
        // later one.
        Object protoChannel = proto.transport.get();
        proto.send(new EncodedRecord(0, "again"));
        // A later send reuses the same channel rather than building a new one.
        assertSame(protoChannel, proto.transport.get());

        assertEquals(3, CloudBackend.received.size());
        CloudBackend.Delivery first = CloudBackend.received.get(0);
        assertEquals("json", first.encoding.name);
        // Record priority 0 maps to VERY_LOW, and 3 maps to DEFAULT.
        assertEquals(PayloadPriority.VERY_LOW, first.payload.priority);
        assertEquals("{\"priority\":0,\"message\":\"quiet\"}", new String(first.payload.bytes, StandardCharsets.UTF_8));
        CloudBackend.Delivery second = CloudBackend.received.get(1);
        assertEquals("proto", second.encoding.name);
        assertEquals(PayloadPriority.DEFAULT, second.payload.priority);
        assertArrayEquals(new byte[] {0x08, 3, 0x12, 2, 'h', 'i'}, second.payload.bytes);
        assertEquals(PayloadPriority.VERY_LOW, CloudBackend.received.get(2).payload.priority);
    }
}
