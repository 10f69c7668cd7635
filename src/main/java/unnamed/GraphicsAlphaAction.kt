/*
 * Graphics layer block that copies the current value of the alpha state into the layer each time
 * the block runs.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsAlphaAction(val alpha: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = alpha.value
    }
}
