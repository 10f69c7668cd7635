package unnamed

/** Removes every stored catalogue row and in-memory cache ("clear my data"). */
interface ContentCacheCleaner {
    suspend fun clearAll()
}
