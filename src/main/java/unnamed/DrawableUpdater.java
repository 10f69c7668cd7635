/*
 * Its stateless Factory creates a disposable that, on dispose, notifies the host according to the
 * held state. A drawable state triggers onLoad, an empty state is cleared first and then triggers
 * onClear, and any other state does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableUpdater implements Disposable {
    public final UpdaterHost updater;
    public final State value;

    public static final class Factory implements Disposable.Factory {
        /**
         * All Factory instances are equal and share one class-based hash, so any instance can
         * stand in for another as a key.
         */
        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Factory;
        }

        @Override
        public final int hashCode() {
            return Factory.class.hashCode();
        }

        @Override
        public final Disposable generate(UpdaterHost updaterHost, State value) {
            return new DrawableUpdater(updaterHost, value);
        }
    }

    public DrawableUpdater(UpdaterHost updaterHost, State value) {
        this.updater = updaterHost;
        this.value = value;
    }

    @Override
    public final void dispose() {
        State value = this.value;
        if (value instanceof DrawableState) {
            Drawable drawable = ((DrawableState) value).drawable;
            this.updater.onLoad();
        } else if (value instanceof EmptyState) {
            value.clear();
            this.updater.onClear();
        }
    }
}
