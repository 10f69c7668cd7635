/*
 * A stateless singleton lambda with a PopUpToBuilder receiver: it sets the builder's inclusive
 * flag to true and returns Unit.
 */
package unnamed;

import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopUpToBlock extends Lambda implements Function1 {
    public static final PopUpToBlock INSTANCE = new PopUpToBlock(1);

    public PopUpToBlock(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }
}
