/*
 * Holds a deprecated static onCues that takes a TextOutput and a cue list and does nothing.
 */
package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public final class TextOutputHelper {
    @Deprecated
    public static void onCues(TextOutput output, List cues) {}
}
