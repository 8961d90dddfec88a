/*
 * A foreground service that runs while a media projection is taken for audio capture. On each
 * start it makes sure the low-importance notification channel exists and builds an ongoing
 * notification. It then enters the foreground with the media projection service type. It is not
 * restarted after being killed, and it offers no binding.
 */
package capture;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

/** The foreground service that a media projection needs while audio is captured. */
public final class CaptureService extends Service {
    private static final String CHANNEL_ID = "audio_capture";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not add a second channel, so this can
        // run on every start.
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Audio capture", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle("Capturing audio")
                .setOngoing(true)
                .build();
        // The media projection type must be given here for the projection taken afterwards to be
        // allowed.
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
