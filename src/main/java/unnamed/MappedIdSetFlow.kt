/*
 * Wraps a flow of category lists and, for each list, emits the set of ids of the categories whose
 * names UserPreferences.isAdultCategory accepts.
 */
package unnamed

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedIdSetFlow(private val upstream: Flow<List<Category>>) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        upstream.collect {
            // Ids of the restricted categories, or null for an empty list
            val newValue = if (it.isEmpty()) null else it
                .filter { category ->
                    UserPreferences.isAdultCategory(category.name)
                }
                .map { category ->
                    category.id
                }.toSet()
            // A non-empty list in which no names match emits an empty set, which is different from
            // the null emitted for an empty list.
            collector.emit(newValue)
        }
    }
}
