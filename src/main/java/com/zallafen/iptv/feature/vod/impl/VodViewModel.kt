/*
 * Builds the VOD browsing screen state from the repository's category list and stream queries,
 * plus user preferences and per-type category overrides. A user choice goes into
 * requestedCategory, a collector copies it into selectedCategory, and selectedCategory together
 * with the debounced search text picks which repository query feeds baseUiState. baseUiState
 * merges that query with the latest list, hidden, locked, favorite and recent ids, loading flags
 * and ordering into one VodUiState.Success, and uiState then re-sorts its streams by sortOrder.
 * Background jobs refresh a category on first selection when the loading mode is not "all", leave
 * "latest" after an idle timeout when nothing in it is visible, and flag an empty category list.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.VodInfo
import com.zallafen.iptv.core.model.VodStream
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.applyCategoryOverrides
import unnamed.UserPreferences
import unnamed.VodRepository

@HiltViewModel
class VodViewModel @Inject constructor(
    val vodRepository: VodRepository,
    val userPreferences: UserPreferences,
    private val categoryOverrides: CategoryOverridesRepository
) : ViewModel() {

    // Re-expose preferences needed by UI
    val parentalPin = userPreferences.parentalPin.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    
    /**
     * Registers every category list the repository emits under the "vod" type, so
     * overridesFor("vod") below can apply to it; the collection lasts as long as viewModelScope.
     */
    init {
        categoryOverrides.ensureLoaded()
        viewModelScope.launch {
            vodRepository.pagingSource().collect { metadataList ->
                categoryOverrides.registerCategories("vod", metadataList)
            }
        }
    }

    
    private val _selectedStream = MutableStateFlow<VodStream?>(null)
    val selectedStream = _selectedStream.asStateFlow()
    
    private val _vodInfo = MutableStateFlow<VodInfo?>(null)
    val vodInfo = _vodInfo.asStateFlow()

    /**
     * Stops collecting the preference flow 5 s after the last subscriber leaves; until the first
     * value arrives it reads as an empty map.
     */
    val watchProgress = userPreferences.vodProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Two category flows: this one holds what was asked for, selectedCategory holds what the data
     * uses. The collector in the second init block copies requested into selected, and baseUiState
     * may also overwrite selectedCategory directly when the chosen category is hidden.
     */
    private val requestedCategory = MutableStateFlow<String?>("latest") // Requested by User / Default
    private val selectedCategory = MutableStateFlow<String?>("latest") // Applied to Data
    private val searchQuery = MutableStateFlow("")
    
    // Loading overlay for category switches
    private val isLoadingCategory = MutableStateFlow(false)
    /**
     * Nothing in this class sets this flag; it is passed into the state as isLoadingMore and read
     * by the sync helpers as _isSyncing.
     */
    private val isLoadingMore = MutableStateFlow(false)

    /**
     * Set to true when the content loading mode is "all"; with it a null category still runs the
     * query branch instead of yielding an empty list.
     */
    private val showAllCategories = MutableStateFlow(false)
    /**
     * Only ever set to true by checkCategoriesEmpty; it lets streams show when the category list
     * is empty rather than hiding everything.
     */
    private val categoriesEmpty = MutableStateFlow(false)

    // Debounced search query
    private val debouncedSearchQuery = searchQuery.debounce(150L)

    /**
     * Nine inputs are combined, so the lambda receives them as an array indexed in argument order.
     * The inner five-way combine feeds flatMapLatest, so any change to category, search text,
     * favorites, recents or showAll cancels the previous repository query and starts a new one.
     */
    val baseUiState: StateFlow<VodUiState> = combine(
        vodRepository.pagingSource(),
        combine(
            selectedCategory,
            debouncedSearchQuery,
            userPreferences.favoriteVodIds,
            userPreferences.recentlyWatchedVodIds,
            showAllCategories
        ) { params ->
            listOf(params[0], params[1], params[2], params[3], params[4])
        }.flatMapLatest { params ->
            val category = params[0] as String?
            val query = params[1] as String
            val showAll = params[4] as Boolean

            // With no category and showAll off there is nothing to query.
            if (category == null && !showAll) {
                return@flatMapLatest flowOf(emptyList<VodStream>())
            }

            when {
                // Search outranks the category: "abc" searches the repository, while "ab" yields
                // an empty list rather than falling back to the category.
                query.length >= 3 -> vodRepository.search(query)
                query.isNotBlank() -> flowOf(emptyList<VodStream>())
                category == "latest" -> vodRepository.getLatest()
                category == "favorites" -> {
                    @Suppress("UNCHECKED_CAST")
                    val favIds = params[2] as Set<Int>
                    vodRepository.getByIds(favIds.toList())
                }
                category == "recently" -> {
                    @Suppress("UNCHECKED_CAST")
                    val recentlyIds = params[3] as List<Int>
                    vodRepository.getByIds(recentlyIds)
                }
                category != null -> vodRepository.getByCategory(category)
                else -> flowOf(emptyList<VodStream>())
            }
        },
        vodRepository.getLatest(),
        selectedCategory,
        userPreferences.hiddenVodCategoryIds,
        combine(userPreferences.favoriteVodIds, combine(userPreferences.lockedCategoryIds, userPreferences.recentlyWatchedVodIds) { locked, rec -> locked to rec }) { fav, (locked, rec) ->
            Triple(fav, locked, rec)
        },
        combine(isLoadingCategory, isLoadingMore, categoriesEmpty) { load, load_more, empty ->
            Triple(load, load_more, empty)
        },
        userPreferences.categoryOrderVodFlow,
        categoryOverrides.overridesFor("vod")  // Overrides de categoría
    ) { flows: Array<Any?> ->
        // Local aliases
        @Suppress("UNCHECKED_CAST")
        val rawCategories = flows[0] as List<Category>
        @Suppress("UNCHECKED_CAST")
        val allContent = flows[1] as List<VodStream>
        @Suppress("UNCHECKED_CAST")
        val latest = flows[2] as List<VodStream>
        val currentCategoryFilter: String? = flows[3] as String?
        @Suppress("UNCHECKED_CAST")
        val hiddenCategoryIds = flows[4] as Set<String>
        @Suppress("UNCHECKED_CAST")
        val recIds = flows[5] as Triple<Set<Int>, Set<String>, List<Int>> // first=favs, second=locked, third=recently
        val favIds = recIds.first
        val lockedCategoryIds = recIds.second

        var recentlyIds = recIds.third
        @Suppress("UNCHECKED_CAST")
        val flagsObj = flows[6] as Triple<Boolean, Boolean, Boolean> // first=loadingCategory, second=loadingMore, third=categoriesEmpty
        val isLoading = flagsObj.first
        val isLoadingMore = flagsObj.second
        val isEmptyState = flagsObj.third
        @Suppress("UNCHECKED_CAST")
        val categoryOrder = flows[7] as List<String> // Orden de categorías configurado
        // Null when no overrides exist for "vod"; applyCategoryOverrides receives it as is.
        val metadata = flows[8] as CategoryTypeOverride?

        val visibleCategories = rawCategories.filter { it.id !in hiddenCategoryIds }

        // Aplicar orden personalizado: categorías nuevas primero, luego las conocidas en el orden configurado
        val orderedCategories = if (categoryOrder.isNotEmpty()) {
            // Maps id to configured position. Example: order ["b","a"] with visible categories
            // [a,c,b] gives newCats [c] and knownCats [b,a], so the result is [c,b,a].
            val orderMap = categoryOrder.withIndex().associate { it.value to it.index }
            val knownCats = visibleCategories.filter { it.id in orderMap }
                .sortedBy { orderMap[it.id]!! }
            val newCats = visibleCategories.filter { it.id !in orderMap }
            newCats + knownCats
        } else {
            visibleCategories
        }
        
        // APLICAR METADATA (ORDEN Y FILTRO ADULTO)
        val filteredCategories = applyCategoryOverrides(orderedCategories, metadata)

        // IDs de todas las categorías que no quedaron visibles tras los filtros
        val allHiddenIds = rawCategories.map { it.id }.toSet()
            .minus(filteredCategories.map { it.id }.toSet())

        // Redirigir solo si la categoría actual está oculta y quedan categorías visibles.
        val safeCategory = if (currentCategoryFilter != null && 
            currentCategoryFilter !in listOf("latest", "favorites", "recently") &&
            allHiddenIds.contains(currentCategoryFilter) && 
            filteredCategories.isNotEmpty()) {
            // Writing selectedCategory here makes the combine run again with the new category;
            // requestedCategory keeps the old id, so the state reports both. The pseudo-categories
            // are never redirected, and nothing changes when no category is left visible.
            selectedCategory.value = filteredCategories.first().id
            filteredCategories.first().id
        } else {
            currentCategoryFilter
        }

        // IDs de las categorías adultas
        val adultCategoryIds = rawCategories
            .filter { UserPreferences.isAdultCategory(it.name) }
            .map { it.id }
            .toSet()

        // Drops recent ids whose streams are not in allContent, so the recentlyWatchedIds placed
        // in the state match what is actually listed.
        if (safeCategory == "recently") {
            val streamsById = allContent.associateBy { it.id }
            recentlyIds = recentlyIds.filter { it in streamsById }
        }

        // A stream is hidden if its category is adult by name, locked by the user, or filtered out
        // by hidden ids or overrides.
        val hiddenIds = adultCategoryIds + lockedCategoryIds + allHiddenIds

        // Mientras las categorías no han llegado (y no se confirmó que estén vacías) no se muestra ningún stream
        val hideAllContent = rawCategories.isEmpty() && !isEmptyState

        // Filtrar por parte del padre y bloqueo manual
        val adultFilter = { stream: VodStream ->
            isStreamVisible(hideAllContent, hiddenIds, stream.categoryId)
        }

        // Favorites and recently are filtered against allContent and by visibility; recently keeps
        // the order of recentlyIds. A plain category or "latest" passes allContent through without
        // the visibility filter.
        val filteredStreams = when {
            safeCategory == "favorites" -> {
                allContent.filter { it.id in favIds && adultFilter(it) }
            }
            safeCategory == "recently" -> {
                // Ordenar según 'recentlyIds'
                val streamsById = allContent.associateBy { it.id }
                recentlyIds.mapNotNull { streamsById[it] }.filter { adultFilter(it) }
            }
            // Reads the current, undebounced search text, while the query above was chosen from
            // the debounced one.
            searchQuery.value.isNotBlank() -> {
                allContent.filter { adultFilter(it) }
            }
            else -> allContent
        }

        val filteredLatest = latest.filter { adultFilter(it) }

        // The unnamed arguments depend on their position matching the parameter order of
        // VodUiState.Success.
        VodUiState.Success(
            categories = filteredCategories,
            filteredStreams,
            latest = filteredLatest,
            safeCategory,
            searchQuery = searchQuery.value,
            favoriteIds = favIds,
            lockedCategoryIds = lockedCategoryIds,
            recentlyWatchedIds = recentlyIds,
            requestedCategory.value,
            isLoading,
            isLoadingMore,
            adultCategoryIds = adultCategoryIds
        )
    }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = VodUiState.Loading
        )
        
    // Orden de los streams (0 = sin ordenar)
    private val _sortOrder = MutableStateFlow(0) 
    val sortOrder = _sortOrder.asStateFlow()

    /**
     * Applies the chosen sort on top of baseUiState; 0 or an unknown code leaves the list order as
     * the repository returned it, and non-Success states pass through unchanged.
     */
    val uiState: StateFlow<VodUiState> = combine(baseUiState, _sortOrder) { state, sortOrder -> 
        if (state is VodUiState.Success && sortOrder != 0) {
            val sortedStreams = when (sortOrder) {
                1 -> state.streams.sortedBy { it.name }
                2 -> state.streams.sortedByDescending { it.rating }
                // Case-insensitive order puts "apple" before "Banana", whereas code 1 compares
                // case-sensitively and puts "Banana" first.
                3 -> state.streams.sortedWith(compareBy<VodStream, String>(String.CASE_INSENSITIVE_ORDER) { it.name })
                4 -> state.streams.sortedWith(compareByDescending<VodStream, String>(String.CASE_INSENSITIVE_ORDER) { it.name })
                else -> state.streams
            }
            state.copy(streams = sortedStreams)
        } else {
            state
        }
    }
    .flowOn(Dispatchers.Default) // Ensure all logic stays off-Main thread
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = VodUiState.Loading
    )


    /**
     * Category ids refreshed successfully in this session; read by the selection collector and
     * exposed to sync helpers as seenCategoryIds.
     */
    private val loadedCategories = mutableSetOf<String>()
    /**
     * Written by the preference collector and read by the selection collector in another
     * coroutine; starts as "all", which skips per-category refreshes until the preference says
     * otherwise.
     */
    @Volatile private var categoryFilterMode = "all"
    
    init {
        viewModelScope.launch {
            // Only switches showAllCategories on; a later change of mode does not switch it back
            // off here.
            userPreferences.contentLoadingModeFlow.collect { filter ->
                categoryFilterMode = filter
                if (filter == "all") showAllCategories.value = true
            }
        }

        viewModelScope.launch { requestedCategory.collect { selectedCategory.value = it } }

        viewModelScope.launch {
            // collectLatest cancels a refresh still running when a new category is selected; the
            // CancellationException is rethrown so that cancellation is not swallowed by the
            // generic catch.
            selectedCategory.collectLatest { category ->
                if (category == null || category in listOf("latest", "favorites", "recently")) return@collectLatest
                
                // Si el modo es "Todos", no necesitamos cargar categoría específica
                if (categoryFilterMode == "all") return@collectLatest
                
                // Si ya se cargó en esta sesión, no bloquear ni animar
                if (category in loadedCategories) return@collectLatest
                
                // Obtener contenido actual
                val currentContent = runCatching { vodRepository.getByCategory(category).first() }
                    .getOrDefault(emptyList())
                // The overlay shows only when the category has no cached streams; with, say, 20
                // cached items the refresh runs silently.
                val isEmpty = currentContent.isEmpty()
                if (isEmpty) {
                    isLoadingCategory.value = true
                }
                
                try {
                    vodRepository.refreshCategory(category)
                    // Marked only after a successful refresh, so a failed category is refreshed
                    // again the next time it is selected.
                    loadedCategories.add(category)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Se ignora; la categoría no queda marcada como cargada
                } finally {
                    if (isEmpty) isLoadingCategory.value = false
                }
            }
        }
        
        // Si tras 2,5 s seguimos en "latest" y no hay contenido visible en ella,
        // saltar a la primera categoría real visible.
        viewModelScope.launch {
            // Runs once, 2.5 s after the view model starts; any selection other than "latest" by
            // then cancels the jump.
            delay(2500) // Idle timeout
            if (selectedCategory.value != "latest") return@launch
            
            // Rebuilds the locked and adult-by-name ids without waiting for uiState;
            // hiddenVodCategoryIds are not part of this set.
            val lockedIds = runCatching { userPreferences.lockedCategoryIds.first() }
                .getOrDefault(emptySet())
            val allCats = runCatching { vodRepository.pagingSource().first() }
                .getOrDefault(emptyList())
            val adultIdsAuto = allCats.filter { 
                UserPreferences.isAdultCategory(it.name)
            }.map { it.id }
            val autoHiddenIds = lockedIds + adultIdsAuto

            val latestHasNoVisibleContent = runCatching {
                // all on an empty list is true, and a failed read also defaults to true, so an
                // empty or unreadable latest list counts as having nothing visible.
                vodRepository.getLatest().first().all { it.categoryId in autoHiddenIds }
            }.getOrDefault(true)
            
            if (latestHasNoVisibleContent) {
                // Prefers the already filtered and ordered categories from uiState, falling back
                // to the raw repository list while the state is not yet Success.
                val successState = uiState.value as? VodUiState.Success
                val firstRealCat = (successState?.categories ?: allCats).firstOrNull { 
                    it.id !in listOf("latest", "favorites", "recently") && it.id !in autoHiddenIds 
                }
                
                if (firstRealCat != null) {
                    // Solo si el usuario sigue en "latest"
                    if (selectedCategory.value == "latest") {
                        // Goes through requestedCategory so the normal copy into selectedCategory
                        // and the refresh logic apply.
                        requestedCategory.value = firstRealCat.id
                    }
                }
            }
        }

        viewModelScope.launch { checkCategoriesEmpty() }
    }

    // Marca las categorías como vacías si la lista está vacía o no se pudo leer
    private suspend fun checkCategoriesEmpty() {
        // A failed read is treated as an empty list.
        val isEmpty = try {
            vodRepository.pagingSource().first().isEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            true
        }
        // Never resets the flag to false, so once categories are seen as empty the state keeps
        // that for the view model's life.
        if (isEmpty) categoriesEmpty.value = true
    }

    // The names the sync helpers (SmartSyncCoroutine, VodCatalogSyncCoroutine, syncData) read the
    // state above by.
    internal val categoryFilter get() = categoryFilterMode
    internal val categoryId get() = selectedCategory
    internal val seenCategoryIds get() = loadedCategories
    internal val _isSyncing get() = isLoadingMore
    /**
     * A separate flag that nothing in this class sets.
     */
    internal val _isSyncCompleted = MutableStateFlow(false)

    /**
     * Lets the sync helpers rerun the emptiness check after loading data.
     */
    internal suspend fun updateEmptyState() = checkCategoriesEmpty()

    /** Shows a category: "latest", "favorites", "recently" or a category id. */
    fun selectCategory(categoryId: String) {
        // Routed through requestedCategory, so the selection reaches the data only after the
        // collector copies it into selectedCategory.
        requestedCategory.value = categoryId
    }

    /** The search text; results start at three characters. */
    fun search(query: String) {
        searchQuery.value = query
    }

    /**
     * Hides every stream while hideAll is set, otherwise hides only streams whose category id is
     * in hiddenIds.
     */
    private fun isStreamVisible(hideAll: Boolean, hiddenIds: Set<String>, categoryId: String): Boolean {
        return !hideAll && !hiddenIds.contains(categoryId)
    }
}
