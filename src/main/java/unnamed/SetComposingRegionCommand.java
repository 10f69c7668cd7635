/*
 * Edit command that marks a range of the edited text as the composing region. It clears any
 * existing composition, clamps both ends into the buffer, and sets the region with the smaller end
 * first. If the two ends are equal after clamping, no composition is left. Equality and hashing
 * use both ends.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        // Drop any existing composition
        if (editingBuffer.compositionStart != -1) {
            // A value of -1 in both fields means there is no composition.
            editingBuffer.compositionStart = -1;
            editingBuffer.compositionEnd = -1;
        }
        TextGapBuffer buffer = editingBuffer.buffer;
        // Clamping to the range 0 to length means out-of-range input never throws. For example,
        // start 5 and end 20 on a 10-character buffer give 5 and 10.
        int clampedStart = Ranges.coerceIn(this.start, 0, buffer.length());
        int clampedEnd = Ranges.coerceIn(this.end, 0, buffer.length());
        // Ends that are equal after clamping, such as 3 and 3, or both past the end, leave the
        // composition cleared.
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                editingBuffer.setComposition(clampedStart, clampedEnd);
            } else {
                // Reversed input, such as start 8 and end 2, becomes the region from 2 to 8.
                editingBuffer.setComposition(clampedEnd, clampedStart);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return IntTextHelper.closeWith(sb, this.end, ')');
    }
}
