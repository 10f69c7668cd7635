/*
 * Holds one animated style value: the source state, a float progress starting at zero, a
 * replaceable motion spec, a listener list and a fixed enabled flag.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

public final class AnimatedValueHolder {
    public final State<StyleValue> state;
    public final Animatable<Float, FloatVector> progress;
    public MotionSpec animationSpec;
    public final ArrayList listeners;
    public final boolean enabled;

    public AnimatedValueHolder(boolean enabled, State<StyleValue> state) {
        this.enabled = enabled;
        this.state = state;
        // Progress starts at 0.0 on every new holder.
        this.progress = AnimatedValues.ofFloat(0.0F);
        this.listeners = new ArrayList();
    }
}
