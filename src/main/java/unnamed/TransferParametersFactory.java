/*
 * Static factory that builds a ColorSpace.Rgb.TransferParameters from seven doubles, passing them
 * in unchanged order.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class TransferParametersFactory {
    public static ColorSpace.Rgb.TransferParameters create(double d, double d2, double d3, double d4, double d5, double d6, double d7) {
        return new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
    }
}
