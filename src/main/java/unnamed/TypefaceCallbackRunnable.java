/*
 * Holds a typeface until run is called, then hands it to the callback reached through the holder.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackRunnable implements Runnable {
    public final ij0 callbackHolder;
    public final Typeface typeface;

    public TypefaceCallbackRunnable(ij0 callbackHolder, Typeface typeface) {
        this.callbackHolder = callbackHolder;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // Casts the holder to od3.ulov, so any other ij0 throws here. A null callback makes run do
        // nothing.
        og2.obltqeai callback = ((od3.ulov) this.callbackHolder).ulov;
        if (callback != null) {
            callback.klgyny(this.typeface);
        }
    }
}
