/*
 * A stateless singleton lambda with a PopUpToBuilder receiver: it sets the builder's vdb flag to
 * true and returns Unit.
 */
package unnamed;

public final class PopUpToBlock extends Lambda implements Function1 {
    public static final PopUpToBlock INSTANCE = new PopUpToBlock(1);

    public PopUpToBlock(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.vdb = true;
        return Unit.INSTANCE;
    }
}
