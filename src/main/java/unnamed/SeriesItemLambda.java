/*
 * Renders one series card per index of a lazy row. invoke unboxes its arguments into content,
 * which builds a modifier from width and height, looks up the series' progress by id and hands
 * both, with two callbacks, to DashboardScreenKt.seriesCard. The three MutableState fields are
 * passed by reference to SeriesInfoUpdater together with the series.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesItemLambda extends LambdaBase implements ComposeFunction4 {
    public final List items;
    public final float width;
    public final float height;
    public final Map progressMap;
    public final Function1 navigator;
    public final MutableState selected;
    public final MutableState pressed;
    public final MutableState hovered;

    public SeriesItemLambda(List items, float width, float height, Map progressMap, Function1 navigator, MutableState selected, MutableState pressed, MutableState hovered) {
        super(4);
        this.items = items;
        this.width = width;
        this.height = height;
        this.progressMap = progressMap;
        this.navigator = navigator;
        this.selected = selected;
        this.pressed = pressed;
        this.hovered = hovered;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        this.content((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope $this$LazyRow, int index, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Same three-bit change tracking as the other item lambdas: 14 masks the row scope and 112
        // the index.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed($this$LazyRow) ? 4 : 2);
        }

        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }

        if (($dirty & 731) != 146 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }

            Object entry = this.items.get(index);
            // Throws ClassCastException if the entry is not a Series, and
            // IndexOutOfBoundsException if index is past the end of the list.
            Series series = (Series) entry;
            androidx.compose.ui.vdok modifier = androidx.compose.foundation.layout.lls.dwc(
                androidx.compose.foundation.layout.lls.ivio(androidx.compose.ui.vdok.ulov.vdb, this.width),
                this.height
            );
            // Example: with progressMap {5=0.4}, a series with id 5 gets 0.4, while id 7 finds no
            // entry and falls back to 0.
            Integer id = series.getId();
            Float progress = (Float) this.progressMap.get(id);
            if (progress == null) {
                progress = 0.0F;
            }

            // A fresh SeriesIdCallback and SeriesInfoUpdater are built on each run, each capturing
            // this item's series.
            DashboardScreenKt.seriesCard(
                series,
                modifier,
                progress,
                new SeriesIdCallback(this.navigator, series),
                new SeriesInfoUpdater(series, this.selected, this.pressed, this.hovered),
                null,
                $composer,
                196616, 0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
