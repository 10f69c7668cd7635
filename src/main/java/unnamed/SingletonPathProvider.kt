/*
 * Lazily builds one shared file cache in the context's cache folder and returns it on every call.
 * Lookup and creation both run under a lock on SharedCache, so concurrent first calls build only
 * one instance.
 */
package unnamed

import okio.Path.Companion.toOkioPath

class SingletonPathProvider(val contextSource: LoaderSetup.ContextSource) : () -> CacheStore {
    override fun invoke(): CacheStore {
        val context = contextSource.context
        synchronized(SharedCache) {
            var instance = SharedCache.instance
            if (instance == null) {
                val builder = FileCache.Builder()
                val file = cacheFolder(cacheDirectory(context))
                builder.directory = file.toOkioPath()
                instance = builder.build()
                SharedCache.instance = instance
            }
            return instance
        }
    }
}
