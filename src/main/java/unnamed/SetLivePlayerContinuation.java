/*
 * Coroutine body that stores the captured player string under
 * UserPreferences.Companion.getLIVE_PLAYER() in the MutablePreferences given as its receiver. It
 * finishes in one step and never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.iptv.core.datastore.UserPreferences$setLivePlayer$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetLivePlayerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; holds the MutablePreferences that invokeSuspend writes to.
    public Object receiver;
    public final UserPreferences repository;
    public final String player;

    public SetLivePlayerContinuation(UserPreferences repo, String player, Continuation<? super SetLivePlayerContinuation> cont) {
        super(2, (Continuation) cont);
        this.repository = repo;
        this.player = player;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        SetLivePlayerContinuation copy = new SetLivePlayerContinuation(this.repository, this.player, (Continuation) cont);
        copy.receiver = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((SetLivePlayerContinuation) (Object) create((MutablePreferences) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so no write happens in that case.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(UserPreferences.Companion.getLIVE_PLAYER(), this.player);
        return Unit.INSTANCE;
    }
}
