/*
 * A ComposableContent that also exposes a PagerController and a PagerStateHolder, can be reset,
 * and composes its content for an index and key.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

public interface StatefulContent extends ComposableContent {
    PagerController getController();

    PagerStateHolder getState();

    void reset();

    @Override
    @Composable
    void content(int index, Object key, Composer composer, int changed);
}
