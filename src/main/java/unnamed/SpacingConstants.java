package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SpacingConstants
{
    public static final float spacing;
    
    static {
        spacing = 4.0f;
    }
}
