/*
 * Holds two string constants computed once at class load; doubleLineBreak is singleLineBreak twice
 * with a newline between.
 */
package unnamed;

public final class LineBreaks {
    public static final String singleLineBreak;
    public static final String doubleLineBreak;

    static {
        singleLineBreak = TextUtil.repeat(10, "H");
        doubleLineBreak = singleLineBreak + "\n" + singleLineBreak;
    }
}
