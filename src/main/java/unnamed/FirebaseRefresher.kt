package unnamed

/**
 * PLACEHOLDER in the data helper's clone only (the lead writes the real FirebaseRefresher): just the
 * member DomainFailoverInterceptor calls. It finds no new domains.
 */
open class FirebaseRefresher {
    open suspend fun refresh(): Boolean = false
}
