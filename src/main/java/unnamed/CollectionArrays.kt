/*
 * Provides lenient string formatting, two routines that copy a collection's elements into an
 * array, and helpers that build float AnimationState values. The array routines follow the
 * collection's iterator rather than its reported size. Extra elements grow the array by about
 * half, and too few elements either trim a new array or null-terminate the caller's, so the result
 * holds exactly what was iterated.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import java.util.logging.Level
import java.util.logging.Logger
import java.lang.reflect.Array as ReflectArray

/**
 * Shared zero-length result that toObjectArray returns for empty collections, so nothing is
 * allocated in that case.
 */
@JvmField
val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOf()

fun formatWithPlaceholders(template: String?, vararg args: Any?): String {
    // A null template becomes the text "null" through Kotlin's nullable toString.
    val text = template.toString()
    // The arguments are replaced in place by their string forms.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Identity form like the default Object.toString, built without calling the
                // failing override again. It names the argument in both the log and the output.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    val builder = StringBuilder(32 + text.length + 16 * values.size)
    var searchIndex = 0
    var argIndex = 0

    // Each pass swaps the next %s for the next value. Placeholders beyond the arguments stay
    // literal: ("a %s b %s", 1) gives "a 1 b %s".
    while (argIndex < values.size && searchIndex < text.length) {
        val placeholderIndex = text.indexOf("%s", searchIndex)
        if (placeholderIndex == -1) {
            break
        }

        builder.append(text, searchIndex, placeholderIndex)
        builder.append(values[argIndex])
        searchIndex = placeholderIndex + 2
        argIndex++
    }

    builder.append(text, searchIndex, text.length)
    // Arguments left without a placeholder are appended in brackets: ("x %s", 1, 2) gives "x 1
    // [2]".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex++])
        while (argIndex < values.size) {
            builder.append(", ")
            builder.append(values[argIndex++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * Fills a if it is large enough, else a new array of a's component type sized to the collection.
 * When a has room to spare, the slot after the last element is set to null: three elements in a
 * 5-slot array leave index 3 null.
 */
fun toTypedArrayInto(
    collection: Collection<*>,
    a: Array<Any?>
): Array<Any?> {
    val desiredSize = collection.size
    if (desiredSize == 0) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a
    }

    // The reported size may not match the iterator, so an iterator with no elements is treated as
    // empty too.
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (desiredSize <= a.size) a else ReflectArray.newInstance(a.javaClass.componentType, desiredSize) as Array<Any?>
    var index = 0
    while (true) {
        val nextIndex = index + 1
        result[index] = iterator.next()
        if (nextIndex >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The collection yielded more than its size reported: grow by about half.
            var newSize = (nextIndex * 3 + 1) ushr 1
            // Guards int overflow. When nextIndex * 3 + 1 wraps, newSize is no larger than
            // nextIndex, and the array is capped at 2147483645 slots. If the array is already that
            // large, it cannot grow.
            if (newSize <= nextIndex) {
                if (nextIndex >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            // A full 4-slot array grows to (13 ushr 1) = 6 slots. Unused slots are trimmed by
            // copyOf once the iterator runs out.
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === a) {
                a[nextIndex] = null
                return a
            }
            // A freshly allocated array is trimmed to the count actually seen rather than
            // null-terminated.
            return result.copyOf(nextIndex)
        }
        index = nextIndex
    }
}

// Bits of defaultsMask select defaults: 2 a zero velocity, 4 and 8 unspecified frame and finish times.
fun createSpec(
    initialVelocity: Float,
    defaultsMask: Int,
): AnimationState<Float, AnimationVector1D> {
    // The start value is always 0f. When a bit is clear, the given velocity or a time of 0 is
    // used.
    val velocity = if ((defaultsMask and 2) != 0) 0f else initialVelocity
    val lastFrameTimeNanos = if ((defaultsMask and 4) != 0) Long.MIN_VALUE else 0L
    val finishedTimeNanos = if ((defaultsMask and 8) != 0) Long.MIN_VALUE else 0L
    return AnimationState(
        Float.VectorConverter,
        0f,
        AnimationVector1D(velocity),
        lastFrameTimeNanos,
        finishedTimeNanos,
        false
    )
}

/**
 * Copies every field except the value, wrapping the current velocity in a fresh AnimationVector1D
 * so the copy does not share the receiver's vector.
 */
fun AnimationState<Float, AnimationVector1D>.withValue(value: Float): AnimationState<Float, AnimationVector1D> {
    return AnimationState(
        typeConverter,
        value,
        AnimationVector1D(velocityVector.value),
        lastFrameTimeNanos,
        finishedTimeNanos,
        isRunning
    )
}

/**
 * Same walk as toTypedArrayInto without a caller array. An empty collection, or an iterator that
 * yields nothing, returns the shared EMPTY_OBJECT_ARRAY.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val collectionSize = size
    var result = EMPTY_OBJECT_ARRAY
    if (collectionSize != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            result = arrayOfNulls<Any>(collectionSize)
            var index = 0
            while (true) {
                val nextIndex = index + 1
                result[index] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more than its size reported: grow by about half.
                    var newSize = (nextIndex * 3 + 1) ushr 1
                    if (newSize <= nextIndex) {
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(nextIndex)
                }
                index = nextIndex
            }
        }
    }
    return result
}
