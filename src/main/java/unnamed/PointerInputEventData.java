/*
 * Value object for one pointer's state in an input event, compared, hashed and printed field by
 * field. The position-like long fields go through fy1 helpers for equality, hashing and text, and
 * the id goes through h72. When a field is added, equals, hashCode and toString must all be
 * updated together.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data of a single pointer in an input event: id, time, positions, pressure, pointer type
 * and the historical samples.
 */
@StabilityInferred(parameters = 0)
public final class PointerInputEventData {
    /**
     * Compared with h72.ulov and printed with h72.vdb, never as a raw long.
     */
    public final long id;
    public final long uptime;
    /**
     * positionOnScreen, position, scrollDelta and originalEventPosition all use fy1.vdb for
     * equality, fy1.lls for hashing and fy1.hrjrbb for text.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * Printed as Touch for 1, Mouse for 2, Stylus for 3, Eraser for 4, and Unknown for any other
     * value.
     */
    public final int type;
    public final boolean issuesEnterExit;
    /**
     * Holds the list passed in without copying it, so changes the caller makes to that ArrayList
     * change equality and hash.
     */
    public final List<fr0> historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    /**
     * Takes an ArrayList for historical, though the field is typed as List.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, int type, boolean issuesEnterExit, ArrayList historical, long scrollDelta,
            long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData other = (PointerInputEventData) o;
        long otherId = other.id;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!h72.ulov(this.id, otherId)) {
            return false;
        }
        if (uptime != other.uptime) {
            return false;
        }
        if (!fy1.vdb(positionOnScreen, other.positionOnScreen)) {
            return false;
        }
        if (!fy1.vdb(position, other.position)) {
            return false;
        }
        if (down != other.down) {
            return false;
        }
        // Float.compare treats two NaN pressures as equal and 0.0 and -0.0 as different.
        if (Float.compare(pressure, other.pressure) != 0) {
            return false;
        }
        if (!j31.vdb(type, other.type)) {
            return false;
        }
        if (issuesEnterExit != other.issuesEnterExit) {
            return false;
        }
        // Intrinsics.areEqual lets both lists be null.
        if (!Intrinsics.areEqual(historical, other.historical)) {
            return false;
        }
        if (!fy1.vdb(scrollDelta, other.scrollDelta)) {
            return false;
        }
        if (!fy1.vdb(originalEventPosition, other.originalEventPosition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long uptime = this.uptime;
        // A chain using multiplier 31; id and uptime fold their high and low halves with x ^ (x
        // >>> 32), as Long.hashCode does, e.g. uptime 0x1_0000_0002 folds to 3.
        int hash = (fy1.lls(positionOnScreen) + ((int) (id ^ id >>> 32) * 31 + (int) (uptime ^ uptime >>> 32)) * 31) * 31;
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        int hash1 = ((fy1.lls(position) + hash) * 31 + (down ? 1231 : 1237)) * 31;
        // FloatHashing.accumulate and, below, ObjectHashing.accumulate fold pressure and
        // historical into the running hash with multiplier argument 31.
        int hash2 = ((FloatHashing.accumulate(pressure, hash1, 31) + type) * 31 + (issuesEnterExit ? 1231 : 1237)) * 31;
        int hash3 = ObjectHashing.accumulate(historical, hash2, 31);
        int hash4 = (fy1.lls(scrollDelta) + hash3) * 31;
        return fy1.lls(originalEventPosition) + hash4;
    }

    @Override
    public final String toString() {
        // Ids are rendered through h72.vdb and the position-like longs through fy1.hrjrbb, not as
        // raw numbers.
        StringBuilder builder = new StringBuilder("PointerInputEventData(id=").append((Object) h72.vdb(id))
                .append(", uptime=").append(uptime).append(", positionOnScreen=").append((Object) fy1.hrjrbb(positionOnScreen))
                .append(", position=").append((Object) fy1.hrjrbb(position)).append(", down=").append(down)
                .append(", pressure=").append(pressure).append(", type=");
        int type = this.type;
        return builder.append((Object) (type != 1
                ? type != 2 ? type != 3 ? type != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch"))
                .append(", issuesEnterExit=").append(issuesEnterExit).append(", historical=").append(historical)
                .append(", scrollDelta=").append((Object) fy1.hrjrbb(scrollDelta)).append(", originalEventPosition=")
                .append((Object) fy1.hrjrbb(originalEventPosition)).append(')').toString();
    }

    public PointerInputEventData() {
        throw null;
    }
}
