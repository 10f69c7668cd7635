/*
 * Adapts a Tasks continuation to ConfigFetchHandler. It captures a fetch handler, a long interval
 * and a parameter map at construction. When the task completes, it passes them with that task to
 * ConfigFetchHandler.klgyny and returns the result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class FetchHandlerContinuation implements Continuation {
    public final ConfigFetchHandler fetchHandler;
    public final long interval;
    public final Map params;

    public FetchHandlerContinuation(ConfigFetchHandler fetchHandler, long interval, HashMap params) {
        this.fetchHandler = fetchHandler;
        this.interval = interval;
        this.params = params;
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.klgyny(this.fetchHandler, this.interval, this.params, task);
    }
}
