/*
 * Holder for a fixed PlayerConfig plus a mutable MediaState and an int version.
 */
package unnamed;

public final class PlayerState {
    public MediaState state;
    public int version;
    public final PlayerConfig config;

    public PlayerState(PlayerConfig config) {
        this.config = config;
    }
}
