/*
 * A stateless adapter that implements several single-method callback interfaces from media, task
 * and Compose code. Each method forwards to one static helper, so one object can be passed
 * wherever any of these callbacks is expected. It also carries two static utilities: one appends
 * to a StringBuilder, and one closes a fixed run of composer groups.
 */
package unnamed;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class TaskContinuationAdapter implements Bundleable.Creator, DebugViewProvider, DrmSessionManager.DrmSessionReference, Continuation, SuccessContinuation {
    /**
     * Appends the float and then the character, and returns the whole builder's text, not only the
     * part just appended.
     */
    public static String appendFloatAndChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Closes six replaceable groups and two nodes in exactly this order, which must match the
     * groups the caller opened, innermost first. It returns whether composition tracing is active.
     */
    public static boolean endComposerGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return AudioAttributes.fromBundle(bundle);
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return SurfaceFactory.create(width, height);
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        MediaReleaser.releaseAll();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return FirebaseRemoteConfig.obltqeai((ConfigContainer) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return Transaction.ulov(task);
    }
}
