/*
 * Drives MainActivity under Robolectric as the Dart side would: it sends calls on the capture and
 * lockscreen channels through invokeMethod and reads each Reply. Two shadows supply the audio
 * policy service and the capture sink that the runtime lacks. consent builds the consent screen's
 * result around a Binder that keeps the projection's stop callback, so a test can end the
 * projection from the system side. ShadowAudioRecord's source is set per test and cleared after
 * each one.
 */
package com.openxar.zimrastudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.audiopolicy.AudioMix;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import capture.AudioCaptureHandler;
import capture.CaptureService;

import io.flutter.embedding.android.FlutterActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;

/** The app as it starts, with the Dart side's calls sent through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.DeviceAudioPolicyService.class, MainActivityTest.DeviceAudioPolicy.class})
public class MainActivityTest {
    private static final String CAPTURE = MainActivity.AUDIO_CAPTURE_CHANNEL;

    /** The device's audio policy service, which Robolectric lacks, accepts every policy. */
    @Implements(AudioManager.class)
    public static class DeviceAudioPolicyService extends ShadowAudioManager {
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            // Returns AudioManager's success code, so every registration goes through.
            return 0;
        }
    }

    /** The device's capture sink: a plain record in the mix's encoding and rate. */
    @Implements(AudioPolicy.class)
    public static class DeviceAudioPolicy {
        @Implementation
        protected AudioRecord createAudioRecordSink(AudioMix mix) {
            // Copies the mix's encoding and sample rate so that the record reports what the
            // activity asked for; the channel mask is fixed to mono.
            return new AudioRecord.Builder().setAudioFormat(new AudioFormat.Builder()
                    .setEncoding(mix.getFormat().getEncoding()).setSampleRate(mix.getFormat().getSampleRate())
                    .setChannelMask(AudioFormat.CHANNEL_IN_MONO).build()).build();
        }
    }

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // setup runs the activity through create, start and resume, so each test begins with the
    // channels registered.
    private final MainActivity activity = controller.setup().get();

    @After
    public void tearDown() {
        // The shadow's source is static, so it is cleared to keep one test's feed out of the next.
        ShadowAudioRecord.clearSource();
    }

    /** The callback that the projection registered with the system, which tells it when it ends. */
    private IBinder systemCallback;

    /** What the system's consent screen hands back: a token for a projection that may capture audio. */
    private Intent consent() {
        Binder token = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The interface token has to be read before the arguments that follow it in the
                // parcel.
                data.enforceInterface(IMediaProjection.Stub.DESCRIPTOR);
                IBinder argument = data.readStrongBinder();
                // When the first argument is a local IMediaProjectionCallback, the call is the
                // projection registering its callback, and that binder is kept for a test to call.
                if (argument != null && argument.queryLocalInterface(IMediaProjectionCallback.Stub.DESCRIPTOR) != null) {
                    systemCallback = argument;
                }
                // Every transaction replies with no exception and the int 1, which AIDL reads as
                // true where a boolean result is expected.
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        Bundle extras = new Bundle();
        // The token goes under the extra key from which MediaProjectionManager takes the
        // projection binder.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    private FlutterActivity.Reply requestPermission(int resultCode, Intent data) {
        // The call stays unanswered while the consent screen is up; the reply is checked by the
        // callers once the given result has been delivered to the activity.
        FlutterActivity.Reply reply = activity.invokeMethod(CAPTURE, "requestPermission", null);
        assertFalse(reply.answered);
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(shown, resultCode, data);
        return reply;
    }

    @Test
    public void appStartsWithBothChannelsRegistered() {
        assertFalse(activity.isFinishing());
        // Both channels are served by AudioCaptureHandler, told apart by ids 0 and 1.
        assertEquals(0, ((AudioCaptureHandler) activity.channels.get(CAPTURE)).handlerId);
        assertEquals(1, ((AudioCaptureHandler) activity.channels.get(MainActivity.LOCKSCREEN_CHANNEL)).handlerId);
        assertNotNull(activity.mediaProjectionManager);
    }

    @Test
    public void captureChannelRecordsToTheFileBetweenStartAndStop() throws Exception {
        assertEquals(Boolean.TRUE, activity.invokeMethod(CAPTURE, "isSupported", null).value);
        FlutterActivity.Reply permission = requestPermission(Activity.RESULT_OK, consent());
        assertEquals(Boolean.TRUE, permission.value);
        assertNotNull(activity.mediaProjection);
        // Granting consent also starts CaptureService.
        assertEquals(CaptureService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        AtomicInteger chunks = new AtomicInteger();
        // Each of the first three reads fills the buffer with the read's number plus one; after
        // that, every read returns 0.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (chunks.get() >= 3) {
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (chunks.get() + 1);
                }
                chunks.incrementAndGet();
                return size;
            }
        });
        File file = File.createTempFile("capture", ".pcm");
        assertEquals(Boolean.TRUE, activity.invokeMethod(CAPTURE, "start", Map.of("path", file.getPath())).value);
        assertTrue(activity.capturing);
        AudioRecord record = activity.audioRecord;
        // 16 kHz 16-bit PCM, taken from the mix through the DeviceAudioPolicy shadow.
        assertEquals(16000, record.getSampleRate());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, record.getAudioFormat());
        // Waits until the capture thread has taken all three chunks before stopping.
        while (chunks.get() < 3) {
            Thread.sleep(5);
        }

        // stop clears the flag, the record, the thread and the projection, and it stops the
        // service.
        assertEquals(Boolean.TRUE, activity.invokeMethod(CAPTURE, "stop", null).value);
        assertFalse(activity.capturing);
        assertNull(activity.audioRecord);
        assertNull(activity.captureThread);
        assertNull(activity.mediaProjection);
        assertEquals(CaptureService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        byte[] written = Files.readAllBytes(file.toPath());
        // Three reads of 3200 bytes each, which is 1600 16-bit samples, or 100 ms at 16 kHz.
        assertEquals(9600, written.length);
        // The first byte of each 3200-byte block holds the marker of its read, in order.
        assertArrayEquals(new byte[] {1, 2, 3}, new byte[] {written[0], written[3200], written[6400]});
    }

    @Test
    public void captureChannelRefusesWhatItCannotDo() {
        // Unknown methods answer not-implemented rather than false.
        assertFalse(activity.invokeMethod(CAPTURE, "unknown", null).implemented);
        // Before consent there is no projection to capture from.
        assertEquals(Boolean.FALSE, activity.invokeMethod(CAPTURE, "start", Map.of("path", "x.pcm")).value);
        // A cancelled consent answers false and keeps no projection.
        assertEquals(Boolean.FALSE, requestPermission(Activity.RESULT_CANCELED, null).value);
        assertNull(activity.mediaProjection);

        assertEquals(Boolean.TRUE, requestPermission(Activity.RESULT_OK, consent()).value);
        // A projection already kept is answered at once, without a new consent screen.
        FlutterActivity.Reply again = activity.invokeMethod(CAPTURE, "requestPermission", null);
        assertEquals(Boolean.TRUE, again.value);
        // No consent activity was started for the second request.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Without a path, start is refused even though a projection exists.
        assertEquals(Boolean.FALSE, activity.invokeMethod(CAPTURE, "start", null).value);
        assertNull(activity.audioRecord);
    }

    @Test
    public void lockscreenChannelShowsOverTheLockScreenOnlyWhenEnabled() {
        String lockscreen = MainActivity.LOCKSCREEN_CHANNEL;
        // The call is both answered and implemented, and enabled true turns show-when-locked on.
        FlutterActivity.Reply reply = activity.invokeMethod(lockscreen, "setShowOverLockscreen", Map.of("enabled", true));
        assertTrue(reply.answered && reply.implemented);
        assertTrue(shadowOf(activity).getShowWhenLocked());
        activity.invokeMethod(lockscreen, "setShowOverLockscreen", Map.of("enabled", false));
        assertFalse(shadowOf(activity).getShowWhenLocked());
        activity.invokeMethod(lockscreen, "setShowOverLockscreen", Map.of("enabled", true));
        // With null arguments, argument returns null, which turns show-when-locked off just as
        // false does.
        activity.invokeMethod(lockscreen, "setShowOverLockscreen", null);
        assertFalse(shadowOf(activity).getShowWhenLocked());
        // stop is not a method of this channel.
        assertFalse(activity.invokeMethod(lockscreen, "stop", null).implemented);
    }

    @Test
    public void projectionEndingByItselfClearsTheCapture() throws Exception {
        requestPermission(Activity.RESULT_OK, consent());
        // Takes the started CaptureService off the queue; only the stopped one is checked below.
        shadowOf(activity).getNextStartedService();
        File file = File.createTempFile("capture", ".pcm");
        assertEquals(Boolean.TRUE, activity.invokeMethod(CAPTURE, "start", Map.of("path", file.getPath())).value);
        Thread thread = activity.captureThread;

        // Calling the kept callback's onStop acts as the system ending the projection.
        IMediaProjectionCallback.Stub.asInterface(systemCallback).onStop();
        // Runs the main looper's queued work, so the stop has been handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.capturing);
        assertNull(activity.audioRecord);
        assertNull(activity.mediaProjection);
        assertEquals(CaptureService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // The capture thread must finish by itself within 800 ms once capture is cleared.
        thread.join(800L);
        assertFalse(thread.isAlive());
    }
}
