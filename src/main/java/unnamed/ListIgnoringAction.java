package unnamed;

import java.util.List;

public final class ListIgnoringAction extends i21 implements lm0 {
    public static final ListIgnoringAction INSTANCE = new ListIgnoringAction(1);

    public ListIgnoringAction(int arity) {
        super(arity);
    }

    /**
     * Takes a list and discards it; always returns xe3.ulov.
     */
    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        return xe3.ulov;
    }
}
