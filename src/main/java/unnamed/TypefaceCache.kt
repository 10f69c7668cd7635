/*
 * Caches the outcome of loading a typeface for a font, wrapping each outcome in
 * AsyncTypefaceResult and keying it by TypefaceCacheKey with no loader key. Non-null outcomes go
 * to resultCache and null outcomes go to pendingLoads, and both are touched only while holding
 * lock. loadTypeface looks in both before calling the loader, so a recorded outcome, even a null
 * one, is returned without loading again.
 */
package unnamed

class TypefaceCache {

    val resultCache = xe1<TypefaceCacheKey, AsyncTypefaceResult>()
    val pendingLoads = ju2<TypefaceCacheKey, AsyncTypefaceResult>(0)
    val lock = b43()

    fun get(
        font: yh0,
        context: o42,
    ): AsyncTypefaceResult? {
        context.ulov()

        val key = TypefaceCacheKey(font, null)
        synchronized(lock) {
            // resultCache is checked first, so a non-null outcome wins over a null one recorded
            // for the same font.
            return resultCache.ulov(key) ?: pendingLoads.ulov(key)
        }
    }

    fun cacheResult(
        font: yh0,
        context: o42,
        result: Any?,
    ) {
        context.ulov()

        val key = TypefaceCacheKey(font, null)
        synchronized(lock) {
            val newResult = AsyncTypefaceResult(result)
            if (result == null) {
                pendingLoads.vdok(key, newResult)
            } else {
                resultCache.vdb(key, newResult)
            }
        }
    }
    suspend fun loadTypeface(
        font: yh0,
        context: o42,
        loader: StartupFlowCoroutine,
    ): Any? {
        context.ulov()

        val key = TypefaceCacheKey(font, null)
        // The lock covers only the lookup, because a suspending loader cannot run inside a
        // synchronized block. As a result, two callers can both miss and both load.
        synchronized(lock) {
            val cachedTypeface = resultCache.ulov(key) ?: pendingLoads.ulov(key)
            if (cachedTypeface != null) return cachedTypeface.result
        }

        var isCached = false

        return loader().also { result ->
            synchronized(lock) {
                when {
                    result == null -> pendingLoads.vdok(key, AsyncTypefaceResult(null))
                    isCached -> pendingLoads.vdok(key, AsyncTypefaceResult(result))
                    else -> resultCache.vdb(key, AsyncTypefaceResult(result))
                }
            }
        }
    }

    data class TypefaceCacheKey(
        val font: yh0,
        val loaderKey: Any? = null,
    ) {
        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    class AsyncTypefaceResult(
        val result: Any?,
    ) {

        override fun equals(other: Any?): Boolean {
            return other is AsyncTypefaceResult && result == other.result
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "AsyncTypefaceResult(result=$result)"
        }
    }
}
