/*
 * Copies a chosen series into three Compose state holders when invoked: the series name, its
 * rating, and a selection triple built from the series. Writing MutableState values makes any
 * composable that reads them recompose.
 */
package unnamed;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

public final class SeriesInfoUpdater extends Lambda implements Function0 {
    public final Series $series;
    public final MutableState<String> $selectedSeriesName$delegate;
    public final MutableState<String> $selectedSeasonDisplay$delegate;
    public final MutableState<Triple<String, Integer, String>> $selectedItem$delegate;

    public SeriesInfoUpdater(Series series, MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<Triple<String, Integer, String>> mutableState3) {
        super(0);
        this.$series = series;
        this.$selectedSeriesName$delegate = mutableState;
        this.$selectedSeasonDisplay$delegate = mutableState2;
        this.$selectedItem$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        Series series = this.$series;
        this.$selectedSeriesName$delegate.setValue(series.getName());
        this.$selectedSeasonDisplay$delegate.setValue(series.getRating());
        // The first element is always the literal "series"; the second is the series id and the
        // third its cover.
        Triple<String, Integer, String> selection = new Triple<>("series", series.getId(), series.getCover());
        this.$selectedItem$delegate.setValue(selection);
        // Returns Unit, since a Function0 must return a value and this callback works only through
        // its side effects.
        return Unit.INSTANCE;
    }
}
