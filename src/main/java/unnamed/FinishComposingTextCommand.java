/*
 * An edit command that ends text composition by clearing the buffer's composition range. Every
 * instance is equal to every other instance.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the class alone, so all instances share it, matching equals.
        return KClassFactory.classFor(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        // Setting both ends to -1 marks that there is no composition region; the text itself is
        // untouched.
        editingBuffer.compositionStart = -1;
        editingBuffer.compositionEnd = -1;
    }
}
