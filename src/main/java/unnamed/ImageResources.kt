/*
 * Loads a bitmap drawable resource inside composition and wraps its bitmap with eyupy, caching the
 * result per resolved file path.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun nt0.ulov.imageResource(id: Int): nt0 {
    val context = uyocvlp.vdb_3.current
    val value = remember { TypedValue() }
    context.resources.getValue(id, value, true)
    val file = value.string!!.toString()

    // Keyed on the path, so decoding reruns only when it changes; a drawable that is not a
    // BitmapDrawable fails the cast.
    return remember(file) {
        val drawable = context.resources.getDrawable(id, null)
        eyupy((drawable as BitmapDrawable).bitmap)
    }
}
