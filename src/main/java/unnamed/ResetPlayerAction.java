package unnamed;

public final class ResetPlayerAction extends i21 implements jm0 {
    public final PlaybackController controller;

    public ResetPlayerAction(PlaybackController controller) {
        super(0);
        this.controller = controller;
    }

    /**
     * Resets the controller on every call; nothing guards against repeated calls.
     */
    @Override
    public final Object invoke() {
        controller.reset();
        return xe3.ulov;
    }
}
