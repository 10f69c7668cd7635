/*
 * Builds a coroutine scope on the main dispatcher. Its uncaught exceptions go to one shared
 * handler that does nothing. Its SupervisorJob keeps one child's failure from cancelling the scope
 * or the other children.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

@StabilityInferred(parameters = 0)
public final class ExceptionHandledScope {
    public static final ScopeExceptionHandler exceptionHandler;
    public final h0 options;
    public final CoroutineScope scope;

    // Ignores uncaught exceptions of coroutines started in the scope.
    private static final class ScopeExceptionHandler extends ewvkmd implements CoroutineExceptionHandler {
        @Override
        public void handleException(rm context, Throwable exception) {
        }

        public ScopeExceptionHandler(rm.klgyny key) {
            super(key);
        }
    }

    public ExceptionHandledScope(h0 options) {
        t60 d = t60.dwc;
        this.options = options;
        MainCoroutineDispatcher mainDispatcher = f00.ulov;
        // Context elements combine with plus, and a later element replaces an earlier one under
        // the same key; t60.dwc is added last.
        rm context = exceptionHandler.plus(mainDispatcher).plus(d);
        d.get(Job.Key);
        this.scope = CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob((Job) null)));
    }

    static {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        // Registered under CoroutineExceptionHandler.Key so coroutines find it in the context;
        // created once during class initialization and shared by every instance.
        exceptionHandler = new ScopeExceptionHandler(key);
    }


}
