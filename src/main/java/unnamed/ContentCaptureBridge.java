/*
 * Ties a content-capture session to its host view and offers static pass-through wrappers for the
 * session and ViewStructure calls, which keeps the platform calls in small separate classes. Its
 * one instance method builds an AutofillId for a virtual child of the view on Android 10 (API 29)
 * and newer, and returns null on older releases.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.core.view.autofill.AutofillIdCompat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;
import java.util.Objects;

public final class ContentCaptureBridge {
    /**
     * Typed as Object and cast only after the API check in createAutofillId, because
     * ContentCaptureSession exists only from API 29.
     */
    public final Object session;
    public final View view;

    public static final class ViewStructureApi {
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }

    public static final class ContentCaptureSessionApi {
        public static ViewStructure createViewStructure(ContentCaptureSession session, View root) {
            return session.newViewStructure(root);
        }

        public static ViewStructure createVirtualViewStructure(ContentCaptureSession session, AutofillId parentAutofillId, long nodeId) {
            return session.newVirtualViewStructure(parentAutofillId, nodeId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId hostId, long[] virtualIds) {
            session.notifyViewsDisappeared(hostId, virtualIds);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        public static AutofillId createAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }
    }

    public static final class ViewsAppearedApi {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> viewStructures) {
            session.notifyViewsAppeared(viewStructures);
        }
    }

    public ContentCaptureBridge(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final AutofillId createAutofillId(long id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            AutofillIdCompat viewAutofillId = ViewCompat.getAutofillId(this.view);
            // Throws NullPointerException if the view has no autofill id, instead of passing null
            // on to the session.
            Objects.requireNonNull(viewAutofillId);
            // The result combines the view's own autofill id with the caller's virtual id, so each
            // virtual node under this view gets its own id.
            return ContentCaptureSessionApi.createAutofillId(session, viewAutofillId.toAutofillId(), id);
        }
        return null;
    }
}
