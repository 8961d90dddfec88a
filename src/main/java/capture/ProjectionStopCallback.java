/*
 * Tears down an active capture when the MediaProjection reports that it stopped: it clears the
 * capturing flag, stops and releases the activity's AudioRecord, drops both references and stops
 * CaptureService, using the same activity fields as the stop method call.
 */
package capture;

import android.content.Intent;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;

import com.openxar.zimrastudio.MainActivity;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final MainActivity activity;

    public ProjectionStopCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStop() {
        this.activity.capturing = false;
        try {
            AudioRecord audioRecord = this.activity.audioRecord;
            if (audioRecord != null) {
                audioRecord.stop();
            }
            // The field is read again after stop(); the references below are cleared even when
            // stop() or release() throws.
            AudioRecord recordToRelease = this.activity.audioRecord;
            if (recordToRelease != null) {
                recordToRelease.release();
            }
        } catch (Exception ignored) {
        }
        MainActivity mainActivity = this.activity;
        mainActivity.audioRecord = null;
        mainActivity.mediaProjection = null;
        try {
            mainActivity.stopService(new Intent(mainActivity, CaptureService.class));
        } catch (Exception ignored) {
        }
    }
}
