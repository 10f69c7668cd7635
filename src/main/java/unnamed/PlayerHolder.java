/*
 * Injected as a @Singleton, so consumers in the same component share one PlayerController through
 * player. The constructor rejects a null player via Intrinsics.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
@StabilityInferred(parameters = 0)
public final class PlayerHolder {
    public final PlayerController player;

    @Inject
    public PlayerHolder(PlayerController player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }
}
