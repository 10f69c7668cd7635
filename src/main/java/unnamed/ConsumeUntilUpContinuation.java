/*
 * Holds the suspended state of FlowCollectorsKt.consumeUntilUp (the resumed result, a label and a
 * gesture scope) so that the call can continue where it stopped.
 */
package unnamed;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt", f = "TapGestureDetector.kt", l = 195, m = "consumeUntilUp")
public final class ConsumeUntilUpContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GestureScope scope;

    public ConsumeUntilUpContinuation() {
        super(null);
        // The no-argument constructor always throws, so every instance must be built with a parent
        // Continuation.
        throw null;
    }

    public ConsumeUntilUpContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set to mark this object as resuming before it goes back into
        // consumeUntilUp.
        this.label |= Integer.MIN_VALUE;
        return FlowCollectorsKt.consumeUntilUp(null, this);
    }
}
