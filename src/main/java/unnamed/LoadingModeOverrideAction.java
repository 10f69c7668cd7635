/*
 * Runs as a suspending two-argument block that sets one loading-mode override. It takes the string
 * held under store.loadingModeOverridesKey, parses it into an insertion-ordered map, puts the key
 * and value, and writes the rejoined string back. create stores the block's first argument in
 * scope before invokeSuspend runs, and invoke does both steps at once.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

@rq(c = "com.zallafen.iptv.core.datastore.UserPreferences$setLoadingModeOverride$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class LoadingModeOverrideAction extends k33 implements zm0 {
    public final UserPreferences store;

    public final String key;

    public final String value;
    public Object scope;

    public LoadingModeOverrideAction(UserPreferences store, String key, String value, ml<? super LoadingModeOverrideAction> continuation) {
        super(2, (ml) continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final ml<xe3> create(Object obj, ml<?> continuation) {
        // A fresh instance per call keeps the captured store, key and value while giving each run
        // its own continuation and scope.
        LoadingModeOverrideAction loadingModeOverrideAction = new LoadingModeOverrideAction(this.store, this.key, this.value, (ml) continuation);
        loadingModeOverrideAction.scope = obj;
        return (ml<xe3>) (ml) loadingModeOverrideAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingModeOverrideAction) (Object) create((mr1) obj, (ml) obj2)).invokeSuspend(xe3.ulov);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        tm coroutineSuspended = tm.COROUTINE_SUSPENDED;
        xg2.vdb($result);
        mr1 preferences = (mr1) this.scope;
        // Overrides are stored as "key=value" entries joined by ";".
        LinkedHashMap map = eh1.zoeukd(UserPreferences.parseOverrides(preferences.vdb(this.store.loadingModeOverridesKey)));
        // LinkedHashMap keeps an existing key in its place and appends new ones: if the parsed map
        // holds a to 1 and b to 2, setting b to 3 writes "a=1;b=3", while setting c to 3 writes
        // "a=1;b=2;c=3".
        map.put(this.key, this.value);
        preferences.obltqeai(this.store.loadingModeOverridesKey, wc.mddiy((Iterable) map.entrySet(), ";", null, null, EntryFormatter.INSTANCE, 30));
        return xe3.ulov;
    }

    // Formats a map entry as "key=value".
    public static final class EntryFormatter extends i21 implements lm0 {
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
