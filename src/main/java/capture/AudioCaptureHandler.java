/*
 * Answers Flutter method calls for two channels from one class, choosing the channel by handlerId.
 * On the capture channel, requestPermission launches the screen capture prompt, start records
 * device playback audio through the activity's MediaProjection as 16 kHz mono 16-bit PCM on a
 * background thread, stop tears all of it down, and isSupported reports whether the device runs
 * Android 10 or newer. The AudioRecord, capture thread, capturing flag, MediaProjection and
 * pending result all live on MainActivity, so this handler, ProjectionStopCallback and the capture
 * thread work on the same state. start only proceeds once a MediaProjection is stored on the
 * activity.
 */
package capture;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import com.openxar.zimrastudio.MainActivity;

import compat.AudioCaptureCompat;

import tasks.MergedTask;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCaptureHandler implements MethodChannel.MethodCallHandler {
    // 0 handles the audio capture channel, anything else the lockscreen channel
    public final int handlerId;
    /**
     * Owner of all capture state; every branch reads and writes its fields and keeps nothing in
     * this handler.
     */
    public final MainActivity activity;

    public AudioCaptureHandler(MainActivity mainActivity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.handlerId) {
            case 0:
                MainActivity activity = this.activity;
                // Throws if call is null; a null method name skips the inner switch and falls
                // through to notImplemented.
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "stop":
                            // The flag is cleared first, and each teardown step sits in its own
                            // try, so a failure in one step does not keep the later resources from
                            // being released; the channel is always answered true.
                            activity.capturing = false;
                            try {
                                AudioRecord audioRecord = activity.audioRecord;
                                if (audioRecord != null) audioRecord.stop();
                            } catch (Exception ignored) {
                            }
                            try {
                                Thread thread = activity.captureThread;
                                // Waits at most 800 ms, so stop returns even if the thread has not
                                // finished; the record is released only after this wait, because
                                // the thread was handed the same record.
                                if (thread != null) thread.join(800L);
                            } catch (Exception ignored) {
                            }
                            activity.captureThread = null;
                            try {
                                AudioRecord audioRecord = activity.audioRecord;
                                if (audioRecord != null) audioRecord.release();
                            } catch (Exception ignored) {
                            }
                            activity.audioRecord = null;
                            try {
                                MediaProjection mediaProjection = activity.mediaProjection;
                                if (mediaProjection != null) mediaProjection.stop();
                            } catch (Exception ignored) {
                            }
                            // With the projection cleared, a later start answers false until a new
                            // projection is stored on the activity.
                            activity.mediaProjection = null;
                            try {
                                activity.stopService(new Intent(activity, CaptureService.class));
                            } catch (Exception ignored) {
                            }
                            result.success(Boolean.TRUE);
                            return;
                        case "start":
                            // A missing path is only checked further down, after the version
                            // check; either way the caller gets false rather than an error.
                            String path = (String) call.argument("path");
                            // The playback capture configuration needs Android 10 (API 29), so
                            // older devices answer false.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            MediaProjection projection = activity.mediaProjection;
                            // Without a projection stored on the activity or without a path, the
                            // call skips the try block and reaches the false result at the end.
                            if (projection != null && path != null) {
                                try {
                                    // A capture that is still running is stopped and released
                                    // first, as the new one takes its place on the activity.
                                    AudioRecord running = activity.audioRecord;
                                    if (running != null) {
                                        activity.capturing = false;
                                        running.stop();
                                        if (activity.captureThread != null) activity.captureThread.join(800L);
                                        running.release();
                                        activity.audioRecord = null;
                                    }
                                    AudioCaptureCompat.prepare();
                                    AudioPlaybackCaptureConfiguration configuration = AudioCaptureCompat.newConfigurationBuilder(projection).build();
                                    Intrinsics.checkNotNullExpressionValue(configuration, "build(...)");
                                    // A zero or negative result means the format is not supported.
                                    int minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                                    if (minBufferSize <= 0) {
                                        result.success(Boolean.FALSE);
                                        return;
                                    }
                                    // At 16000 samples per second, 2 bytes per sample and one
                                    // channel, one second is 32000 bytes, so the buffer holds at
                                    // least one second of audio; a reported minimum of 1280 bytes,
                                    // for example, still gives 32000.
                                    int bufferSize = Math.max(minBufferSize, 32000);
                                    // 16 kHz, mono, 16-bit PCM
                                    AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                            .setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
                                    AudioRecord record = new AudioRecord.Builder().setAudioFormat(format)
                                            .setBufferSizeInBytes(bufferSize)
                                            .setAudioPlaybackCaptureConfig(configuration).build();
                                    // A record that failed to initialize
                                    // is released here because it is never stored on the activity.
                                    if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                                        record.release();
                                        result.success(Boolean.FALSE);
                                        return;
                                    }
                                    // The record and the true capturing flag are stored before
                                    // recording starts and the thread is created, so the thread
                                    // and any later stop call find them in place.
                                    activity.audioRecord = record;
                                    activity.capturing = true;
                                    record.startRecording();
                                    // The thread receives the activity, the started record and the
                                    // output path; the captureThread field is set only after
                                    // start() returns.
                                    Thread captureThread = new Thread(new MergedTask(activity, record, path, 14));
                                    captureThread.start();
                                    activity.captureThread = captureThread;
                                    result.success(Boolean.TRUE);
                                    return;
                                } catch (Exception ignored) {
                                    // Any exception, such as an interrupted join or a failing
                                    // builder, is reported to the caller as false rather than as
                                    // an error.
                                    result.success(Boolean.FALSE);
                                    return;
                                }
                            }
                            result.success(Boolean.FALSE);
                            return;
                        case "requestPermission":
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            // An existing projection means consent is already held, so true is
                            // answered without prompting again.
                            if (activity.mediaProjection != null) {
                                result.success(Boolean.TRUE);
                                return;
                            }
                            MediaProjectionManager mediaProjectionManager = activity.mediaProjectionManager;
                            Intent createScreenCaptureIntent = mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null;
                            // Without a MediaProjectionManager on the activity no prompt intent
                            // can be built, so false is answered.
                            if (createScreenCaptureIntent == null) {
                                result.success(Boolean.FALSE);
                                return;
                            } else {
                                // The result is left unanswered in this method and stored on the
                                // activity; the prompt is launched with captureRequestCode so its
                                // outcome can be matched to this request.
                                activity.pendingPermissionResult = result;
                                activity.startActivityForResult(createScreenCaptureIntent, activity.captureRequestCode);
                                return;
                            }
                        case "isSupported":
                            result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
                            return;
                        default:
                            break;
                    }
                }
                // Unknown method names and a null method name both end here.
                result.notImplemented();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                // Any handlerId other than 0 serves only setShowOverLockscreen; every other method
                // is not implemented.
                if (Intrinsics.areEqual(call.method, "setShowOverLockscreen")) {
                    // Only an argument equal to Boolean.TRUE enables the setting; a missing, false
                    // or non-boolean value disables it.
                    this.activity.setShowOverLockscreen(Intrinsics.areEqual(call.argument("enabled"), Boolean.TRUE));
                    result.success(null);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
        }
    }
}
