/*
 * Wraps three optional handlers in one single-argument function that checks the concrete subtype
 * of each v.vdb event and calls at most one handler.
 */
package unnamed;

// Passes each event to the handler for its type; a null handler skips the event.
public final class EventRouter extends i21 implements lm0 {
    public final lm0<v.vdb.klgyny, xe3> firstHandler;

    public final lm0<v.vdb.vdok, xe3> secondHandler;

    public final lm0<v.vdb.vdb, xe3> thirdHandler;

    /**
     * Accepts handlers typed for any supertype of each event type and stores them under the
     * narrower type, since each one is only invoked with that exact subtype.
     */
    public EventRouter(lm0<? super v.vdb.klgyny, xe3> firstHandler, lm0<? super v.vdb.vdok, xe3> secondHandler, lm0<? super v.vdb.vdb, xe3> thirdHandler) {
        super(1);
        this.firstHandler = (lm0<v.vdb.klgyny, xe3>) firstHandler;
        this.secondHandler = (lm0<v.vdb.vdok, xe3>) secondHandler;
        this.thirdHandler = (lm0<v.vdb.vdb, xe3>) thirdHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        v.vdb event = (v.vdb) obj;
        if (event instanceof v.vdb.klgyny) {
            lm0 handler = this.firstHandler;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (event instanceof v.vdb.vdok) {
            lm0 handler2 = this.secondHandler;
            if (handler2 != null) {
                handler2.invoke(event);
            }
        } else if (event instanceof v.vdb.vdb) {
            lm0 handler3 = this.thirdHandler;
            if (handler3 != null) {
                handler3.invoke(event);
            }
        } else {
            // A v.vdb.ulov event, or any other subtype, calls no handler.
            boolean ignored = event instanceof v.vdb.ulov;
        }
        return xe3.ulov;
    }
}
