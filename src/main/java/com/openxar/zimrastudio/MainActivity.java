/*
 * A Flutter activity that registers two method channels, one for audio capture and one for
 * lock-screen display, each served by an AudioCaptureHandler that is given this activity. The
 * capture state sits in public fields so that the handler, the stop callback and the capture task
 * can all reach it. A capture request is completed in onActivityResult, which answers the pending
 * Flutter result with whether a media projection was obtained.
 */
package com.openxar.zimrastudio;

import android.content.Intent;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import capture.AudioCaptureHandler;
import capture.CaptureService;
import capture.ProjectionStopCallback;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    public static final String AUDIO_CAPTURE_CHANNEL = "com.openxar.zimrastudio/audio_capture";
    public static final String LOCKSCREEN_CHANNEL = "com.openxar.zimrastudio/lockscreen";

    /**
     * The capture loop reads this flag on its own thread; volatile makes a change made by another
     * thread visible there.
     */
    public volatile boolean capturing;
    public AudioRecord audioRecord;
    public Thread captureThread;
    public MediaProjection mediaProjection;
    public MediaProjectionManager mediaProjectionManager;
    /**
     * Answered and cleared in onActivityResult when the capture request code comes back.
     */
    public MethodChannel.Result pendingPermissionResult;
    /**
     * onActivityResult ignores any result whose request code differs from this one.
     */
    public final int captureRequestCode = 7001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        setMethodCallHandler(AUDIO_CAPTURE_CHANNEL, new AudioCaptureHandler(this, 0));
        setMethodCallHandler(LOCKSCREEN_CHANNEL, new AudioCaptureHandler(this, 1));
    }

    public void setShowOverLockscreen(boolean show) {
        setShowWhenLocked(show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != captureRequestCode) {
            return;
        }
        // Taking the result and clearing the field first means it is replied to at most once.
        MethodChannel.Result result = pendingPermissionResult;
        pendingPermissionResult = null;
        boolean granted = false;
        // A refusal or missing data leaves granted false, and the caller is still answered.
        if (resultCode == RESULT_OK && data != null) {
            // A media projection may only be taken while its foreground service runs.
            startForegroundService(new Intent(this, CaptureService.class));
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection != null) {
                mediaProjection.registerCallback(new ProjectionStopCallback(this), null);
                granted = true;
            }
        }
        if (result != null) {
            // Replies true only when a media projection was actually obtained and its stop
            // callback registered.
            result.success(granted);
        }
    }
}
