/*
 * R8's minified name for kotlin.jvm.internal.Intrinsics, kept because the decompiled files call
 * it by this name: ulov is areEqual, lls is checkNotNullParameter, obltqeai is
 * checkNotNullExpressionValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class qz0 {
    private qz0() {
    }

    public static boolean ulov(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void lls(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void obltqeai(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
