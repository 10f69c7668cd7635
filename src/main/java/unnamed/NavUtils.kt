/*
 * Collects unrelated helpers: navigation arguments typed from their default value, shrinking two
 * floats packed in a Long, shadow and border modifiers, escaping of n7 values, and Room
 * dispatchers cached per database. navArgument calls inferNavType only when the builder sets no
 * type, and inferNavType passes anything it cannot match to inferObjectNavType, which throws for
 * unsupported objects.
 */
package unnamed

import android.os.Parcelable
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.navigation.klgyny
import androidx.navigation.vdb
import androidx.room.RoomDatabase
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Creates a named navigation argument for [name]. If the given [builder]
 * does not explicitly set a type, it is inferred from the supplied default value.
 * If the type cannot be inferred, an [IllegalArgumentException] is thrown.
 */
fun navArgument(name: String, builder: klgyny.() -> Unit): hs1 {
    val argumentBuilder = klgyny().apply(builder)
    val argument = argumentBuilder.ulov

    val type = argument.ulov
    val defaultValue = argument.vdb
    val isNullable = argument.klgyny

    // An explicit type always wins; otherwise the default decides, so a default of 5 yields
    // rt1.ulov and a null default yields rt1.jvegm.
    val finalType = type ?: inferNavType(defaultValue)
    val navArgument = vdb(finalType, defaultValue, isNullable)
    return hs1(name, navArgument)
}

/**
 * Infers the argument type from the runtime type of the [value].
 */
private fun inferNavType(value: Any?): rt1<*> {
    // Primitives and their arrays are matched first; an Array with String elements maps to
    // rt1.hrjrbb, and any other array or object goes to inferObjectNavType.
    return when (value) {
        is Int -> rt1.ulov
        is IntArray -> rt1.vdb
        is Long -> rt1.klgyny
        is LongArray -> rt1.vdok
        is Float -> rt1.obltqeai
        is FloatArray -> rt1.lls
        is Boolean -> rt1.dwc
        is BooleanArray -> rt1.ptrflnk
        null, is String -> rt1.jvegm
        is Array<*> -> if (value.isArrayOf<String>()) rt1.hrjrbb else inferObjectNavType(value)
        else -> inferObjectNavType(value)
    }
}

/**
 * Should only be called as a fallback within the [inferNavType] function.
 */
@Suppress("UNCHECKED_CAST")
private fun inferObjectNavType(value: Any): rt1<*> {
    // Object arrays are classified by component type, Parcelable before Serializable, so an array
    // of a class implementing both gets the Parcelable type.
    if (value.javaClass.isArray &&
        Parcelable::class.java.isAssignableFrom(value.javaClass.getComponentType())) {
        return rt1.ivio(value.javaClass.componentType as Class<Parcelable>)
    }
    if (value.javaClass.isArray &&
        Serializable::class.java.isAssignableFrom(value.javaClass.getComponentType())) {
        return rt1.rehhnxfb(value.javaClass.componentType as Class<Serializable>)
    }
    // Enum is tested before Serializable because every Kotlin enum is Serializable and would
    // otherwise never reach its own branch; a Parcelable that is also Serializable takes the
    // Parcelable branch.
    return when (value) {
        is Parcelable -> rt1.ewvkmd(value.javaClass)
        is Enum<*> -> rt1.zoeukd(value.javaClass)
        is Serializable -> rt1.rd(value.javaClass)
        else -> throw IllegalArgumentException(
            "Object of type ${value.javaClass.name} is not supported " +
            "for navigation arguments."
        )
    }
}


/**
 * Subtracts amount from each packed float and clamps at zero, so (10f, 4f) shrunk by 6f becomes
 * (4f, 0f); a negative amount grows both.
 */
fun shrinkSize(size: Long, amount: Float): Long {
    val w = max(0f, unpackFloat1(size) - amount)
    val h = max(0f, unpackFloat2(size) - amount)
    return packFloats(w, h)
}

// Draws a shadow through a graphics layer when there is elevation or clipping.
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier = if (elevation > 0.dp || clip) {
    // Reached only with positive elevation or clip set; otherwise the modifier comes back
    // unchanged, with no graphics layer.
    inspectable(NoInspectorInfo) {
        graphicsLayer {
            shadowElevation = elevation.toPx()
            this.shape = shape
            this.clip = clip
            ambientShadowColor = ambientColor
            spotShadowColor = spotColor
        }
    }
} else {
    this
}

@Stable
fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier {
    // The border is appended after whatever this chain already holds, with the color wrapped as a
    // solid brush.
    return this then BorderModifierNodeElement(
        width = width,
        brush = SolidColor(color),
        shape = shape
    )
}

internal fun n7.escapeString(): String {
    val sb = StringBuilder(size())
    for (i in 0 until size()) {
        val b = ulov(i).toInt()
        when (b) {
            34 -> sb.append("\\\"") // double quotation mark
            39 -> sb.append("\\\'") // single quotation mark
            92 -> sb.append("\\\\") // backslash
            7 -> sb.append("\\a") // audible bell
            8 -> sb.append("\\b") // backspace
            9 -> sb.append("\\t") // horizontal tab
            10 -> sb.append("\\n") // newline
            11 -> sb.append("\\v") // vertical tab
            12 -> sb.append("\\f") // form feed
            13 -> sb.append("\\r") // carriage return
            in 32..126 -> sb.append(b.toChar())
            else -> {
                // Any other value becomes a backslash plus three octal digits of its low eight
                // bits, high digit first; 200 gives \310 because 200 = 3·64 + 1·8 + 0.
                sb.append('\\')
                sb.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                sb.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                sb.append(((b and 0x7) + '0'.code).toChar())
            }
        }
    }
    return sb.toString()
}

/**
 * getOrPut stores the dispatcher in backingFieldMap, so later reads return the same instance
 * instead of wrapping the executor again; queryDispatcher follows the same pattern.
 */
inline val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("TransactionDispatcher") {
        internalTransactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

/** The dispatcher for Query operations */
inline val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("QueryDispatcher") {
        internalQueryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher




// Reads one half of the packed size: the low 32 bits for vertical, the high 32 bits otherwise.
@Suppress("NOTHING_TO_INLINE")
internal inline fun b51.size(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) (wwb and 0xffffffffL).toInt() else (wwb shr 32).toInt()


fun zeroInstance() = rza(0)


/**
 * Needs at least four entries and returns the smaller of bounds[2] - bounds[0] and bounds[3] -
 * bounds[1]; [0, 0, 10, 4] gives 4.
 */
fun getMinDimension(bounds: IntArray): Int {
    val width = bounds[2] - bounds[0]
    val height = bounds[3] - bounds[1]
    return min(width, height)
}
