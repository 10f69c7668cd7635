/*
 * Resolves UTF-8 once, at class load, and keeps it in UTF_8. Five more standard charsets are
 * looked up only to check that each lookup returns non-null, and the results are thrown away.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class Charsets {

    public static final Charsets INSTANCE = new Charsets();

    public static final Charset UTF_8;
    /**
     * Volatile, so a value written by one thread is seen by others. Nothing here assigns it or
     * overrideCharset, so both start null.
     */
    public static volatile Charset fallbackCharset;
    public static volatile Charset overrideCharset;

    static {
        Charset charsetForName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charsetForName, "forName(...)");
        UTF_8 = charsetForName;
        // Charset.forName throws for an unsupported name, which would make class loading fail.
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
