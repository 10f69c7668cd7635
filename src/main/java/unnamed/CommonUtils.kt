/*
 * Small standalone helpers: ASCII-only case conversion and comparison, cursor-relative slices of a
 * TextFieldValue, float packing, null-first comparison, and applyCategoryOverrides, which hides,
 * renames and reorders categories with CategoryOrderComparator.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category

fun centerOfPacked(size: Size) = Offset(size.width * 0.5f, size.height * 0.5f)

// Flips only ASCII 'a'..'z'; returns the same instance when nothing needs changing
fun toUpperAscii(arg: String): String {
    val length = arg.length
    var index = 0
    while (index < length) {
        if (arg[index] in 'a'..'z') {
            // The copy is made only at the first lowercase letter, because earlier chars need no
            // change, so the inner loop resumes from the same index.
            val chars = arg.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c in 'a'..'z') {
                    // ASCII upper and lower case letters differ only in bit 0x20, so the xor
                    // clears it: 'a' (0x61) becomes 'A' (0x41).
                    chars[index] = (c.code xor 0b0010_0000).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return arg
}

// Flips only ASCII 'A'..'Z'; returns the same instance when nothing needs changing
fun toLowerAscii(arg: String): String {
    val length = arg.length
    var index = 0
    while (index < length) {
        if (arg[index] in 'A'..'Z') {
            val chars = arg.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c in 'A'..'Z') {
                    // The same bit flip in reverse sets the bit: 'A' (0x41) becomes 'a' (0x61).
                    chars[index] = (c.code xor 0b0010_0000).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return arg
}

/**
 * Takes up to maxChars chars ending at selection.min, clamped at 0; with text "hello", the cursor
 * at 2 and maxChars 5, it returns "he".
 */
fun TextFieldValue.textBeforeCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(maxOf(0, selection.min - maxChars), selection.min)

/**
 * Takes up to maxChars chars from selection.max, clamped to the text length.
 */
fun TextFieldValue.textAfterCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(selection.max, minOf(selection.max + maxChars, annotatedString.text.length))

/**
 * Nulls sort before any value; two nulls, or the same instance, compare equal.
 */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    return when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}

fun String.equalsIgnoreCaseAscii(that: String): Boolean {
    val thisLen = this.length
    if (this === that) return true
    if (thisLen != that.length) return false

    for (i in 0 until thisLen) {
        val thisChar = this[i]
        val thatChar = that[i]
        // Or-ing with 0x20 folds 'A'..'Z' onto 'a'..'z', so 'Q' and 'q' both give offset 16;
        // differing chars must both be letters with the same offset.
        if (thisChar != thatChar) {
            // Offsets are taken as chars so that anything below 'a' wraps around and is rejected
            if (((thisChar.code or 0x20) - 'a'.code).toChar() >= '\u001a' ||
                ((thatChar.code or 0x20) - 'a'.code).toChar() != ((thisChar.code or 0x20) - 'a'.code).toChar()
            ) {
                return false
            }
        }
    }

    return true
}

fun sameInt(a: Int, b: Int): Boolean {
    return a == b
}

fun TextFieldValue.selectedText(): AnnotatedString = annotatedString.subSequence(selection.min, selection.max)

/** Packs the raw bits of two floats into a single Long, x in the high 32 bits */
@Stable
fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or
(y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Drops hidden categories and replaces name and logo only with non-blank override values. If an
 * order is given, unlisted categories come first in input order, followed by listed ones sorted by
 * position; with order [b, a] and input [a, b, c], the result is [c, b, a].
 */
fun applyCategoryOverrides(
    cats: List<Category>,
    typeOverride: CategoryTypeOverride?
): List<Category> {
    if (typeOverride == null) return cats
    
    val visible = cats.filter { category -> !(typeOverride.items[category.id]?.hidden == true) }

    val renamed = visible.map { category ->
        val override = typeOverride.items[category.id] ?: return@map category
        var updated = category
        override.name?.takeIf { it.isNotBlank() }?.let { updated = updated.copy(name = it) }
        override.logo?.takeIf { it.isNotBlank() }?.let { updated = updated.copy(logo = it) }
        updated
    }

    if (typeOverride.order.isEmpty()) return renamed

    // For a repeated id, the later index wins, since associate keeps the last pair.
    val order = typeOverride.order.withIndex().associate { it.value to it.index }
    val inOrder = renamed.filter { order.containsKey(it.id) }.sortedWith(CategoryOrderComparator(order))
    val rest = renamed.filter { !order.containsKey(it.id) }
    return rest + inOrder
}

private class CategoryOrderComparator(
    private val order: Map<String, Int>
) : Comparator<Category> {
    /**
     * Every category sorted here has its id in order, so neither side is null.
     */
    override fun compare(a: Category, b: Category): Int {
        return compareNullable(order[a.id], order[b.id])
    }
}

fun createDefaultImpl(): CompletionImpl =
    if (DefaultCompletionImpl.instance == null) {
        DefaultCompletionImpl()
    } else {
        EmptyCompletionImpl()
    }

/**
 * Anonymous classes have an empty simpleName, so the full name is used; the identity hash is
 * zero-padded to at least seven hex digits.
 */
fun Any.toDebugString(): String = "${
    if (javaClass.isAnonymousClass) javaClass.name else javaClass.simpleName
}@${"%07x".format(System.identityHashCode(this))}"
