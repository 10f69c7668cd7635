/*
 * Forwards each pointer event to a settable listener and does nothing on detach.
 */
package unnamed;

public final class PointerEventHandler extends androidx.compose.ui.vdok.klgyny implements NodeHandler {
    public UnaryCallback<? super NodeScope, UnitValue> listener;

    @Override
    public final void onPointerEvent(NodeScope scope) {
        // The listener must be assigned before the first event, or this call fails with a
        // NullPointerException.
        this.listener.invoke(scope);
    }

    @Override
    public final void onDetach() {
    }

    // Not meant to be used; always throws.
    public PointerEventHandler() {
        super();
        throw null;
    }

    /**
     * The int argument is ignored.
     */
    public PointerEventHandler(int marker) {
    }
}
