/*
 * Coroutine body that moves data from old to new episode ids, following idRemap, inside the
 * MutablePreferences passed as its receiver. It parses three stored strings: the category map
 * through UserPreferences.parseCategoryEpisodes, the episodeIdsKey map of current ids and the
 * episodePositionsKey map of positions. It filters the remap down to entries that touch data under
 * episodeId. Float values, the current id and long positions are carried to the new ids, then the
 * strings are written back. The whole edit runs inside one invokeSuspend call, which never
 * suspends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.example.iptv.core.datastore.UserPreferences$remapStalkerEpisodeIds$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class RemapStalkerEpisodeIdsContinuation extends SuspendLambda implements Function2 {
    // Set by create to the MutablePreferences that invokeSuspend edits.
    public Object receiver;
    public final UserPreferences repository;
    public final int episodeId;
    public final Map<Integer, Integer> idRemap;

    public RemapStalkerEpisodeIdsContinuation(UserPreferences repo, int episodeId, Map<Integer, Integer> remap, Continuation<? super RemapStalkerEpisodeIdsContinuation> cont) {
        super(2, (Continuation) cont);
        this.repository = repo;
        this.episodeId = episodeId;
        this.idRemap = remap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        RemapStalkerEpisodeIdsContinuation copy = new RemapStalkerEpisodeIdsContinuation(this.repository, this.episodeId, this.idRemap, (Continuation) cont);
        copy.receiver = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((RemapStalkerEpisodeIdsContinuation) (Object) create((MutablePreferences) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.receiver;
        UserPreferences repo = this.repository;
        Map categoryMap = UserPreferences.parseCategoryEpisodes(repo, store.get(repo.categoryEpisodesKey));
        // Each inner map is copied to a mutable one so later edits can change it; the outer
        // LinkedHashMap keeps the parsed order.
        Map mutableCategoryMap = new LinkedHashMap(MapSizing.mapCapacity(categoryMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) categoryMap.entrySet()) {
            mutableCategoryMap.put(entry.getKey(), MapCopies.toMutableMap((Map) entry.getValue()));
        }
        LinkedHashMap currentCategoryMap = MapCopies.toMutableMap(mutableCategoryMap);
        int intValue = this.episodeId;
        // Null when no entry has this key; then only the current-id map can qualify a remap entry.
        Map episodesInCategory = (Map) currentCategoryMap.get(new Integer(intValue));
        Preferences.Key episodeMapKey = repo.episodeIdsKey;
        String currentEpisodeString = (String) store.get(episodeMapKey);
        Map currentEpisodeMap;
        // Parses text such as 12:34,x,7:q. Parts without a colon are dropped and unparsable
        // numbers become 0, giving {12=34, 7=0}. A missing string gives an empty map.
        if (currentEpisodeString != null) {
            Iterable parts1 = StringOps.split(currentEpisodeString, new String[]{","}, 0, 6);
            ArrayList list = new ArrayList();
            for (Object o : parts1) {
                if (StringOps.contains((String) o, ":", false)) {
                    list.add(o);
                }
            }
            int mapCap = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
            if (mapCap < 16) {
                mapCap = 16;
            }
            Map map = new LinkedHashMap(mapCap);
            for (Object item : list) {
                List episodesInCategory1 = StringOps.split((String) item, new String[]{":"}, 0, 6);
                Integer val1 = StringNumbers.toIntOrNull((String) episodesInCategory1.get(0));
                Integer key = val1 != null ? val1 : 0;
                Integer key2 = new Integer(key.intValue());
                String valueStr = (String) CollectionUtils2.getOrNull(1, episodesInCategory1);
                Integer val2 = valueStr != null ? StringNumbers.toIntOrNull(valueStr) : null;
                Integer putKey = val2 != null ? val2 : 0;
                Integer putKey2 = new Integer(putKey.intValue());
                map.put(key2, putKey2);
            }
            currentEpisodeMap = MapCopies.toMutableMap(map);
        } else {
            currentEpisodeMap = new LinkedHashMap();
        }
        Map<Integer, Integer> targetMap = this.idRemap;
        Iterable targetCol = (Iterable) targetMap.values();
        Intrinsics.checkNotNullParameter(targetCol, "<this>");
        // Every new id goes into targetSet, so an old id that is some entry's target is skipped.
        // For {3→4, 4→5}, only 3→4 can pass, since 4 is a target.
        Set targetSet = new HashSet(MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(targetCol, 12)));
        CollectionUtils2.addAll(targetCol, targetSet);
        Map filteredRemap = new LinkedHashMap();
        for (Map.Entry entry2 : targetMap.entrySet()) {
            int oldId = ((Number) entry2.getKey()).intValue();
            int newId = ((Number) entry2.getValue()).intValue();
            // An entry passes when the ids differ, the old id is no target, and the old id is a
            // key of the inner map or equals the current id stored for episodeId.
            if (oldId != newId && !targetSet.contains(new Integer(oldId))) {
                boolean notInCategory = episodesInCategory == null || !episodesInCategory.containsKey(new Integer(oldId));
                boolean isCurrent = false;
                if (notInCategory) {
                    Integer currentIdInMap = (Integer) currentEpisodeMap.get(new Integer(intValue));
                    if (currentIdInMap != null && currentIdInMap.intValue() == oldId) {
                        isCurrent = true;
                    }
                    if (!isCurrent) {
                        continue;
                    }
                }
                filteredRemap.put(entry2.getKey(), entry2.getValue());
            }
        }
        // When no entry qualifies, nothing is written back.
        if (filteredRemap.isEmpty()) {
            return Unit.INSTANCE;
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) filteredRemap.entrySet()) {
            int oldId = ((Number) entry3.getKey()).intValue();
            int newId = ((Number) entry3.getValue()).intValue();
            // The old key is removed even when newId already has a value; in that case the
            // existing value is kept.
            if (episodesInCategory != null) {
                Float percent = (Float) episodesInCategory.remove(new Integer(oldId));
                if (percent != null && !episodesInCategory.containsKey(new Integer(newId))) {
                    episodesInCategory.put(new Integer(newId), percent);
                }
            }
            // The current-id entry for episodeId is pointed at the new id only when it held the
            // old one.
            Integer currentIdInMap2 = (Integer) currentEpisodeMap.get(new Integer(intValue));
            if (currentIdInMap2 != null && currentIdInMap2.intValue() == oldId) {
                currentEpisodeMap.put(new Integer(intValue), new Integer(newId));
            }
        }
        // Keys whose inner map is empty are left out of the rewritten string.
        Iterable nonEmptyCat = (Iterable) currentCategoryMap.entrySet();
        ArrayList nonEmptyEntries = new ArrayList();
        for (Object obj : nonEmptyCat) {
            if (!((Map) ((Map.Entry) obj).getValue()).isEmpty()) {
                nonEmptyEntries.add(obj);
            }
        }
        // Each kept entry is written as its key, '=', and its inner entries formatted by
        // EntryFormatter and joined by commas; entries are joined by semicolons.
        String categoryString = CollectionUtils2.joinToString(nonEmptyEntries, ";", null, null, new Function1() {
            @Override
            public final Object invoke(Object p0) {
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
                return (((Number) entry.getKey()).intValue()) + "=" + CollectionUtils2.joinToString((Iterable) ((Map) entry.getValue()).entrySet(), ",", null, null, EntryFormatter.INSTANCE, 30);
            }
        }, 30);
        store.set(repo.categoryEpisodesKey, categoryString);
        Iterable entries = (Iterable) currentEpisodeMap.entrySet();
        // Written back as id:id pairs joined by commas, the same shape the parser above reads.
        String episodeMapString = CollectionUtils2.joinToString(entries, ",", null, null, new Function1() {
            @Override
            public final Object invoke(Object p0) {
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.getKey() + ":" + entry.getValue();
            }
        }, 30);
        store.set(episodeMapKey, episodeMapString);
        Preferences.Key positionsKey = repo.episodePositionsKey;
        String posString = (String) store.get(positionsKey);
        Map currentPosMap;
        // Same parsing as the current-id map, with long values; an unparsable position becomes 0.
        if (posString != null) {
            Iterable posParts = StringOps.split(posString, new String[]{","}, 0, 6);
            ArrayList validPosParts = new ArrayList();
            for (Object o2 : posParts) {
                if (StringOps.contains((String) o2, ":", false)) {
                    validPosParts.add(o2);
                }
            }
            int mapCap2 = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(validPosParts, 10));
            if (mapCap2 < 16) {
                mapCap2 = 16;
            }
            Map map2 = new LinkedHashMap(mapCap2);
            for (Object part : validPosParts) {
                List episodesInCategory2 = StringOps.split((String) part, new String[]{":"}, 0, 6);
                Integer episodeIdInt = StringNumbers.toIntOrNull((String) episodesInCategory2.get(0));
                Integer valueInt = episodeIdInt != null ? episodeIdInt : 0;
                Integer episodeId = new Integer(valueInt.intValue());
                String positionStr = (String) CollectionUtils2.getOrNull(1, episodesInCategory2);
                Long position = positionStr != null ? StringNumbers.toLongOrNull(positionStr) : null;
                Long position2 = position != null ? position : 0L;
                Long position3 = new Long(position2.longValue());
                map2.put(episodeId, position3);
            }
            currentPosMap = MapCopies.toMutableMap(map2);
        } else {
            currentPosMap = new LinkedHashMap();
        }
        // Records whether any position was added, so the positions string is rewritten only then.
        ChangedFlag changed = new ChangedFlag();
        // carry saved positions above 5000 over to the remapped id
        for (Map.Entry entry4 : (Set<Map.Entry>) filteredRemap.entrySet()) {
            int oldId2 = ((Number) entry4.getKey()).intValue();
            int newId2 = ((Number) entry4.getValue()).intValue();
            Long pos = (Long) currentPosMap.get(new Integer(oldId2));
            // Example: positions 5:6000,9:100 with qualifying entries 5→8 and 9→10 add 8:6000 and
            // keep 5:6000. Entry 9 is skipped because 100 is not above 5000. An existing position
            // for the new id is never overwritten.
            if (pos != null && pos.longValue() > 5000L && !currentPosMap.containsKey(new Integer(newId2))) {
                currentPosMap.put(new Integer(newId2), pos);
                changed.changed = true;
            }
        }
        if (changed.changed) {
            Iterable posEntries = (Iterable) currentPosMap.entrySet();
            String posString2 = CollectionUtils2.joinToString(posEntries, ",", null, null, new Function1() {
                @Override
                public final Object invoke(Object p0) {
                    Map.Entry entry5 = (Map.Entry) p0;
                    Intrinsics.checkNotNullParameter(entry5, "it");
                    return entry5.getKey() + ":" + entry5.getValue();
                }
            }, 30);
            store.set(positionsKey, posString2);
        }
        return Unit.INSTANCE;
    }
}
