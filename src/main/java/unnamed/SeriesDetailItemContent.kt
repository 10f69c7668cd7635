/*
 * Draws one item of each of two horizontal lazy rows: PhotoItemLambda draws a still chosen by
 * index, and ListItemContent draws a trailer card chosen by index. Each class stores a composable
 * lambda and calls it as a ComposableLambda inside invoke, passing on the composer and changed
 * flags from the item slot. The stills share FocusTile, where one interaction source feeds both
 * the scale animation and the focused flag that decides the border colour.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.SeriesInfo
import com.zallafen.iptv.feature.series.impl.SeriesDetailHeader
import com.zallafen.iptv.feature.series.impl.ShareSeriesAction

// Item contents of the series detail page's stills and trailer rows (MediaStillsSection.java,
// SeriesDetailItems.java): the stills' and trailers' twins of LabelItemLambda.java. Each is the item
// lambda that LazyListScope.items takes (scope, index, composer, changed flags).

/** A photo tile that grows a little and gets a white border while focused. */
@Composable
private fun FocusTile(
    onClick: () -> Unit,
    width: Int,
    content: @Composable (focused: Boolean) -> Unit,
) {
    // The same source is handed to clickable and to focusable, so the focus state read below
    // belongs to the node that takes the clicks.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // The tile animates between 1.0 and 1.08, so a 160 dp tile draws about 172.8 dp wide while
    // focused. Scale changes only drawing, not layout, so neighbouring tiles do not move.
    val scale by animateFloatAsState(if (focused) 1.08f else 1f, label = "cast")
    // indication = null turns off the default press feedback, so focus shows only through the
    // scale and through what content draws with the focused flag.
    Column(
        modifier = Modifier
            .width(width.dp)
            .scale(scale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content(focused) }
}

/** One still; a click hands its URL to [onPhotoClick]. */
class PhotoItemLambda(@JvmField val photos: List<String>, @JvmField val onPhotoClick: (String) -> Unit) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The lambda is created once per instance and calls Content with the item scope and the index.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { Content(this, it) }

    /**
     * Runs once for each item the lazy row composes; the scope and index reach Content unchanged.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // The URL is read before the click lambda, so the handler captures this item's string
        // rather than the index.
        val url = photos[index]
        // The width of 160 matches the image width, so the column is exactly as wide as the still.
        FocusTile({ onPhotoClick(url) }, 160) { focused ->
            val shape = RoundedCornerShape(8.dp)
            // Crop fills the 160×90 box and cuts off the overflow. The border is always drawn and
            // is transparent unless the tile is focused.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp, 90.dp)
                    .clip(shape)
                    .border(2.dp, if (focused) Color.White else Color.Transparent, shape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** One trailer card ("<series name> <label>"); a click looks the trailer up (ShareSeriesAction). */
class ListItemContent(@JvmField val labels: List<String>, @JvmField val context: Context, @JvmField val info: SeriesInfo) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { Content(this, it) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val label = labels[index]
        // The card has the same 160×90 size as the stills, so both rows line up. A click builds a
        // ShareSeriesAction for this label and runs it at once.
        Card(
            onClick = { ShareSeriesAction(context, info, label).invoke() },
            modifier = Modifier.size(160.dp, 90.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            // The header text joins the series name and the label with a space, so a name "Show"
            // and a label "Trailer 2" give "Show Trailer 2".
            SeriesDetailHeader(info, "${info.details.name} $label").invoke(this, currentComposer, 0)
        }
    }
}
