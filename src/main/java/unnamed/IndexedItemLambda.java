/*
 * Renders one entry of an indexed lazy list of VOD streams. invoke unboxes its untyped arguments
 * and forwards them to content, which casts items[index] to VodStream and passes it to
 * VodScreenKt.VodContent with a selected flag and two callback objects. The many MutableState and
 * MutableIntState fields are references shared with whoever built this lambda, so writes made
 * through them are seen by every other holder. content follows the composer's skip protocol and
 * runs its body only when the scope or index changed, or when skipping is off.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.feature.vod.impl.VodItemClickAction;
import com.zallafen.iptv.feature.vod.impl.VodReloadAction;
import com.zallafen.iptv.feature.vod.impl.VodScreenKt;
import com.zallafen.iptv.feature.vod.impl.VodUiState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class IndexedItemLambda extends LambdaBase implements ComposeFunction4 {
    public final List items;
    public final MutableIntState selectedIndex;
    public final List rowItems;
    public final Function0 clickHandler;
    public final Function1 navigator;
    public final MutableState selection;
    public final MutableState pressed;
    public final MutableState expanded;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState refreshing;
    public final CoroutineScope scope;
    public final FocusGrid screenState;
    public final MutableIntState columnCount;
    public final FocusRequester onPlay;
    public final FocusRequester onFocus;
    public final VodUiState cardStyle;
    public final MutableState visible;

    public IndexedItemLambda(List items, MutableIntState selectedIndex, List rowItems, Function0 clickHandler, Function1 navigator, MutableState selection, MutableState pressed, MutableState expanded, MutableState loading, MutableState error, MutableState refreshing, CoroutineScope scope, FocusGrid screenState, MutableIntState columnCount, FocusRequester onPlay, FocusRequester onFocus, VodUiState cardStyle, MutableState visible) {
        // Passes 4, the number of arguments invoke accepts.
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.rowItems = rowItems;
        this.clickHandler = clickHandler;
        this.navigator = navigator;
        this.selection = selection;
        this.pressed = pressed;
        this.expanded = expanded;
        this.loading = loading;
        this.error = error;
        this.refreshing = refreshing;
        this.scope = scope;
        this.screenState = screenState;
        this.columnCount = columnCount;
        this.onPlay = onPlay;
        this.onFocus = onFocus;
        this.cardStyle = cardStyle;
        this.visible = visible;
    }

    /**
     * Index and change flags arrive boxed; a non-Number or non-Composer argument fails here with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        this.content((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        // Each tracked parameter owns a three-bit slot in the flags: mask 14 for the item scope
        // and 112 for the index. A zero slot means the caller gave no stability info, so the
        // composer is asked, and 4 records a change while 2 records none.
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed($this$itemsIndexed) ? 4 : 2);
        }

        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }

        // The body runs unless the masked flags equal 146, the all-unchanged pattern, while the
        // composer allows skipping; in that case skipToGroupEnd keeps the previous output.
        if (($dirty & 731) != 146 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }

            // Throws IndexOutOfBoundsException if index is outside items, and ClassCastException
            // if the entry is not a VodStream.
            Object entry = this.items.get(index);
            VodStream stream = (VodStream) entry;
            // The selected flag compares index with the current selectedIndex value, so reading it
            // here makes this item recompose whenever the selection moves; a new VodReloadAction
            // and VodItemClickAction are built on every run of the body.
            VodScreenKt.VodContent(
                stream,
                index == this.selectedIndex.getIntValue(),
                new VodReloadAction(index, this.selectedIndex, this.rowItems, this.clickHandler, this.navigator, this.selection, this.pressed, this.expanded, this.loading, this.error, this.refreshing, this.scope, this.screenState, this.columnCount, this.onPlay, this.onFocus),
                new VodItemClickAction(stream, this.cardStyle, this.visible),
                $composer,
                ($dirty & 14 | $dirty & 112) >> 6 & 14
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
