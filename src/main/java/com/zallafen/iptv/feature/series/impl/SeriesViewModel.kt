/*
 * Backs a series browsing screen by turning the repository's categories and series and the user's
 * stored preferences into one observable screen state. A category selection and a 150 ms debounced
 * search query choose which repository flow feeds the item list, and the latest source is always
 * the one collected. That list is then combined with the category list, saved category order, type
 * overrides, locks and adult-name detection to hide blocked content and to move the selection off
 * categories that disappear. A sort mode is applied last, in uiState. Init blocks register
 * categories for overrides, sync each category once on demand, leave "latest" after a delay if it
 * has nothing visible, and flag an empty category list.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import unnamed.SeriesRepository
import unnamed.UserPreferences
import unnamed.applyCategoryOverrides

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class SeriesViewModel @Inject constructor(
    val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences,
    private val categoryOverrides: CategoryOverridesRepository,
) : ViewModel() {

    /**
     * The parental PIN. Eagerly starts collecting at once, so value is available before any UI
     * subscribes; until the stored PIN is read it is empty and matches no entry.
     */
    val parentalPin: StateFlow<String> = userPreferences.parentalPin
         .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Runs after parentalPin but before every property declared below it, so it may only touch
     * constructor parameters; the override store is loaded before categories are registered
     * against it.
     */
    init {
        categoryOverrides.ensureLoaded()
        // Registra las categorías de series para los overrides de tipo.
        viewModelScope.launch {
            // The collector stays active, so every new category list is registered again under
            // "series".
            seriesRepository.pagingSource().collect { categories: List<Category> ->
                categoryOverrides.registerCategories("series", categories)
            }
        }
    }

    /**
     * Upstream collection stops five seconds after the last subscriber leaves, so a quick
     * configuration change does not restart it.
     */
    val watchProgress: StateFlow<Map<Int, Float>> = userPreferences.seriesProgressFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyMap(),
        )

    /**
     * The screen writes here, and an init collector copies each value into selectedCategoryId;
     * baseUiState may also write selectedCategoryId directly without changing this flow.
     */
    val categorySelection = MutableStateFlow<String?>("latest")
     val selectedCategoryId = MutableStateFlow<String?>("latest")
    val searchQuery = MutableStateFlow("")
    private val isLoadingMore = MutableStateFlow(false)
     val showAllCategories = MutableStateFlow(false)
    /**
     * Set only by refreshEmptyState; once true, an empty category list no longer makes every item
     * count as hidden.
     */
    private val isEmptyState = MutableStateFlow(false)
    /**
     * Holds only categories whose sync completed, so a failed sync is retried the next time that
     * category is selected.
     */
    private val fetchedCategoryIds = mutableSetOf<String>()
    /**
     * Starts as "all", so category syncs are skipped until contentLoadingModeFlow delivers its
     * first value.
     */
    @Volatile
    private var activeCategoryId: String = "all"

    private val _selectedSeries = MutableStateFlow<Series?>(null)
    val selectedItem: StateFlow<Series?> = _selectedSeries.asStateFlow()
    private val _seriesInfo = MutableStateFlow<SeriesInfo?>(null)
    val seriesInfo: StateFlow<SeriesInfo?> = _seriesInfo.asStateFlow()

    private data class SearchInput(
        val categoryId: String?,
        val query: String,
        val hiddenIds: Set<Int>,
        val recentIds: List<Int>,
        val showAll: Boolean,
    )

    private val debouncedQuery = searchQuery.debounce(150)

    /**
     * Emits nothing until all five inputs have emitted once, then emits on any change to any of
     * them.
     */
    private val searchInput =
        combine(
            selectedCategoryId,
            debouncedQuery,
            userPreferences.favoriteSeriesIds,
            userPreferences.recentSeriesIds,
            showAllCategories,
        ) { selectedId: String?, query: String, favoriteIds: Set<Int>, recentIds: List<Int>, showAll: Boolean ->
            SearchInput(
                categoryId = selectedId,
                query = query,
                hiddenIds = favoriteIds,
                recentIds = recentIds,
                showAll = showAll,
            )
        }

    /**
     * transformLatest cancels the previous source whenever the input changes. Branch order
     * matters: with category "latest", query "ab" yields an empty list and "abc" runs
     * searchLimited, so a query of three or more characters overrides every category except the
     * null case with showAll off.
     */
    private val pagedSeries: Flow<List<Series>> =
        searchInput.transformLatest { input: SearchInput ->
            val source: Flow<List<Series>> = when {
                // Sin categoría seleccionada ni "Mostrar todos" activo.
                input.categoryId == null && input.showAll.not() -> flowOf(emptyList())
                // Con 3+ caracteres se busca en el repositorio.
                input.query.length >= 3 -> seriesRepository.searchLimited(input.query)
                // Con 1-2 caracteres todavía no se busca.
                input.query.isNotBlank() -> flowOf(emptyList())
                input.categoryId == "latest" -> seriesRepository.getLatestSeries()
                // hiddenIds carries the favorite ids that searchInput put there.
                input.categoryId == "favorites" -> seriesRepository.getByIds(input.hiddenIds.toList())
                input.categoryId == "recently" -> seriesRepository.getByIds(input.recentIds)
                input.categoryId == null -> flowOf(emptyList())
                else -> seriesRepository.byCategory(input.categoryId)
            }
            emitAll(source)
        }

    /**
     * 0 keeps repository order; uiState maps 1 to 4 to the sorts below.
     */
    private val _sortModeState = MutableStateFlow(0)
    val sortModeState: StateFlow<Int> = _sortModeState.asStateFlow()

    /**
     * Nine sources are too many for a typed combine, so the lambda gets an array and casts each
     * slot by its position; the nested combines pack favorites, locks, recents and the two loading
     * flags into slots 5 and 6.
     */
    private val baseUiState: StateFlow<SeriesUiState> =
        combine(
            seriesRepository.pagingSource(),
            pagedSeries,
            seriesRepository.getLatestSeries(),
            selectedCategoryId,
            userPreferences.hiddenSeriesCategoryIds,
            combine(
                userPreferences.favoriteSeriesIds,
                combine(
                    userPreferences.lockedCategoryIds, userPreferences.recentSeriesIds,
                ) { a, b -> Pair(a, b) },
            ) { a, b -> Triple(a, b.first, b.second) },
            combine(
                isLoadingMore, isEmptyState,
            ) { a, b -> Pair(a, b) },
            userPreferences.categoryOrderSeriesFlow,
            categoryOverrides.overridesFor("series"),
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val categories = values[0] as List<Category>
            @Suppress("UNCHECKED_CAST")
            var series = values[1] as List<Series>
            @Suppress("UNCHECKED_CAST")
            val latest = values[2] as List<Series>
            var selectedId = values[3] as String?
            @Suppress("UNCHECKED_CAST")
            val hiddenCategoryIds = values[4] as Set<String>
            @Suppress("UNCHECKED_CAST")
            val visibilityPair = values[5] as Triple<Set<Int>, Set<String>, List<Int>>
            @Suppress("UNCHECKED_CAST")
            val loadingPair = values[6] as Pair<Boolean, Boolean>
            @Suppress("UNCHECKED_CAST")
            val categoryOrder = values[7] as List<String>
            val override = values[8] as CategoryTypeOverride?
            val favoriteIds = visibilityPair.first
            val lockedIds = visibilityPair.second
            var recentIds = visibilityPair.third

            var effectiveCategories = categories.filter { it.id !in hiddenCategoryIds }
            // Las categorías con orden guardado van detrás, en ese orden.
            if (categoryOrder.isNotEmpty()) {
                // Example: order ["b","a"] gives b→0, a→1; categories [a,c,b] become unordered [c]
                // plus ordered [b,a], giving [c,b,a].
                val orderIndex = categoryOrder.withIndex().associate { it.value to it.index }
                val ordered = effectiveCategories.filter { it.id in orderIndex }
                    .sortedBy { orderIndex[it.id]!! }
                val unordered = effectiveCategories.filter { it.id !in orderIndex }
                effectiveCategories = unordered + ordered
            }
            val shownCategories = applyCategoryOverrides(effectiveCategories, override)
            // Covers both user-hidden categories and those dropped by the type override.
            val removedIds = categories.map { it.id }.toSet() - shownCategories.map { it.id }.toSet()
            // Si la categoría seleccionada dejó de mostrarse, se pasa a la primera visible.
            if (selectedId != null && selectedId !in listOf("latest", "favorites", "recently") &&
                selectedId in removedIds && shownCategories.isNotEmpty()
            ) {
                // Writing selectedCategoryId makes searchInput, pagedSeries and this combine run
                // again with the new category, while categorySelection keeps its old value.
                selectedCategoryId.value = shownCategories.first().id
                selectedId = shownCategories.first().id
            }
            val adultCategoryIds = categories.filter { UserPreferences.isAdultCategory(it.name) }
                .map { it.id }
                .toSet()
            // Narrows recents to ids present in the loaded list so the state's recentIds matches
            // what is shown.
            if (selectedId == "recently") {
                val seriesById = series.associateBy { it.id }
                recentIds = recentIds.filter { it in seriesById }
            }
            val blockedIds = adultCategoryIds + lockedIds + removedIds
            // While categories are empty and isEmptyState is still false, isVisible returns false
            // for every category, so filtered lists and latest come out empty.
            val waitingForCategories = categories.isEmpty() && !loadingPair.second
            fun isVisible(categoryId: String): Boolean = !waitingForCategories && categoryId !in blockedIds

            // Visibility filtering applies only to favorites, recents and an active search; other
            // category lists pass through as loaded.
            when {
                selectedId == "favorites" ->
                    series = series.filter { it.id in favoriteIds && isVisible(it.categoryId) }
                selectedId == "recently" -> {
                    val seriesById = series.associateBy { it.id }
                    // Keeps the order of recentIds rather than the repository's order.
                    series = recentIds.mapNotNull { seriesById[it] }.filter { isVisible(it.categoryId) }
                }
                // Reads the live query, not the debounced one, and a query change alone does not
                // re-run this combine.
                searchQuery.value.isNotBlank() -> series = series.filter { isVisible(it.categoryId) }
            }
            val visibleLatest = latest.filter { isVisible(it.categoryId) }
            // categorySelection and searchQuery are read at emission time, not observed.
            SeriesUiState.SuccessState(
                shownCategories,
                series,
                visibleLatest,
                selectedId,
                searchQuery.value,
                favoriteIds,
                lockedIds,
                recentIds,
                categorySelection.value,
                loadingPair.first,
                adultCategoryIds,
            )
        }
         .flowOn(Dispatchers.Default)
         .stateIn(
             viewModelScope,
             SharingStarted.WhileSubscribed(5_000),
             SeriesUiState.LoadingState.INSTANCE,
         )

    /**
     * Example: with mode 3, names ["b","A","c"] become ["A","b","c"], while mode 1 compares
     * case-sensitively, so uppercase names sort before lowercase ones.
     */
    val uiState: StateFlow<SeriesUiState> =
        combine(
            baseUiState,
            _sortModeState,
        ) { state: SeriesUiState, mode: Int ->
            if (state is SeriesUiState.SuccessState && mode != 0) {
                state.copy(
                    items = when (mode) {
                        1 -> state.items.sortedBy { it.name }
                        2 -> state.items.sortedByDescending { it.rating }
                        3 -> state.items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                        4 -> state.items.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name })
                        else -> state.items
                    },
                )
            } else {
                state
            }
        }
         .flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            SeriesUiState.LoadingState.INSTANCE,
        )

    /**
     * Placed after uiState so the fallback coroutine below reads an initialized state flow.
     */
    init {
        viewModelScope.launch {
            userPreferences.contentLoadingModeFlow.collect { modeId: String ->
                activeCategoryId = modeId
                // Other modes never set showAllCategories back to false.
                if (modeId == "all") {
                    showAllCategories.value = true
                }
            }
        }

        viewModelScope.launch {
            categorySelection.collect { categoryId: String? ->
                selectedCategoryId.value = categoryId
            }
        }

        // Cada categoría se refresca una sola vez cuando no se carga todo de golpe.
        viewModelScope.launch {
            // collectLatest cancels an unfinished sync when the selection changes; the rethrow
            // keeps that cancellation working, while other errors are dropped and the key stays
            // unrecorded.
            selectedCategoryId.collectLatest { categoryId: String? ->
                val key = categoryId ?: return@collectLatest
                if (key in listOf(
                        "latest",
                        "favorites",
                        "recently",
                    )
                ) return@collectLatest
                // En modo "all" ya está todo cargado.
                if (activeCategoryId == "all") return@collectLatest
                if (key in fetchedCategoryIds) return@collectLatest
                try {
                    seriesRepository.syncSeriesByCategory(key)
                    fetchedCategoryIds.add(key)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
            }
        }

        // Si en "latest" no queda nada visible, se salta a la primera categoría permitida.
        viewModelScope.launch {
            // Checked once, 2.5 seconds after creation; later selections back to "latest" are not
            // rechecked.
            delay(2500)
            if (selectedCategoryId.value != "latest") return@launch

            val lockedIds = runCatching { userPreferences.lockedCategoryIds.first() }
                .getOrElse { emptySet() }
            val categories = runCatching { seriesRepository.pagingSource().first() }
                .getOrElse { emptyList() }
            val adultIds = categories.filter { UserPreferences.isAdultCategory(it.name) }.map { it.id }
            val blockedIds = lockedIds + adultIds
            // all returns true on an empty list, so an empty latest list counts as hidden, and so
            // does a read failure.
            val latestHidden = runCatching {
                seriesRepository.getLatestSeries().first().all { it.categoryId in blockedIds }
            }.getOrElse { true }

            if (latestHidden) {
                // Prefers the screen's ordered, overridden and filtered categories, falling back
                // to the raw repository list if no success state exists yet.
                val source = (uiState.value as? SeriesUiState.SuccessState)?.categories ?: categories
                val target = source.firstOrNull {
                    it.id !in listOf("latest", "favorites", "recently") && it.id !in blockedIds
                }
                // Rechecks the selection because the user may have changed it while the reads
                // above suspended.
                if (target != null && selectedCategoryId.value == "latest") {
                    categorySelection.value = target.id
                }
            }
        }

        viewModelScope.launch {
            refreshEmptyState()
        }
    }

    /**
     * Only ever sets the flag to true and is called once from init, so it never clears.
     */
    internal suspend fun refreshEmptyState() {
        // Un error al leer las categorías también cuenta como vacío.
        val categoriesEmpty = try {
            seriesRepository.pagingSource().first().isEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            true
        }
        if (categoriesEmpty) {
            isEmptyState.value = true
        }
    }
}
