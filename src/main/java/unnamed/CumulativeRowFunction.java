/*
 * Called once per paragraph to collect per-character bounding boxes for a text range into one flat
 * float array, four floats per character. The cursor and accumulator holders are shared across
 * calls: each call writes at the cursor, shifts its boxes down by the heights of earlier
 * paragraphs, then advances both, so paragraphs must arrive top to bottom.
 */
package unnamed;

public final class CumulativeRowFunction extends LambdaBase implements Function1 {
    public final long packedRange;
    public final float[] buffer;
    public final IntHolder cursor;
    public final FloatHolder accumulator;

    public CumulativeRowFunction(long packedRange, float[] buffer, IntHolder cursor, FloatHolder accumulator) {
        super(1);
        this.packedRange = packedRange;
        this.buffer = buffer;
        this.cursor = cursor;
        this.accumulator = accumulator;
    }

    @Override
    public final Object invoke(Object obj) {
        ParagraphSpan rowData = (ParagraphSpan) obj;
        // Intersects the requested range with this paragraph's span and converts both ends to
        // paragraph-local indices.
        long range = TextRangePacker.pack(
                rowData.toLocalIndex(Math.max(rowData.startIndex, TextRanges.getStart(this.packedRange))),
                rowData.toLocalIndex(Math.min(rowData.endIndex, TextRanges.getEnd(this.packedRange)))
        );

        rowData.paragraph.fillBoundingBoxes(range, this.buffer, this.cursor.value);
        int start = this.cursor.value;
        int end = start + TextRanges.getLength(range) * 4;

        // shift the top and bottom of every box written for this paragraph by the height above it
        for (int i = this.cursor.value; i < end; i += 4) {
            float[] arr = this.buffer;
            int pixelIdx = i + 1;
            arr[pixelIdx] += this.accumulator.value;
            arr[i + 3] += this.accumulator.value;
        }

        // For example, 3 characters written from cursor 0 in a paragraph of height 40 leave the
        // cursor at 12, and the next paragraph's boxes are shifted by 40.
        this.cursor.value = end;
        this.accumulator.value += rowData.paragraph.getHeight();
        return Unit.INSTANCE;
    }
}
