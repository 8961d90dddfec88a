package compat;

import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.os.Build;

/** Playback capture, which exists from API 29 on. */
public abstract class AudioCaptureCompat {
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw new UnsupportedOperationException("Playback capture needs API 29");
        }
    }

    /** Captures what apps play as media, games and unknown usage: the usages that may be captured. */
    public static AudioPlaybackCaptureConfiguration.Builder newConfigurationBuilder(MediaProjection projection) {
        return new AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
    }
}
