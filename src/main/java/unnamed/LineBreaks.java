/*
 * Holds two string constants computed once at class load; doubleLineBreak is singleLineBreak twice
 * with a newline between.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class LineBreaks {
    public static final String singleLineBreak;
    public static final String doubleLineBreak;

    static {
        singleLineBreak = StringsKt.repeat("H", 10);
        doubleLineBreak = singleLineBreak + "\n" + singleLineBreak;
    }
}
