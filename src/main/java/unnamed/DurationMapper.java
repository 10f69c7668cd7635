/*
 * Maps a DurationSource to a Span that starts at 0 and ends at its value minus the low 32 bits of
 * its offset, or to null when the source has no value.
 */
package unnamed;

public final class DurationMapper extends Lambda implements Function1 {
    public static final DurationMapper INSTANCE = new DurationMapper(1);

    public DurationMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DurationHolder durationState = (DurationSource) obj;
        Number durationValue = durationState.getValue();
        Span span = null;
        if (durationValue != null) {
            int duration = durationValue.intValue();
            // The mask keeps only the low 32 bits, e.g. an offset of 0x0000000500000003 gives
            // position 3, so a duration of 10 yields Span(0, 7).
            int position = (int) (durationState.offset & 4294967295L);
            int defaultValue = PackedRange.defaultValue;
            span = new Span(0, duration - position);
        }
        return span;
    }
}
