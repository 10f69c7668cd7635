/*
 * A mutable pair of a timestamp and a float value, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TimedDataPoint {
    public float dataPoint;
    public long time;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint timedDataPoint = (TimedDataPoint) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which keeps equals
        // consistent with the floatToIntBits hash.
        return this.time == timedDataPoint.time && Float.compare(this.dataPoint, timedDataPoint.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit time into 32 bits by XORing its two halves, as Long.hashCode does, then
        // combines the result with the value's bits using 31.
        return ((int) (this.time ^ (this.time >>> 32)) * 31) + Float.floatToIntBits(this.dataPoint);
    }

    @Override
    public final String toString() {
        long j = this.time;
        float f = this.dataPoint;
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(j);
        sb.append(", dataPoint=");
        return sb.append(f).append(')').toString();
    }
}
