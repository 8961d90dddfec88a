/*
 * Turns normalized metering points into camera2 MeteringRectangles inside a crop region of the
 * sensor. Each point with x and y in 0 to 1 is converted for the sensor orientation, corrected
 * when the target aspect ratio differs from the crop's, and scaled into sensor pixels. It is then
 * surrounded by a box sized from the crop and clamped to the crop bounds. At most
 * maxMeteringRegions rectangles are returned, in input order.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import camera.PointConverter;
import collections.EmptyCollections;
import metering.NormalizedPoint;
import shared.Ranges;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class MeteringRectangleFactory {
    public static List computeMeteringRectangles(
            List meteringPoints,
            int maxMeteringRegions,
            Rect cropSensorRegion,
            Rational targetAspectRatio,
            int sensorOrientation,
            PointConverter pointConverter) {
        Intrinsics.checkNotNullParameter(meteringPoints, "meteringPoints");
        Intrinsics.checkNotNullParameter(cropSensorRegion, "cropSensorRegion");
        // No points or a zero limit returns the shared empty list instead of a new one.
        if (meteringPoints.isEmpty() || maxMeteringRegions == 0) {
            return EmptyCollections.LIST;
        }
        ArrayList arrayList = new ArrayList();
        // Aspect ratio of the crop region, compared with the target ratio below.
        Rational rational =
                new Rational(cropSensorRegion.width(), cropSensorRegion.height());
        for (NormalizedPoint meteringPoint : (List<NormalizedPoint>) meteringPoints) {
            // Stops once the limit is reached; skipped out-of-range points do not count toward it.
            if (arrayList.size() >= maxMeteringRegions) {
                break;
            }
            float pointX = meteringPoint.x;
            // Points outside the unit square are skipped without error.
            if (pointX >= 0.0f) {
                if (pointX <= 1.0f) {
                    float pointY = meteringPoint.y;
                    if (pointY >= 0.0f) {
                        if (pointY <= 1.0f) {
                            // The converter maps the point using the sensor orientation before any
                            // aspect correction.
                            PointF sensorPoint = pointConverter.convert(meteringPoint, sensorOrientation);
                            PointF adjustedPoint;
                            if (!Intrinsics.areEqual(targetAspectRatio, rational)) {
                                // Map the point from the target's aspect ratio into the crop region.
                                if (targetAspectRatio.compareTo(rational) > 0) {
                                    adjustedPoint = new PointF(sensorPoint.x, sensorPoint.y);
                                    // The target is wider than the crop, so y is squeezed toward
                                    // the middle. For target 16:9 and crop 4:3, scale is about
                                    // 1.333, so y 0 maps to 0.125, y 0.5 stays 0.5 and y 1 maps to
                                    // 0.875.
                                    float scale = (float) (targetAspectRatio.doubleValue() / rational.doubleValue());
                                    adjustedPoint.y = 1.0F / scale * ((float) ((scale - 1.0) / 2) + adjustedPoint.y);
                                } else {
                                    adjustedPoint = new PointF(sensorPoint.x, sensorPoint.y);
                                    // The crop is wider, so x is squeezed the same way. For crop
                                    // 16:9 and target 4:3, x 0 maps to 0.125 and x 1 to 0.875.
                                    float scale = (float) (rational.doubleValue() / targetAspectRatio.doubleValue());
                                    adjustedPoint.x = 1.0F / scale * ((float) ((scale - 1.0) / 2) + adjustedPoint.x);
                                }
                            } else {
                                adjustedPoint = new PointF(sensorPoint.x, sensorPoint.y);
                            }
                            // The cast truncates, so x 0.5 in a crop 4000 wide with left 0 gives
                            // 2000.
                            int newCenterPointX =
                                    (int) (adjustedPoint.x * cropSensorRegion.width() + (float) cropSensorRegion.left);
                            int newCenterPointY =
                                    (int) (adjustedPoint.y * cropSensorRegion.height() + (float) cropSensorRegion.top);
                            // The metering region covers 15% of the crop region in each direction.
                            int meteringRegionWidth = (int) (cropSensorRegion.width() * 0.15F);
                            int meteringRegionHeight = (int) (cropSensorRegion.height() * 0.15F);
                            // Half-sizes use integer division, so a region width of 601 gives half
                            // 300 and a box 600 wide.
                            Rect newLeftTopPoint =
                                    new Rect(
                                            newCenterPointX - (meteringRegionWidth / 2),
                                            newCenterPointY - (meteringRegionHeight / 2),
                                            newCenterPointX + (meteringRegionWidth / 2),
                                            newCenterPointY + (meteringRegionHeight / 2));
                            // Clamping keeps the box within the crop, so a box near an edge
                            // shrinks; a centre of 100 with half-width 300 starts at the crop's
                            // left edge.
                            newLeftTopPoint.left = Ranges.clamp(newLeftTopPoint.left, cropSensorRegion.left, cropSensorRegion.right);
                            newLeftTopPoint.right = Ranges.clamp(newLeftTopPoint.right, cropSensorRegion.left, cropSensorRegion.right);
                            newLeftTopPoint.top = Ranges.clamp(newLeftTopPoint.top, cropSensorRegion.top, cropSensorRegion.bottom);
                            newLeftTopPoint.bottom = Ranges.clamp(newLeftTopPoint.bottom, cropSensorRegion.top, cropSensorRegion.bottom);
                            // Every rectangle gets the same weight, the maximum metering weight.
                            arrayList.add(new MeteringRectangle(newLeftTopPoint, MeteringRectangle.METERING_WEIGHT_MAX));
                        }
                    }
                }
            }
        }
        // A new mutable list, empty when every point fell outside the unit square.
        return arrayList;
    }

}
