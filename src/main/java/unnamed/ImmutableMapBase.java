/*
 * Base for frozen bidirectional maps whose value collection is the key set of the inverse map,
 * built once and cached on that inverse. It assumes every instance is a FrozenBiMapImpl, so the
 * cast in values and valuesView fails for any other subclass. The nested Builder collects entries
 * and returns either the shared empty map or a new FrozenBiMapImpl over those entries.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.Collection;
import java.util.Map;

public abstract class ImmutableMapBase<K, V> extends FrozenMap<K, V> {

    @Override // unnamed.FrozenMap, java.util.Map
    public final Collection values() {
        FrozenBiMapImpl inverse = ((FrozenBiMapImpl) this).inverse;
        FrozenSet p = inverse.cachedKeySet;
        // Created on first request and stored on the inverse, so later calls from either method
        // return the same set.
        if (p == null) {
            p = inverse.createKeySet();
            inverse.cachedKeySet = p;
        }
        return p;
    }

    @Override // unnamed.FrozenMap
    public final FrozenCollection createValues() {
        // values and valuesView never reach this, since both read the inverse's key set instead.
        throw new AssertionError("should never be called");
    }

    @Override // unnamed.FrozenMap
    public final FrozenCollection valuesView() {
        FrozenBiMapImpl inverse = ((FrozenBiMapImpl) this).inverse;
        FrozenSet p = inverse.cachedKeySet;
        if (p == null) {
            p = inverse.createKeySet();
            inverse.cachedKeySet = p;
        }
        return p;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>(4);
    }

    public static final class Builder<K, V> extends FrozenMap.Builder<K, V> {

        public Builder(int i) {
            super(i);
        }

        @Override // unnamed.FrozenMap.Builder
        public final void put(Map.Entry entry) {
            super.put(entry);
        }

        @Override // unnamed.FrozenMap.Builder
        public final FrozenMap.Builder put(Object obj, Object obj2) {
            super.put((K) obj, (V) obj2);
            return this;
        }

        public final void putTrackGroup(TrackGroup trackGroup, String str) {
            super.put((K) trackGroup, (V) str);
        }

        @Override // unnamed.FrozenMap.Builder
        public final FrozenBiMapImpl build() {
            // An empty builder returns the shared EMPTY instance instead of allocating a map.
            if (this.size == 0) {
                return FrozenBiMapImpl.EMPTY;
            }
            return new FrozenBiMapImpl<>(entries, this.size);
        }

        @Override // unnamed.FrozenMap.Builder
        public final FrozenMap.Builder putAll(Iterable iterable) {
            throw null;
        }
    }
}
