/*
 * Two-level image cache: writes go only to the primary cache, and reads try the primary first,
 * falling back to the secondary on a miss. Trimming passes the same level to both.
 */
package unnamed;

import java.util.Map;

public final class FallbackMemoryCache implements ImageCache {
    public final PrimaryMemoryCache primary;
    public final FallbackCache fallback;

    public FallbackMemoryCache(PrimaryMemoryCache primaryMemoryCache, FallbackCache fallbackCache) {
        this.primary = primaryMemoryCache;
        this.fallback = fallbackCache;
    }

    @Override
    public final void put(ImageCache.CacheKey key, ImageCache.CacheValue value) {
        // Stores under a rebuilt key whose extras pass through MapUtils.toImmutableMap, and the
        // value's extras are handled the same way.
        Map extras = MapUtils.toImmutableMap(key.extras);
        ImageCache.CacheKey cacheKey = new ImageCache.CacheKey(key.url, extras);
        Map valueExtras = MapUtils.toImmutableMap(value.extras);
        this.primary.put(cacheKey, value.data, valueExtras);
    }

    @Override
    public final ImageCache.CacheValue get(ImageCache.CacheKey key) {
        ImageCache.CacheValue cacheValue = this.primary.get(key);
        return cacheValue == null ? this.fallback.get(key) : cacheValue;
    }

    @Override
    public final void trim(int viewCount) {
        this.primary.trim(viewCount);
        this.fallback.trim(viewCount);
    }
}
