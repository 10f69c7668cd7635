/*
 * Holds file helpers that write bytes or read UTF-8 text, closing the stream on both success and
 * failure, plus an intrinsic-size calculation for a list of weighted children. measureWeighted
 * gets each child's WeightData from its parent data through getWeightData and getWeight, treats
 * missing data as weight 0, and measures children only through the two supplied size functions.
 * When orientation equals expectedOrientation it adds up sizes along the axis; otherwise it
 * returns the largest cross size after sharing the free space among weighted children.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class FileWeightUtilsKt {

    /**
     * Shared zero-length array, so callers needing an empty Element array can reuse one instance.
     */
    public static final Element[] EMPTY_ARRAY = new Element[0];

    /**
     * A null WeightData counts as weight 0, so children without weight data are measured as
     * fixed-size children.
     */
    public static final float getWeight(WeightData weightData) {
        if (weightData != null) {
            return weightData.weight;
        } else {
            return 0.0F;
        }
    }

    /**
     * closeFinally gets the thrown exception on failure, so the original error is rethrown after
     * the stream closes; on success it gets null and closes normally.
     */
    public static void writeBytes(File file, byte[] array) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(array, "array");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(array);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            CloseableKt.closeFinally(fileOutputStream, th);
            throw th;
        }
        CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Negative weights match neither the zero nor the positive test in either branch, so those
     * children are left out of the result entirely; an empty list returns 0 in both branches.
     */
    public static final int measureWeighted(List list, Function2 sizeFunction, Function2 minSizeFunction, int axis, int size, LayoutAxis expectedOrientation, LayoutAxis orientation) {
        if (!(orientation == expectedOrientation)) {
            if (!list.isEmpty()) {
                // Space starts as the gaps between children, capped at axis, e.g. 3 children with
                // size 8 and axis 100 give min(16, 100) = 16.
                int fixedSpace = Math.min((list.size() - 1) * size, axis);
                int count = list.size();
                float totalWeight = 0.0F;
                int sum = 0;
                for (int index = 0; index < count; index++) {
                    MeasurableItem next = (MeasurableItem) list.get(index);
                    WeightData weightData = getWeightData(next);
                    float weight = getWeight(weightData);
                    if (weight == 0.0f) {
                        // Unweighted children report their min size under an unbounded limit,
                        // clamped to the space still free, and that clamped amount is used up
                        // before weighted children are sized.
                        int intValue = ((Number) minSizeFunction.invoke(next, Integer.valueOf(Integer.MAX_VALUE))).intValue();
                        int intValue2 = intValue;
                        int min = Math.min(intValue2, axis - fixedSpace);
                        fixedSpace += min;
                        sum = Math.max(sum, ((Number) sizeFunction.invoke(next, Integer.valueOf(min))).intValue());
                    } else if (weight > 0.0f) {
                        totalWeight += weight;
                    }
                }
                int maxCross = sum;
                // Free space per unit of weight, e.g. axis 100, fixedSpace 40 and totalWeight 3
                // give round(60 / 3) = 20; no weights gives 0 and an unbounded axis stays
                // Integer.MAX_VALUE.
                int weightUnit = totalWeight == 0.0f ? 0 : axis == Integer.MAX_VALUE ? Integer.MAX_VALUE : MathKt.roundToInt(((float) Math.max(axis - fixedSpace, 0)) / totalWeight);
                int count2 = list.size();
                for (int index = 0; index < count2; index++) {
                    MeasurableItem next2 = (MeasurableItem) list.get(index);
                    WeightData weightData2 = getWeightData(next2);
                    float weight2 = getWeight(weightData2);
                    if (weight2 > 0.0f) {
                        // Each weighted child is measured at its share of the free space, e.g.
                        // unit 20 times weight 1.5 gives 30, unless the unit is unbounded.
                        maxCross = Math.max(maxCross, ((Number) sizeFunction.invoke(next2, Integer.valueOf(weightUnit == Integer.MAX_VALUE ? weightUnit : MathKt.roundToInt(((float) weightUnit) * weight2)))).intValue());
                    }
                }
                return maxCross;
            }
        } else if (!list.isEmpty()) {
            int count = list.size();
            int maxWeightedSize = 0;
            int fixedSize = 0;
            float totalWeight = 0.0F;
            for (int index = 0; index < count; index++) {
                MeasurableItem next3 = (MeasurableItem) list.get(index);
                float weight = getWeight(getWeightData(next3));
                int intValue = ((Number) sizeFunction.invoke(next3, Integer.valueOf(axis))).intValue();
                if (weight == 0.0f) {
                    fixedSize += intValue;
                } else if (weight > 0.0f) {
                    totalWeight += weight;
                    // The largest size per weight wins so every weighted child fits, e.g. 30 at
                    // weight 1 and 50 at weight 2 give max(30, 25) = 30.
                    maxWeightedSize = Math.max(maxWeightedSize, MathKt.roundToInt(intValue / weight));
                }
            }
            // With the numbers above, total weight 3 gives round(30 * 3) = 90, plus all fixed
            // sizes.
            int weightedSize = MathKt.roundToInt(maxWeightedSize * totalWeight) + fixedSize;
            // Gaps are added once between each pair of neighbours, e.g. 3 children and size 8 add
            // 16.
            return (list.size() - 1) * size + weightedSize;
        }
        return 0;
    }

    /**
     * Parent data of any other type, or null, gives null, which getWeight turns into weight 0.
     */
    public static final WeightData getWeightData(MeasurableItem item) {
        Object parentData = item.getParentData();
        if (parentData instanceof WeightData) {
            return (WeightData) parentData;
        }
        return null;
    }

    /**
     * Always decodes as UTF-8; the reader is closed whether reading succeeds or throws.
     */
    public static String readText(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = TextStreamsKt.readText(inputStreamReader);
        } catch (Throwable th2) {
            CloseableKt.closeFinally(inputStreamReader, th2);
            throw th2;
        }
        CloseableKt.closeFinally(inputStreamReader, null);
        return text;
    }

}
