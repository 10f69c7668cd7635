/*
 * Turns a snapshot of four combined inputs into the event that decides whether live playback
 * starts on its own. The inputs are a pair of a category id and its stream list, a set of category
 * ids, a nullable integer and a boolean. Each call to invoke copies its arguments into a fresh
 * instance and runs invokeSuspend, which checks the cases in a fixed order and returns a ZapEvent
 * or null. The category list and the shared filter holder are captured once at construction and
 * read on every call.
 */
package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function5;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.zallafen.iptv.feature.live.impl.LiveViewModel$autoStartFirstChannel$outcome$2", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoStartOutcome extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public final List<String> $categoryIds;
    // Mutable holder shared with the creator; its current element is read at each evaluation, so
    // later changes to it affect later results.
    public final Ref.ObjectRef<String> $channelFilterRef;
    public Pair L$0;
    public Set L$1;
    public Integer L$2;
    public boolean Z$0;

    public AutoStartOutcome(List<String> list, Ref.ObjectRef<String> objectRef, Continuation<? super AutoStartOutcome> continuation) {
        super(5, (Continuation) continuation);
        this.$categoryIds = list;
        this.$channelFilterRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Pair pair = (Pair) obj;
        Set set = (Set) obj2;
        Integer num = (Integer) obj3;
        boolean bool = (Boolean) obj4;
        Continuation continuation = (Continuation) obj5;
        // A new instance per call keeps each evaluation's inputs apart from any other evaluation
        // in flight.
        AutoStartOutcome autoStartOutcome = new AutoStartOutcome(this.$categoryIds, this.$channelFilterRef, continuation);
        autoStartOutcome.L$0 = pair;
        autoStartOutcome.L$1 = set;
        autoStartOutcome.L$2 = num;
        autoStartOutcome.Z$0 = bool;
        return autoStartOutcome.invokeSuspend(Unit.INSTANCE);
    }

    // Maps the combined state to an auto-start event, or null when none applies.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Pair pair = this.L$0;
        Set set = this.L$1;
        Integer num = this.L$2;
        boolean z = this.Z$0;
        String str = (String) pair.getFirst();
        List list = (List) pair.getSecond();
        // A non-null integer wins over every other case, even when the category matches and
        // streams exist.
        if (num != null) {
            return LiveViewModel.ZapEvent.Stop.INSTANCE;
        }
        if (str != null && this.$categoryIds.contains(str)) {
            // Example: category "12" in the list with streams [A, B] yields Play with A's id; with
            // no streams it falls through to the checks below.
            if (!list.isEmpty()) {
                return new LiveViewModel.ZapEvent.Play(((LiveStream) CollectionsKt.first(list)).getId());
            }
            Ref.ObjectRef<String> objectRef = this.$channelFilterRef;
            // Both remaining events need the category to match the filter held in the ref;
            // favorites membership is tested before the boolean.
            if (Intrinsics.areEqual(str, objectRef.element) && set.contains(str)) {
                return LiveViewModel.ZapEvent.FavoriteStart.INSTANCE;
            }
            if (Intrinsics.areEqual(str, objectRef.element) && z) {
                return LiveViewModel.ZapEvent.EmptyAfterDownload.INSTANCE;
            }
            return null;
        }
        return null;
    }
}
