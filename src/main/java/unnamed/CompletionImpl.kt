package unnamed

/**
 * The implementations CommonUtils.createDefaultImpl chooses between: the default one while no
 * default instance exists yet, else an empty one. Only the shape createDefaultImpl reads.
 */
interface CompletionImpl

class DefaultCompletionImpl : CompletionImpl {
    init {
        instance = this
    }

    companion object {
        @Volatile
        var instance: DefaultCompletionImpl? = null
    }
}

class EmptyCompletionImpl : CompletionImpl
