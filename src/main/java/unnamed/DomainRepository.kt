package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The panel domains the failover interceptor rotates through. The list comes from the system
 * property `leoplus.server` (base URLs separated by commas); the remote config refresh replaces it
 * through [updateDomains].
 */
@Singleton
class DomainRepository @Inject constructor() {

    val domains: MutableList<String> = CopyOnWriteArrayList(
        System.getProperty("leoplus.server").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
    )

    /** The domain requests go to now. */
    val domainFlow = MutableStateFlow(domains.firstOrNull().orEmpty())

    /** The last domain that answered a request, null until one has. */
    val currentDomain = MutableStateFlow<String?>(null)

    /** Failures since the last success; when it reaches the list size every domain has failed. */
    @Volatile
    var failureCount = 0

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val mutex = Mutex()

    /**
     * Moves to the next domain after a failure and returns it, or returns null when every domain
     * has now failed in a row (the count then starts again, so a later request cycles once more).
     */
    suspend fun refreshDomain(): String? = mutex.withLock {
        val list = domains.toList()
        if (list.isEmpty()) return null
        failureCount++
        val next = list[(list.indexOf(domainFlow.value) + 1).mod(list.size)]
        domainFlow.value = next
        if (failureCount >= list.size) {
            failureCount = 0
            null
        } else {
            next
        }
    }

    /** Replaces the domain list (remote config refresh) and starts again at its first entry. */
    fun updateDomains(newDomains: List<String>) {
        val cleaned = newDomains.map { it.trim() }.filter { it.isNotEmpty() }
        if (cleaned.isEmpty()) return
        domains.clear()
        domains.addAll(cleaned)
        failureCount = 0
        domainFlow.value = cleaned.first()
    }
}

/** Records [domain] as the one that answered last. */
fun DomainStateUpdate(domain: String, repository: DomainRepository) {
    repository.currentDomain.value = domain
}
