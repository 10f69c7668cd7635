/*
 * Holds a character array with start, end and cursor positions; its length is end minus start.
 */
package unnamed;

public final class TextBuffer {

    public char[] chars;

    public int cursor;

    public int end;

    public int start;

    public final int length() {
        return this.end - this.start;
    }

    @Override
    public final String toString() {
        return "";
    }
}
