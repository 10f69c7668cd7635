/*
 * Pages through the portal's VOD list for one category and emits the growing list to the collector
 * after each page. Without a handshake or a last successful endpoint it returns before emitting
 * anything. Items without a command are skipped, repeated ids are dropped, and each new movie is
 * also put in streamCache.
 */
package unnamed

import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Incrementally loads movies from a category, emitting progress.
 */
internal suspend fun OfflineFirstVodRepository.loadMoviesStream(categoryId: String, collector: FlowCollector<List<VodStream>>) {
        val handshake = try {
            stalkerAuthEngine.ensureHandshake()
        } catch (e: Exception) { return }

        val endpoint = stalkerSession.lastSuccessfulEndpoint ?: return
        val auth = handshake

        val movies = mutableListOf<VodStream>()
        val seen = mutableSetOf<Int>()
        var autoId = 0
        var emittedCount = 0
        val catId = categoryId

        // Emit an empty list before the first page is requested
        collector.emit(emptyList())

        var page = 1
        // Hard cap of 250 pages, so paging still stops when the portal never reports a total.
        val maxPages = 250
        while (page <= maxPages) {
            val response = try {
                stalkerApi.getVodOrderedList(
                    baseUrl = endpoint,
                    macCookie = auth.macCookie,
                    authorization = "Bearer ${auth.token}",
                    p = page,
                    category = catId
                )
            } catch (e: Exception) { break }

            val items = response.js?.data ?: emptyList()
            if (items.isEmpty()) break
            // Counts raw items, including those later skipped or dropped as duplicates.
            emittedCount += items.size

            items.forEach { item ->
                val cmd = item.cmd ?: return@forEach
                if (cmd.isBlank()) return@forEach

                // Takes the text after the last colon, e.g. "movie:42" gives 42; a missing or
                // non-numeric id falls back to 2000000 plus autoId.
                val realId = item.id
                    ?.substringAfterLast(":")
                    ?.toIntOrNull()
                    ?: (2_000_000 + autoId)

                if (realId !in seen) {
                    seen.add(realId)
                    val logo = item.screenshot_uri ?: ""
                    val displayName = item.name ?: item.o_name ?: ""

                    val movie = VodStream(
                        id = realId,
                        name = displayName,
                        streamIcon = logo,
                        categoryId = categoryId,
                        added = "",
                        rating = "",
                        containerExtension = "mp4",
                        stalkerCmd = cmd
                    )
                    movies.add(movie)
                    streamCache.put(realId, movie)
                    autoId++
                }
            }

            // Emit all movies loaded so far
            collector.emit(movies.toList())

            val total = response.js?.total_items ?: 0
            // Stops once the raw count reaches a positive total, e.g. total 50 after pages of 20
            // and 30; a total of 0 keeps paging until an empty page.
            if (total in 1..emittedCount) break

            page++
        }
    }
