package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public final class ResourceWrapperContext extends ContextWrapper {
    public static final Object LOCK = new Object();

    protected ResourceWrapperContext() {
        super(null);
    }

    /**
     * Reads the resources again for a context that is neither this wrapper nor backed by
     * wrapped resources.
     */
    public static void check(Context context) {
        // Contexts that are this wrapper skip the check entirely, and so do contexts whose
        // resources are already an oa3.
        boolean themed = context instanceof ResourceWrapperContext;
        if (!themed) {
            Resources resources = context.getResources();
            if (!(resources instanceof oa3)) {
                resources = context.getResources();
                int flag = cj3.ulov;
            }
        }
    }
}
