/*
 * A read-only Map base whose contents are fixed once built. All mutators throw, and the key, value
 * and entry views are created on first use and then cached. Maps are assembled through Builder,
 * which keeps keys and values side by side in one array and passes it to
 * RegularImmutableMap.create on build. Duplicate keys are not rejected by put; the builder may
 * record one, and build then throws an IllegalArgumentException that names both values. copyOf
 * returns an existing instance of this type instead of copying it, unless it is a SortedMap.
 */
package unnamed;

import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMapBase2<K, V> implements Map<K, V>, Serializable {
    @RetainedWith
    public transient ImmutableSet<Map.Entry<K, V>> cachedEntrySet;
    @RetainedWith
    public transient ImmutableCollection<V> cachedValues;
    @RetainedWith
    public transient ImmutableSet<K> cachedKeySet;

    public static class Builder<K, V> {
        /**
         * Key i sits at index 2i and its value at 2i + 1. Only the first 2 * size slots are used.
         */
        public Object[] keysAndValues;
        public int size;
        /**
         * put2 never sets this. It is filled in while RegularImmutableMap.create runs, because
         * that method receives the builder.
         */
        public DuplicateKeyEntry duplicateEntry = null;

        public static final class DuplicateKeyEntry {
            public final Object key;
            public final Object firstValue;
            public final Object secondValue;

            public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
                this.key = key;
                this.firstValue = firstValue;
                this.secondValue = secondValue;
            }

            public final IllegalArgumentException createException() {
                Object key = this.key;
                Object firstValue = this.firstValue;
                Object secondValue = this.secondValue;
                StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
                sb.append(key);
                sb.append("=");
                sb.append(firstValue);
                sb.append(" and ");
                sb.append(key);
                sb.append("=");
                sb.append(secondValue);
                return new IllegalArgumentException(sb.toString());
            }
        }

        public Builder(int initialCapacity) {
            // Each entry takes two slots, so an initial capacity of 4 gives an 8-slot array.
            this.keysAndValues = new Object[initialCapacity * 2];
            this.size = 0;
        }

        public void putEntry(Map.Entry<? extends K, ? extends V> entry) {
            put2(entry.getKey(), entry.getValue());
        }

        public ImmutableMapBase2<K, V> build() {
            DuplicateKeyEntry duplicateKeyEntry = this.duplicateEntry;
            // A duplicate already recorded by an earlier build fails at once, before any new map
            // is created.
            if (duplicateKeyEntry != null) {
                throw duplicateKeyEntry.createException();
            }
            // create receives the builder so it can record a duplicate key it meets. That is why
            // the duplicate check runs again after this call.
            ImmutableMapBase2<K, V> create = RegularImmutableMap.create(this.size, this.keysAndValues, this);
            DuplicateKeyEntry duplicateKeyEntry2 = this.duplicateEntry;
            if (duplicateKeyEntry2 == null) {
                return create;
            }
            throw duplicateKeyEntry2.createException();
        }

        public Builder<K, V> put2(K key, V value) {
            // For example, with 4 entries in an 8-slot array, a fifth entry needs 10 slots, so the
            // array grows first.
            int required = (this.size + 1) * 2;
            Object[] array = this.keysAndValues;
            if (required > array.length) {
                this.keysAndValues = Arrays.copyOf(array, ImmutableCollection.Builder.expandedCapacity(array.length, required));
            }
            // A null key or value is rejected after the array may already have grown. Size is not
            // incremented, so no entry is added.
            CollectionPreconditions.checkEntryNotNull(key, value);
            int index = this.size * 2;
            Object[] entries = this.keysAndValues;
            entries[index] = key;
            entries[index + 1] = value;
            this.size++;
            return this;
        }

        public Builder<K, V> putAll2(Iterable<? extends Map.Entry<? extends K, ? extends V>> iterable) {
            // For a Collection the final size is known, so the array grows at most once, up front,
            // rather than during the puts.
            if (iterable instanceof Collection) {
                int size = this.size + ((Collection) iterable).size();
                int required = size * 2;
                Object[] array = this.keysAndValues;
                if (required > array.length) {
                    this.keysAndValues = Arrays.copyOf(array, ImmutableCollection.Builder.expandedCapacity(array.length, required));
                }
            }
            Iterator<? extends Map.Entry<? extends K, ? extends V>> it = iterable.iterator();
            while (it.hasNext()) {
                putEntry(it.next());
            }
            return this;
        }
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>(4);
    }

    public static <K, V> ImmutableMapBase2<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if ((map instanceof ImmutableMapBase2) && !(map instanceof SortedMap)) {
            ImmutableMapBase2<K, V> immutableMap = (ImmutableMapBase2) map;
            // The existing instance is reused after trimIfNeeded, without copying any entries.
            immutableMap.trimIfNeeded();
            return immutableMap;
        }
        Set entrySet = map.entrySet();
        // The builder is sized from the entry count, so putAll2 normally needs no further growth.
        int size = entrySet instanceof Collection ? entrySet.size() : 4;
        Builder builder = new Builder(size);
        builder.putAll2(entrySet);
        return builder.build();
    }

    @Override // java.util.Map
    @Deprecated
    public final void clear() {
        // All mutating Map methods throw UnsupportedOperationException, so contents never change
        // after build.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // This works because put2 rejects null values, so a null from get always means the key is
        // absent.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return getCachedValues().contains(obj);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return Maps.equalsImpl(this, obj);
    }

    @Override // java.util.Map
    public abstract V get(Object obj);

    @Override // java.util.Map
    public final V getOrDefault(Object obj, V defaultValue) {
        V value = get(obj);
        // Since stored values are never null, a null here means the key is missing, and the
        // default is returned.
        return value != null ? value : defaultValue;
    }

    public final int hashCode() {
        // The hash is computed over the entry set, which is built and cached on the first call.
        return Sets.hashCodeImpl(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.Map
    public final Set<K> keySet() {
        // The first call builds the view and stores it; later calls return the same object.
        ImmutableSet<K> immutableSet = this.cachedKeySet;
        if (immutableSet != null) {
            return immutableSet;
        }
        RegularImmutableMap.KeySet createKeySet = createKeySet();
        this.cachedKeySet = createKeySet;
        return createKeySet;
    }

    @Override // java.util.Map
    @Deprecated
    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        return Maps.toStringImpl(this);
    }

    public abstract void trimIfNeeded();

    @Override // java.util.Map
    public Collection<V> values() {
        return getCachedValues();
    }

    @Override // java.util.Map
    public final ImmutableSet<Map.Entry<K, V>> entrySet() {
        ImmutableSet<Map.Entry<K, V>> immutableSet = this.cachedEntrySet;
        if (immutableSet != null) {
            return immutableSet;
        }
        ImmutableSet<Map.Entry<K, V>> createEntrySet = createEntrySet();
        this.cachedEntrySet = createEntrySet;
        return createEntrySet;
    }

    public ImmutableCollection<V> getCachedValues() {
        ImmutableCollection<V> immutableCollection = this.cachedValues;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        ImmutableCollection<V> createValues = createValues();
        this.cachedValues = createValues;
        return createValues;
    }

    public abstract RegularImmutableMap.EntrySet createEntrySet();

    public abstract ImmutableCollection<V> createValues();

    public abstract RegularImmutableMap.KeySet createKeySet();
}
