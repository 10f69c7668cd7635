/*
 * Keeps one canFocus flag in a static field shared by every caller: vdb stores it, and ulov
 * returns it but throws IllegalStateException until vdb has run once. klgyny and vdok ignore the
 * requester passed to them.
 */
package unnamed;

/**
 * Records the canFocus value written to it; reading before any write fails.
 */
public final class CanFocusHolder implements qg0 {
    /**
     * Static, so a write through any reference is seen by all readers; null means it has never
     * been written.
     */
    public static Boolean canFocus;
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();

    @Override
    public final void klgyny(yg0 focusRequester) {}

    @Override
    public final boolean ulov() {
        Boolean canFocus = CanFocusHolder.canFocus;
        if (canFocus == null) {
            throw new IllegalStateException("canFocus is read before it is written");
        }
        return canFocus;
    }

    @Override
    public final void vdb(boolean canFocus) {
        CanFocusHolder.canFocus = canFocus;
    }

    @Override
    public final void vdok(yg0 focusRequester) {}
}
