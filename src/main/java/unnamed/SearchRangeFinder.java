/*
 * Function object that finds the next text boundary after the selection's low 32-bit offset and
 * returns the distance to it as a range starting at 0, or null when no boundary follows.
 */
package unnamed;

public final class SearchRangeFinder extends LambdaBase implements Function1 {
    public static final SearchRangeFinder INSTANCE = new SearchRangeFinder(1);

    @Override
    public final Object invoke(Object p1) {
        TextEditState range;
        String text;
        long selection;
        int boundary;

        range = (TextEditValue) p1;
        text = range.content.text;
        selection = range.selection;
        int mode = EditingConfig.mode;
        boundary = TextBoundaries.findNext((int) (selection & 0xFFFFFFFFL), text);
        // For example, a selection offset of 5 and a boundary at 12 give a range of (0, 7);
        // findNext returning -1 gives null.
        return boundary != -1 ? new TextOffsetRange(0, boundary - (int) (range.selection & 0xFFFFFFFFL)) : null;
    }

    public SearchRangeFinder(int arity) {
        super(arity);
    }
}
