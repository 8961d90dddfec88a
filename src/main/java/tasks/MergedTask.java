/*
 * A Runnable whose id picks its work, and only id 14 does anything. It copies PCM from the
 * AudioRecord to the file at path. It stops when the activity's capturing flag turns false or when
 * a read returns an error.
 */
package tasks;

import android.media.AudioRecord;

import com.openxar.zimrastudio.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/** Runnables merged into one class; the id picks the behaviour. 14 writes captured PCM to a file. */
public final class MergedTask implements Runnable {
    public final MainActivity activity;
    public final AudioRecord record;
    public final String path;
    public final int id;

    public MergedTask(MainActivity activity, AudioRecord record, String path, int id) {
        this.activity = activity;
        this.record = record;
        this.path = path;
        this.id = id;
    }

    @Override
    public final void run() {
        if (id != 14) {
            return;
        }
        // Reads up to 3200 bytes per call; a zero-byte read just loops again.
        byte[] buffer = new byte[3200];
        // try-with-resources closes the file when the loop ends or a write throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            while (activity.capturing) {
                // A negative count is an AudioRecord error code and ends the loop.
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                } else if (read < 0) {
                    break;
                }
            }
        } catch (IOException ignored) {
        }
    }
}
