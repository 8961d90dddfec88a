package camera;

import android.graphics.PointF;

import metering.NormalizedPoint;

/** Turns a preview point into a normalized point on the sensor. */
public interface PointConverter {
    PointF convert(NormalizedPoint point, int sensorOrientation);
}
