/*
 * One class serves three unrelated interfaces: a sign-preserving curve on doubles, a
 * Context-to-string lookup through FirebaseCommonRegistrar, and restoring media3 objects from a
 * Bundle, with type choosing which object.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MultiCreator implements Transform, Bundleable.Creator, LibraryVersionComponent.VersionExtractor {
    public final int type;

    public MultiCreator(int type) {
        this.type = type;
    }

    // Piecewise power curve applied to the magnitude, sign kept.
    @Override
    public final double transform(double d) {
        double magnitude;
        if (d < 0.0d) {
            magnitude = -d;
        } else {
            magnitude = d;
        }
        double divisor;
        // Magnitudes below this threshold are only divided by the small constant; for example,
        // 0.001 gives about 0.01292.
        if (magnitude >= 0.0031308049535603718d) {
            // For example, 0.5 to the power 0.41667 is about 0.74915; minus 0.05213 gives 0.69702,
            // and divided by 0.94787 gives about 0.73536. An input of -0.5 gives -0.73536.
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(magnitude / divisor, d);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        return FirebaseCommonRegistrar.ulov((Context) context);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 1 restores a MediaItem.AdsConfiguration, and every other value restores a
        // TrackGroupArray.
        switch (this.type) {
            case 1:
                return MediaItem.AdsConfiguration.fromBundle(bundle);
            default:
                return TrackGroupArray.fromBundle(bundle);
        }
    }
}
