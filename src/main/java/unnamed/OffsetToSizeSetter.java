/*
 * Function object that takes a packed pixel size, converts its width and height to dp with the
 * captured density, stores the result in the captured mutable state and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class OffsetToSizeSetter extends LambdaBase implements Function1 {
    public final ScreenDensity density;
    public final MutableState<MeasuredSize> sizeState;

    public OffsetToSizeSetter(ScreenDensity density, MutableState<MeasuredSize> sizeState) {
        super(1);
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p1) {
        long size;

        // The width and height are unpacked from one long and converted one at a time before being
        // packed again as a dp size.
        long packed = ((PackedSize) p1).packedValue;
        size = DpSizeFactory.of(
            density.toDp(PackedSize.width(packed)),
            density.toDp(PackedSize.height(packed))
        );
        MeasuredSize sizeValue = new MeasuredSize(size);
        // Writing a new MeasuredSize into the MutableState lets Compose readers of that state see
        // the new size.
        sizeState.setValue(sizeValue);
        return Unit.INSTANCE;
    }
}
