package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine body that writes one key/value pair into the stored override string and leaves every
 * other entry as it was.
 */
@DebugMetadata(c = "com.zallafen.iptv.core.datastore.UserPreferences$setLoadingModeOverride$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class LoadingModeOverrideAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserPreferences store;

    public final String key;

    public final String value;
    public Object scope;

    public LoadingModeOverrideAction(UserPreferences store, String key, String value, Continuation<? super LoadingModeOverrideAction> continuation) {
        super(2, (Continuation) continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadingModeOverrideAction loadingModeOverrideAction = new LoadingModeOverrideAction(this.store, this.key, this.value, (Continuation) continuation);
        // The receiver passed to create becomes the scope, which invokeSuspend reads as the
        // preferences object.
        loadingModeOverrideAction.scope = obj;
        return (Continuation<Unit>) (Continuation) loadingModeOverrideAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingModeOverrideAction) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        // Overrides are stored as "key=value" entries joined by ";".
        LinkedHashMap map = eh1.zoeukd(UserPreferences.parseOverrides(preferences.get(this.store.loadingModeOverridesKey)));
        // An existing key keeps its place in the LinkedHashMap and only its value changes; a new
        // key goes last.
        map.put(this.key, this.value);
        // For example, stored "a=1;b=2" with key b and value 5 is written back as "a=1;b=5".
        preferences.set(this.store.loadingModeOverridesKey, CollectionsKt.joinToString(map.entrySet(), ";", "", "", -1, "...", EntryFormatter.INSTANCE));
        return Unit.INSTANCE;
    }

    // Formats a map entry as "key=value".
    public static final class EntryFormatter extends Lambda<Object> implements Function1<Object, Object> {
        public static final EntryFormatter INSTANCE = new EntryFormatter(1);

        public EntryFormatter(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            Map.Entry entry = (Map.Entry) obj;
            return entry.getKey() + "=" + entry.getValue();
        }
    }
}
