/*
 * Singleton helper that frees a RenderNode's display list by calling destroyDisplayListData on it.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeReleaser {
    public static final RenderNodeReleaser INSTANCE = new RenderNodeReleaser();

    public final void release(RenderNode renderNode) {
        renderNode.destroyDisplayListData();
    }
}
