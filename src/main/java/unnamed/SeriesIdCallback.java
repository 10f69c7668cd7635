/*
 * Zero-argument callback that, when invoked, passes the captured series' id to the stored integer
 * callback and returns Unit.
 */
package unnamed;

import com.zallafen.iptv.core.model.Series;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesIdCallback extends Lambda implements Function0 {
    public final Function1<Integer, Unit> $this_onGridFocus;
    public final Series $type;

    public SeriesIdCallback(Function1<? super Integer, Unit> $receiver, Series $type) {
        super(0);
        this.$this_onGridFocus = (Function1<Integer, Unit>) $receiver;
        this.$type = $type;
    }

    @Override
    public final Object invoke() {
        // The id is read at invocation time, not at construction.
        Integer id = this.$type.getId();
        this.$this_onGridFocus.invoke(id);
        return Unit.INSTANCE;
    }
}
