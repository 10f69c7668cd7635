/*
 * Holds the live-TV screen's state and drives playback through the shared player controller.
 * Repository and preference flows are combined into the channel list, the screen state, a
 * content-status flag and the guide state, all collected eagerly in viewModelScope. Changing the
 * selected category launches a category load. A startup coroutine picks the player engine, adult
 * mode and the first category, then plays the last channel or walks the categories for a playable
 * one. playChannel resolves a stream URL and retries it, and a watchdog restarts stalled streams;
 * the selected stream id, playbackActive and zapStartedAt tie these together.
 */
package com.zallafen.iptv.feature.live.impl

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AdultModeRequest
import unnamed.AuthUrlBuilder
import unnamed.ContentState
import unnamed.LiveStreamRepository
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.PlayerEngine
import unnamed.UserPreferences
import javax.inject.Inject

/**
 * Property initializers and init blocks run top to bottom, so an init block may only use
 * properties declared above it. The startup coroutine reads uiState and channels, which come
 * before it. Every flow exposed through stateIn with SharingStarted.Eagerly starts collecting at
 * construction and runs until the scope is cleared.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class LiveViewModel @Inject constructor(
    val liveRepository: LiveStreamRepository,
    val player: PlayerController,
    private val authUrlBuilder: AuthUrlBuilder,
    private val stalkerResolver: StalkerStreamResolver,
    private val stalkerSession: StalkerSession,
    val userPreferences: UserPreferences,
    val categoryOverrides: CategoryOverridesRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Resultado de la búsqueda del primer canal reproducible.
    sealed interface ZapEvent {
        /**
         * Carries the id of the first stream in the current category's list.
         */
        data class Play(val streamId: Int) : ZapEvent
        /**
         * A stream is already selected, so the category walk ends without playing anything.
         */
        data object Stop : ZapEvent
        /**
         * The walk has no current category, or the current one is in emptyCategoryIds, so it moves
         * to the next category.
         */
        data object Empty : ZapEvent
        /**
         * The list is empty and nothing is downloading, but the category is not yet marked empty.
         * The walk waits and checks again before moving on.
         */
        data object EmptyAfterDownload : ZapEvent
        data object FavoriteStart : ZapEvent
    }

    /**
     * The one in-flight play attempt. Each playChannel cancels it, so only the latest zap loads a
     * URL.
     */
    private var playJob: Job? = null
    /**
     * playChannel sets this flag. The watchdog stays idle while it is false, and the retry loop
     * and restartCurrentStream check it before touching the player.
     */
    @Volatile
    private var playbackActive = false
    /**
     * Elapsed-realtime millis of the last playChannel. The watchdog ignores stalls for 5 s after
     * it, and restartCurrentStream compares it to drop a restart when a newer zap has happened.
     */
    @Volatile
    private var zapStartedAt = 0L
    /**
     * The pending seek. A new seekBy cancels the previous one before launching its own.
     */
    private var seekJob: Job? = null
    private var handled = false
    /**
     * The engine cached from the "vlc" preference (VLC, otherwise ExoPlayer). It is null until the
     * startup coroutine or the first playChannel fills it.
     */
    private var resolvedEngine: PlayerEngine? = null

    /**
     * Holds "" until the preference emits its first value.
     */
    val parentalPin: StateFlow<String> = userPreferences.parentalPin
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Read only when the uiState combine recomputes. Changing it alone does not make uiState emit.
     */
    @Volatile
    var filterMode = "all"

    /**
     * Set to true when no categories arrive within 20 s. It goes back to false as soon as a
     * non-empty category list is emitted.
     */
    private val _loadingTimedOut = MutableStateFlow(false)
    val loadingTimedOut: StateFlow<Boolean> = _loadingTimedOut.asStateFlow()
    /** Categories whose streams CategoryLoader has read or fetched; they are not fetched again. */
    val visitedStreams: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** The category CategoryLoader is fetching, null when none. */
    val activeCategory = MutableStateFlow<String?>(null)
    /** True while CategoryLoader or ReloadCurrentCategoryStreams fetches a category. */
    val pendingStart = MutableStateFlow(false)
    /** Ids of the categories whose fetch failed every retry (CategoryLoader's favoriteIds). */
    val favoriteIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * ensureLoaded runs before any flow below reads overridesFor("live"). The collector clears the
     * timed-out flag on every non-empty emission, independently of the 20 s watcher in the later
     * init block.
     */
    init {
        categoryOverrides.ensureLoaded()
        viewModelScope.launch {
            liveRepository.pagingSource().collect { categories ->
                if (categories.isNotEmpty()) _loadingTimedOut.value = false
            }
        }
    }

    /**
     * Defaults to "fill" until the preference emits.
     */
    val displayMode: StateFlow<String> = userPreferences.liveAspectRatioFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "fill")
    /**
     * Defaults to true until the preference emits.
     */
    val showEpg: StateFlow<Boolean> = userPreferences.showEpg
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Every assignment in this class sets requestedCategoryId and selectedCategoryId together.
     * requestedCategoryId feeds visitedCategoryIds and gates restoreCategoryIfCleared.
     * selectedCategoryId drives the channel list and category loading.
     */
    val requestedCategoryId = MutableStateFlow<String?>(null)
    val selectedCategoryId = MutableStateFlow<String?>(null)
    val searchQuery = MutableStateFlow("")
    /**
     * Only the channel list uses the debounced query, so a search starts once typing pauses for
     * 300 ms. uiState reads the raw searchQuery, so the text shown updates at once.
     */
    private val debouncedSearch: Flow<String> = searchQuery.debounce(300L)

    /**
     * The current channel; null means none is chosen. Both the startup autoplay and the category
     * walk stop once it is non-null.
     */
    private val _selectedStreamId = MutableStateFlow<Int?>(null)
    val selectedStreamId: StateFlow<Int?> = _selectedStreamId.asStateFlow()
    /**
     * Cleared on every new zap and whenever a play attempt does not end in Error.
     */
    private val _pendingError = MutableStateFlow<String?>(null)
    val pendingError: StateFlow<String?> = _pendingError.asStateFlow()
    /**
     * Becomes true after three failed play attempts or three stalled watchdog checks. A new zap or
     * visible progress resets it.
     */
    private val _playbackFailed = MutableStateFlow(false)
    val playbackFailed: StateFlow<Boolean> = _playbackFailed.asStateFlow()

    /**
     * When false, autoPlay only marks the stream as selected and does not start it.
     */
    @Volatile
    var playOnSelect = true

    val playbackState: StateFlow<PlaybackState> = player.playbackState

    // Con 3 o más caracteres se busca; si no, se listan favoritos o la categoría elegida.
    val channels: StateFlow<Triple<String?, String, List<LiveStream>>> =
        combine(selectedCategoryId, debouncedSearch, userPreferences.favoriteLiveIds) { categoryId, query, favorites ->
            Triple(categoryId, query, favorites)
        }
            .distinctUntilChanged()
            .flatMapLatest { (categoryId, query, favorites) ->
                val streams = if (query.length >= 3) {
                    liveRepository.searchStreams(query)
                } else if (categoryId == "favorites") {
                    if (favorites.isEmpty()) flowOf(emptyList()) else liveRepository.observeByIds(favorites.toList())
                } else if (categoryId != null) {
                    liveRepository.observeByCategory(categoryId)
                } else {
                    flowOf(emptyList())
                }
                // Tags each emitted list with the inputs that produced it.
                streams.map { Triple(categoryId, query, it) }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, Triple(null, "", emptyList()))

    /**
     * Seeded from the saved "adult" key, which SavedStateHandle keeps across process recreation.
     * The startup coroutine may also turn it on from AdultModeRequest.pending.
     */
    private val _adultMode = MutableStateFlow(savedStateHandle.get<Boolean>("adult") ?: false)
    val adultMode: StateFlow<Boolean> = _adultMode.asStateFlow()

    /**
     * combine over a list is used because there are more than five sources. Each value is read by
     * position, so the casts depend on this exact order, and adding or moving a source means
     * updating every index. Nothing but Loading is emitted until every source has emitted once.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<LiveUiState> = combine(
        listOf<Flow<Any?>>(
            liveRepository.pagingSource(),
            channels,
            selectedCategoryId,
            searchQuery,
            combine(
                userPreferences.hiddenLiveCategoryIds,
                userPreferences.favoriteLiveIds,
                userPreferences.categoryOrderLiveFlow
            ) { hidden, favorites, order -> Triple(hidden, favorites, order) },
            userPreferences.liveSortOrder,
            userPreferences.liveViewMode,
            categoryOverrides.overridesFor("live"),
            _adultMode
        )
    ) { values ->
        val categories = values[0] as List<Category>
        // Only the list is used here. Its category can briefly lag behind selectedCategoryId while
        // a new category's flow starts.
        val channelTriple = values[1] as Triple<String?, String, List<LiveStream>>
        val (hidden, favorites, order) = values[4] as Triple<Set<String>, Set<String>, List<String>>
        LiveUiState.Success(
            categories = categories,
            hiddenCategoryIds = hidden,
            favoriteIds = favorites,
            categoryOrder = order,
            channels = channelTriple.third,
            selectedCategoryId = values[2] as String?,
            searchQuery = values[3] as String,
            sortOrder = values[5] as String,
            viewMode = values[6] as String,
            overrides = values[7],
            filterMode = filterMode,
            adultMode = values[8] as Boolean
        )
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, LiveUiState.Loading)

    /**
     * Records every non-null requested category in first-visit order; repeats are ignored by the
     * set.
     */
    private val visitedCategoryIds = LinkedHashSet<String>()

    /**
     * Any non-null message makes contentState Error, ahead of all other checks.
     */
    val statusMessage = MutableStateFlow<String?>(null)
    /**
     * A category is added when a finished load reads back no streams. The set is emptied each time
     * the bound source emits.
     */
    val emptyCategoryIds = MutableStateFlow<Set<String>>(emptySet())
    private val loadingCategoryIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Bumping the value makes the loader collector below run again for the same category, because
     * the combined pair changes.
     */
    val reloadTrigger = MutableStateFlow(0)

    /**
     * The checks are ordered, so a non-empty list shows Content even if it still belongs to the
     * previous category. Example: after switching to "B", the triple becomes ("B", "", []). If "B"
     * is still loading or a download runs, the state is Loading; once both finish it is Empty.
     */
    val contentState: StateFlow<ContentState> = combine(
        selectedCategoryId,
        channels,
        statusMessage,
        combine(loadingCategoryIds, _loadingTimedOut) { loading, timedOut -> loading to timedOut },
        combine(liveRepository.isDownloading(), userPreferences.lastBoundSourceFlow) { downloading, source -> downloading to source }
    ) { categoryId, (loadedCategoryId, _, streams), message, (loadingIds, _), (downloading, _) ->
        when {
            message != null -> ContentState.Error
            streams.isNotEmpty() -> ContentState.Content
            // A mismatch means the channel list has not yet caught up with the new selection.
            categoryId == null || categoryId != loadedCategoryId -> ContentState.Loading
            categoryId in loadingIds || downloading -> ContentState.Loading
            else -> ContentState.Empty
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentState.Loading)

    init {
        // Si las categorías tardan más de 20 s se avisa hasta que lleguen.
        viewModelScope.launch {
            // Waits at most 20 s for the first non-empty category list; null means the wait timed
            // out.
            val categories = withTimeoutOrNull(20000L) {
                liveRepository.pagingSource().first { it.isNotEmpty() }
            }
            // After a timeout, the flag stays set while the coroutine waits without a limit for
            // categories, then clears it.
            if (categories == null) {
                _loadingTimedOut.value = true
                liveRepository.pagingSource().first { it.isNotEmpty() }
                _loadingTimedOut.value = false
            }
        }
        // A player that is not playing is reset to stopped, while a running stream is left alone.
        // runCatching keeps a failing stop from breaking construction.
        if (!player.isPlaying()) {
            runCatching { player.stop() }
        }
        // Runs on every emission of the bound source, so a source change forgets which categories
        // were found empty.
        viewModelScope.launch {
            userPreferences.lastBoundSourceFlow.collect {
                emptyCategoryIds.value = emptySet()
            }
        }
        viewModelScope.launch {
            requestedCategoryId.collect { categoryId ->
                if (categoryId != null) visitedCategoryIds.add(categoryId)
            }
        }
        // collectLatest cancels a running load when the selection or reloadTrigger changes. The
        // finally block removes the id even on cancellation, so a category never stays marked as
        // loading. Favourites are listed by id, not loaded by category, so they are skipped.
        viewModelScope.launch {
            combine(selectedCategoryId, reloadTrigger) { categoryId, trigger -> categoryId to trigger }
                .collectLatest { (categoryId, _) ->
                    if (categoryId == null || categoryId == "favorites") return@collectLatest
                    loadingCategoryIds.update { it + categoryId }
                    try {
                        CategoryLoader(this, this@LiveViewModel).load(categoryId)
                        // Reads the category's stream list once after loading. A failed read gives
                        // null, and the category is then not marked empty.
                        val streams = runCatching { liveRepository.observeByCategory(categoryId).first() }.getOrNull()
                        if (streams != null && streams.isEmpty()) {
                            emptyCategoryIds.update { it + categoryId }
                        }
                    } finally {
                        loadingCategoryIds.update { it - categoryId }
                    }
                }
        }
        // Arranque: motor de reproducción, modo adulto, categoría inicial y canal automático.
        viewModelScope.launch {
            // A failing preference read gives null, which resolves to ExoPlayer.
            val engineName = runCatching { userPreferences.playerEngine.first() }.getOrNull()
            resolvedEngine = if (engineName == "vlc") PlayerEngine.VLC else PlayerEngine.EXO_PLAYER
            val adultRequested = savedStateHandle.get<Boolean>("adult") ?: false
            // The pending request is read and then reset, so it applies to this start only.
            val adultPending = AdultModeRequest.pending
            AdultModeRequest.pending = false
            val adult = adultRequested || adultPending
            _adultMode.value = adult
            // Entering adult mode stops any playing channel and clears the selection. Startup
            // never autoplays in this mode.
            if (adult) {
                runCatching { player.stop() }
                _selectedStreamId.value = null
            }
            // Waits for the first Success state that reflects the adult flag just set, so the
            // category list matches the mode.
            val ready = uiState.filterIsInstance<LiveUiState.Success>().first { it.adultMode == adult }
            // Visible categories are those not hidden; adult categories count as visible only in
            // adult mode.
            val categoryIds = ready.categories
                .filter { it.id !in ready.hiddenCategoryIds && (adult || !UserPreferences.isAdultCategory(it.name)) }
                .map { it.id }
            val lastStreamId = runCatching { userPreferences.getLastLiveChannelId() }.getOrNull()
            val lastCategoryId = runCatching { userPreferences.lastLiveCategoryId.first() }.getOrNull()
            // The last channel is reused only outside adult mode, and only while its category is
            // still visible.
            val lastStream = if (adult || categoryIds.isEmpty() || lastStreamId == null) {
                null
            } else {
                runCatching { liveRepository.getStream(lastStreamId) }.getOrNull()
                    ?.takeIf { it.categoryId in categoryIds }
            }
            // A start category is chosen only when nothing is selected yet; otherwise the walk
            // receives null.
            val startCategoryId = if (selectedCategoryId.value == null) {
                val categoryId = if (adult) {
                    // The adult section lists only the adult categories, so it opens the first of them.
                    ready.categories.firstOrNull { it.id in categoryIds && UserPreferences.isAdultCategory(it.name) }?.id
                } else {
                    // Example: if the last stream is in "7", the screen opens on "7". Otherwise it
                    // uses the saved category if still visible, then the first visible category.
                    lastStream?.categoryId
                        ?: lastCategoryId?.takeIf { it in categoryIds }
                        ?: categoryIds.firstOrNull()
                }
                if (categoryId != null) {
                    requestedCategoryId.value = categoryId
                    selectedCategoryId.value = categoryId
                } else if (!adult) {
                    requestedCategoryId.value = "favorites"
                    selectedCategoryId.value = "favorites"
                }
                categoryId
            } else {
                null
            }
            // Autoplay runs only outside adult mode, with no channel chosen and at least one
            // visible category. It prefers the last channel over the category walk.
            if (!adult && _selectedStreamId.value == null && categoryIds.isNotEmpty()) {
                if (lastStream != null) {
                    autoPlay(lastStream.id)
                } else {
                    autoPlayFirstAvailable(startCategoryId, categoryIds)
                }
            }
        }
    }

    val playerEngine: StateFlow<PlayerEngine> = player.getPlayerEngine()

    /**
     * The check runs every 2.5 s. Example: if the position stays at 10000 after the 5 s grace, the
     * third unchanged check sets playbackFailed and restarts the stream, about 7.5 s after
     * progress stopped. Idle, Preparing and Error states also count as stalls.
     */
    init {
        // Vigilancia: si la posición no avanza en tres comprobaciones seguidas se reinicia el stream.
        viewModelScope.launch {
            var stallCount = 0
            var lastPosition = -1L
            while (true) {
                delay(2500L)
                // While nothing is playing, the counters and the failure flag are reset, so a new
                // zap starts from zero.
                if (!playbackActive || _selectedStreamId.value == null) {
                    _playbackFailed.value = false
                    stallCount = 0
                    lastPosition = -1L
                    continue
                }
                val state = player.playbackState.value
                // -1 is used when no player exists or reading the position fails, so the position
                // never counts as progress.
                val position = runCatching { player.getPlayer()?.currentPosition ?: -1L }.getOrDefault(-1L)
                // Stalls are ignored during the first 5 s after a zap while the stream starts.
                if (SystemClock.elapsedRealtime() - zapStartedAt < 5000L) {
                    stallCount = 0
                } else if ((state is PlaybackState.Playing || state is PlaybackState.Buffering) && position > lastPosition) {
                    _playbackFailed.value = false
                    stallCount = 0
                } else {
                    stallCount++
                    if (stallCount >= 3) {
                        _playbackFailed.value = true
                        runCatching { restartCurrentStream() }
                        stallCount = 0
                    }
                }
                // Updated on every active check, so progress is always measured against the
                // previous check.
                lastPosition = position
            }
        }
    }

    val hasActiveSource: StateFlow<Boolean> = userPreferences.lastBoundSourceFlow
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _controlsVisible = MutableStateFlow(false)
    val controlsVisible: StateFlow<Boolean> = _controlsVisible.asStateFlow()

    /**
     * zapStartedAt is captured before resolving the URL, which can suspend. If the user zaps or
     * the selection changes meanwhile, the restart is dropped. A null from the resolver falls back
     * to the auth URL builder.
     */
    private suspend fun restartCurrentStream() {
        val streamId = _selectedStreamId.value ?: return
        val startedAt = zapStartedAt
        player.selectPlayerEngine(resolvedEngine ?: PlayerEngine.EXO_PLAYER)
        val stalkerCmd = runCatching { liveRepository.getStream(streamId)?.stalkerCmd }.getOrNull()
        val url = stalkerResolver.resolveLiveUrl(stalkerCmd) ?: authUrlBuilder.liveUrl(streamId)
        if (playbackActive && _selectedStreamId.value == streamId && zapStartedAt == startedAt) {
            player.stop()
            player.loadStream(url)
            player.play()
        }
    }

    // Recorre las categorías (máximo 5 saltos) hasta encontrar un canal que reproducir.
    private suspend fun autoPlayFirstAvailable(initialCategoryId: String?, categoryIds: List<String>) {
        // Tracks the category this walk expects to be selected; null means the user moved the
        // selection elsewhere.
        var currentCategoryId = initialCategoryId
        // Restarts the download-status flow whenever the bound source changes.
        val downloading = userPreferences.lastBoundSourceFlow
            .distinctUntilChanged()
            .flatMapLatest { liveRepository.isDownloading() }
        // Counts hops; the check ++skipped > 5 allows hops numbered 1 to 5 and ends the walk on
        // the sixth.
        var skipped = 0
        while (true) {
            // Follows the live selection. A selection outside categoryIds, such as favourites,
            // counts as an empty list.
            val streams = selectedCategoryId.flatMapLatest { categoryId ->
                if (categoryId == null || categoryId !in categoryIds) {
                    flowOf(emptyList())
                } else {
                    liveRepository.observeByCategory(categoryId)
                }
            }
            // A selected stream takes priority, then a non-empty list. While downloading the
            // result is null, and filterNotNull with first() keeps waiting for a decision.
            val event = combine(streams, emptyCategoryIds, _selectedStreamId, downloading) { list, emptyIds, streamId, isDownloading ->
                val categoryId = currentCategoryId
                when {
                    streamId != null -> ZapEvent.Stop
                    list.isNotEmpty() -> ZapEvent.Play(list.first().id)
                    isDownloading -> null
                    categoryId == null || categoryId in emptyIds -> ZapEvent.Empty
                    else -> ZapEvent.EmptyAfterDownload
                }
            }.filterNotNull().first()
            when (event) {
                is ZapEvent.Play -> {
                    autoPlay(event.streamId)
                    return
                }
                ZapEvent.Stop -> return
                // A start from the favourites list ends the walk like any other selection.
                ZapEvent.FavoriteStart -> return
                // Waits 1 s, then re-checks. If the selection moved, the walk forgets its
                // category. If a stream was chosen or the list is no longer empty, it loops so the
                // combine produces Stop or Play. Otherwise it hops to the next category.
                ZapEvent.EmptyAfterDownload -> {
                    delay(1000L)
                    val categoryId = currentCategoryId ?: continue
                    if (selectedCategoryId.value != categoryId) {
                        currentCategoryId = null
                        continue
                    }
                    if (_selectedStreamId.value != null) continue
                    val empty = runCatching {
                        liveRepository.observeByCategory(categoryId).first().isEmpty()
                    }.getOrDefault(true)
                    if (!empty) continue
                    // A category missing from the list gives index -1, so the next category is the
                    // first one.
                    val next = categoryIds.getOrNull(categoryIds.indexOf(categoryId) + 1)
                    if (next == null || ++skipped > 5) return
                    currentCategoryId = next
                    requestedCategoryId.value = next
                    selectedCategoryId.value = next
                }
                // The hop limit is counted before checking whether the user moved the selection,
                // so a user change still uses up a hop.
                ZapEvent.Empty -> {
                    val next = categoryIds.getOrNull(categoryIds.indexOf(currentCategoryId) + 1)
                    if (next == null || ++skipped > 5) return
                    if (selectedCategoryId.value != currentCategoryId) {
                        currentCategoryId = null
                    } else {
                        currentCategoryId = next
                        requestedCategoryId.value = next
                        selectedCategoryId.value = next
                    }
                }
            }
        }
    }

    /**
     * Adult sessions, like the other saves in this class, leave the stored live state untouched.
     */
    fun markLiveActive() {
        if (_adultMode.value) return
        viewModelScope.launch {
            runCatching { userPreferences.setLiveActive(true) }
        }
    }

    /**
     * The favourites emission re-runs the channel list, so an open favourites view updates itself.
     */
    fun toggleFavorite(streamId: Int) {
        viewModelScope.launch {
            userPreferences.toggleFavoriteLive(streamId)
        }
    }

    /**
     * Acts only when no category is requested. Blank ids and lookup errors leave the selection as
     * it is.
     */
    fun restoreCategoryIfCleared(streamId: Int) {
        if (requestedCategoryId.value != null) return
        viewModelScope.launch {
            try {
                val categoryId = liveRepository.getStream(streamId)?.categoryId
                if (categoryId != null && !categoryId.isBlank()) {
                    requestedCategoryId.value = categoryId
                    selectedCategoryId.value = categoryId
                }
            } catch (e: Exception) {
                // Sin categoría recuperable: se deja la selección como está.
            }
        }
    }

    /**
     * With a channel selected, the selection returns to that channel's category. Otherwise, if
     * nothing is requested, it picks the first visible category, or favourites outside adult mode.
     * Nothing happens while uiState is still Loading.
     */
    fun clearSearch() {
        searchQuery.value = ""
        val streamId = _selectedStreamId.value
        if (streamId != null) {
            restoreCategoryIfCleared(streamId)
            return
        }
        if (requestedCategoryId.value != null) return
        val state = uiState.value as? LiveUiState.Success ?: return
        val category = state.categories.firstOrNull { category ->
            category.id !in state.hiddenCategoryIds &&
                (state.adultMode || !UserPreferences.isAdultCategory(category.name))
        }
        val categoryId = category?.id ?: if (!state.adultMode) "favorites" else null
        if (categoryId != null) {
            requestedCategoryId.value = categoryId
            selectedCategoryId.value = categoryId
        }
    }

    /**
     * The shared player is stopped when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        player.stop()
    }

    /**
     * A repeat tap on the same healthy channel in Playing or Preparing state only restores its
     * category. Any other call resets the error flags, stamps zapStartedAt and starts a new play
     * job.
     */
    fun playChannel(streamId: Int) {
        if (Log.isLoggable("ZapTiming", Log.DEBUG)) {
            Log.e("ZapTiming", "zap request @" + SystemClock.elapsedRealtime())
        }
        if (_selectedStreamId.value == streamId && playbackActive && _pendingError.value == null && !_playbackFailed.value) {
            val state = player.playbackState.value
            if (state == PlaybackState.Playing || state == PlaybackState.Preparing) {
                restoreCategoryIfCleared(streamId)
                return
            }
        }
        _selectedStreamId.value = streamId
        zapStartedAt = SystemClock.elapsedRealtime()
        _pendingError.value = null
        _playbackFailed.value = false
        playbackActive = true
        // Outside adult mode, saves the last channel and its category, taken from the selection or
        // else from the stream's record.
        if (!_adultMode.value) {
            viewModelScope.launch {
                runCatching {
                    userPreferences.setLastLiveChannelId(streamId)
                    val categoryId = selectedCategoryId.value ?: liveRepository.getStream(streamId)?.categoryId
                    if (categoryId != null && !categoryId.isBlank()) {
                        userPreferences.setLastLiveCategoryId(categoryId)
                    }
                }
            }
        }
        restoreCategoryIfCleared(streamId)
        playJob?.cancel()
        // Hasta 3 intentos, con 1,5 s de pausa entre ellos.
        playJob = viewModelScope.launch {
            val engine = resolvedEngine ?: run {
                val resolved = if (userPreferences.playerEngine.first() == "vlc") PlayerEngine.VLC else PlayerEngine.EXO_PLAYER
                resolvedEngine = resolved
                resolved
            }
            player.selectPlayerEngine(engine)
            // The command is read once; the URL is resolved again on each attempt.
            val stalkerCmd = liveRepository.getStream(streamId)?.stalkerCmd
            var attempt = 0
            val maxAttempts = 3
            while (attempt < maxAttempts) {
                try {
                    // Retries continue only while the player reports Idle; any other state ends
                    // the loop.
                    if (attempt > 0 && player.playbackState.value !is PlaybackState.Idle) return@launch
                    val url = stalkerResolver.resolveLiveUrl(stalkerCmd) ?: authUrlBuilder.liveUrl(streamId)
                    // Stops here if a newer zap cancelled this job while the URL was being
                    // resolved, so a stale URL is never loaded.
                    ensureActive()
                    if (!playbackActive) return@launch
                    player.loadStream(url)
                    player.play()
                    // A timeout returns null, which counts as success because only Error triggers
                    // a retry. Worst case is 3 × 8 s waits plus 2 × 1.5 s pauses, or 27 s before
                    // resolution time.
                    val state = withTimeoutOrNull(8000L) {
                        player.playbackState.first { it is PlaybackState.Playing || it is PlaybackState.Error }
                    }
                    if (state !is PlaybackState.Error) {
                        _pendingError.value = null
                        return@launch
                    }
                    attempt++
                    if (attempt < maxAttempts) {
                        runCatching { player.stop() }
                        delay(1500L)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancelling playJob ends the loop instead of counting as a failed
                    // attempt.
                    throw e
                } catch (e: Exception) {
                    attempt++
                    if (attempt < maxAttempts) {
                        runCatching { player.stop() }
                        delay(1500L)
                    }
                }
            }
            // Reached only after three failed attempts.
            _playbackFailed.value = true
        }
    }

    /**
     * Outside adult mode, the chosen channel is also saved as the open channel.
     */
    fun autoPlay(streamId: Int) {
        if (playOnSelect) {
            playChannel(streamId)
        } else {
            _selectedStreamId.value = streamId
        }
        if (!_adultMode.value) {
            viewModelScope.launch {
                runCatching { userPreferences.setLiveOpenChannelId(streamId) }
            }
        }
    }

    /**
     * Seeks are clamped at zero; example: position 3000 with offset -10000 seeks to 0. The seek is
     * skipped if there is no player or the channel changed before the job ran.
     */
    fun seekBy(offsetMs: Int) {
        val streamId = _selectedStreamId.value ?: return
        seekJob?.cancel()
        seekJob = viewModelScope.launch {
            val exoPlayer = player.getPlayer() ?: return@launch
            if (_selectedStreamId.value == streamId) {
                exoPlayer.seekTo(maxOf(0L, exoPlayer.currentPosition + offsetMs))
            }
        }
    }


    /**
     * What the guide shows: ChannelListCombiner over the categories, the channel triple, the
     * selection, the search, (hidden, favourite, locked) ids, category and channel order, the
     * overrides and the adult flag, in the positions it reads.
     */
    val guideState: StateFlow<UiState> = CombinedChannelFlow(
        arrayOf<Flow<Any?>>(
            liveRepository.pagingSource(),
            channels,
            selectedCategoryId,
            searchQuery,
            combine(
                userPreferences.hiddenLiveCategoryIds,
                userPreferences.favoriteLiveIds,
                userPreferences.lockedCategoryIds,
                UiSetsCombiner()
            ),
            userPreferences.categoryOrderLiveFlow,
            userPreferences.channelOrdersFlow,
            categoryOverrides.overridesFor("live"),
            _adultMode
        ),
        this
    ).flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading.INSTANCE)
}
