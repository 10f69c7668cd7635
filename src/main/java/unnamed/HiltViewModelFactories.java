/*
 * Supplies the view-model providers for one view-model scope by mapping each of fourteen
 * view-model classes, keyed by fully qualified name, to a SwitchingProvider that holds a fixed
 * index. When a provider's get() runs, the index selects a switch branch. That branch pulls each
 * dependency from the shared AppComponent providers, builds per-call helpers such as
 * SyncDataUseCase or the auth interactors, and constructs a new view model. The SavedStateHandle
 * given to the constructor stays on the instance and reaches only LiveViewModel. The assisted map
 * is always empty, so every view model here is built through the index switch.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository;
import com.zallafen.iptv.core.database.ZallaFenDatabase;
import com.zallafen.iptv.core.network.TmdbApiService;
import com.zallafen.iptv.core.network.stalker.StalkerSession;
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver;
import com.zallafen.iptv.feature.auth.impl.ActivationViewModel;
import com.zallafen.iptv.feature.auth.impl.AuthViewModel;
import com.zallafen.iptv.feature.live.impl.DashboardViewModel;
import com.zallafen.iptv.feature.live.impl.LivePlayerViewModel;
import com.zallafen.iptv.feature.live.impl.LiveViewModel;
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel;
import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;
import com.zallafen.iptv.feature.series.impl.SeriesViewModel;
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel;
import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel;
import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel;
import com.zallafen.iptv.feature.vod.impl.VodViewModel;
import com.zallafen.iptv.ui.AppGateViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactories extends HiltViewModelFactoryBase {
    /**
     * The application-level component whose providers supply every dependency. Each
     * SwitchingProvider receives this same object, so inside get() the expressions owner.component
     * and component refer to one instance.
     */
    public final AppComponent component;
    /**
     * Saved state for the scope this factory serves. Only the branch for index 5 reads it, passing
     * it to LiveViewModel.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * One provider per view model, each tied to a switch index by the constructor. The index
     * stored in each field must match the branch that builds the class registered under that field
     * in getHiltViewModelMap, or the wrong view model would be returned and cast.
     */
    public final SwitchingProvider activationProvider;
    public final SwitchingProvider appGateProvider;
    public final SwitchingProvider authProvider;
    public final SwitchingProvider dashboardProvider;
    public final SwitchingProvider livePlayerProvider;
    public final SwitchingProvider liveProvider;
    public final SwitchingProvider playlistsProvider;
    public final SwitchingProvider seriesDetailProvider;
    public final SwitchingProvider seriesPlayerProvider;
    public final SwitchingProvider seriesProvider;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider vodDetailProvider;
    public final SwitchingProvider vodPlayerProvider;
    public final SwitchingProvider vodProvider;

    // Builds the view model selected by index.
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        /**
         * Source of most dependencies in get(). It is the same object as owner.component, because
         * the factory constructor passes its own component to every provider.
         */
        public final AppComponent component;
        /**
         * Back-reference used for the per-factory SavedStateHandle and as the argument to the
         * static getSyncDataUseCase helper.
         */
        public final HiltViewModelFactories owner;
        /**
         * Chooses the switch branch in get(). Only 0 through 13 have branches, and any other value
         * throws an AssertionError carrying the index.
         */
        public final int index;

        public SwitchingProvider(AppComponent appComponent, HiltViewModelFactories hiltViewModelFactories, int i) {
            this.component = appComponent;
            this.owner = hiltViewModelFactories;
            this.index = i;
        }

        @Override
        public final T get() {
            int i = this.index;
            switch (i) {
                case 0: {
                    // ActivationViewModel needs only the activation and Stalker repositories,
                    // fetched in the order its constructor takes them.
                    ActivationRepository activationRepository = this.component.activationRepositoryProvider.get();
                    StalkerRepository stalkerRepository = this.component.stalkerRepositoryProvider.get();
                    return (T) new ActivationViewModel(activationRepository, stalkerRepository);
                }
                case 1: {
                    ActivationRepository activationRepository = this.component.activationRepositoryProvider.get();
                    StalkerRepository stalkerRepository = this.component.stalkerRepositoryProvider.get();
                    LiveStreamRepository liveStreamRepository = this.component.liveStreamRepositoryProvider.get();
                    // getSyncDataUseCase creates a new SyncDataUseCase on every call, so this view
                    // model gets its own instance. The repositories and preferences inside it
                    // still come from the component.
                    SyncDataUseCase syncDataUseCase = HiltViewModelFactories.getSyncDataUseCase(this.owner);
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    SourceSwitchGate sourceSwitchGate = this.component.sourceSwitchGateProvider.get();
                    return (T) new AppGateViewModel(activationRepository, stalkerRepository, liveStreamRepository, syncDataUseCase, userPreferences, sourceSwitchGate);
                }
                case 2: {
                    // AuthInteractor and SessionInteractor are assembled here rather than taken
                    // from a component provider. Both read the owner's component, which is the
                    // same AppComponent as this.component.
                    AppComponent interactorComponent = this.owner.component;
                    AccountRepository accountRepository = interactorComponent.accountRepositoryProvider.get();
                    DeviceApi deviceApi = interactorComponent.deviceApiProvider.get();
                    ContentRepository contentRepository = interactorComponent.contentRepositoryProvider.get();
                    AuthInteractor authInteractor = new AuthInteractor(accountRepository, deviceApi, contentRepository);
                    // The account and content repository providers are queried again for
                    // SessionInteractor rather than reusing the values fetched just above for
                    // AuthInteractor.
                    AppComponent sessionComponent = this.owner.component;
                    AccountRepository sessionAccountRepository = sessionComponent.accountRepositoryProvider.get();
                    ContentRepository sessionContentRepository = sessionComponent.contentRepositoryProvider.get();
                    SessionInteractor sessionInteractor = new SessionInteractor(sessionAccountRepository, sessionContentRepository);
                    // A third get() on the content repository provider is handed directly to
                    // AuthViewModel, alongside the ones already inside the two interactors.
                    ContentRepository authContentRepository = this.component.contentRepositoryProvider.get();
                    SessionManager sessionManager = this.component.sessionManagerProvider.get();
                    NetworkMonitor networkMonitor = this.component.networkMonitorProvider.get();
                    // The component provides the key as a plain String, and it is passed to
                    // AuthViewModel unchanged.
                    String apiKey = this.component.apiKeyProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    return (T) new AuthViewModel(authInteractor, sessionInteractor, authContentRepository, sessionManager, networkMonitor, apiKey, userPreferences);
                }
                case 3: {
                    // Dashboard draws on all three content repositories plus playback and EPG, so
                    // it takes the widest set of repository providers after SettingsViewModel.
                    LiveStreamRepository liveStreamRepository = this.component.liveStreamRepositoryProvider.get();
                    VodRepository vodRepository = this.component.vodRepositoryProvider.get();
                    SeriesRepository seriesRepository = this.component.seriesRepositoryProvider.get();
                    SessionManager sessionManager = this.component.sessionManagerProvider.get();
                    ContentRepository contentRepository = this.component.contentRepositoryProvider.get();
                    ActivationRepository activationRepository = this.component.activationRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    SyncDataUseCase syncDataUseCase = HiltViewModelFactories.getSyncDataUseCase(this.owner);
                    CategoryOverridesRepository categoryOverridesRepository = this.component.categoryOverridesRepositoryProvider.get();
                    PlayerController playerController = this.component.playerControllerProvider.get();
                    EpgRepository epgRepository = this.component.epgRepositoryProvider.get();
                    return (T) new DashboardViewModel(liveStreamRepository, vodRepository, seriesRepository, sessionManager, contentRepository, activationRepository, userPreferences, syncDataUseCase, categoryOverridesRepository, playerController, epgRepository);
                }
                case 4: {
                    PlayerController playerController = this.component.playerControllerProvider.get();
                    EpgRepository epgRepository = this.component.epgRepositoryProvider.get();
                    // The Stalker stream resolver, player controller and EPG repository recur
                    // across the live, series and VOD player branches, each fetched independently
                    // per construction.
                    StalkerStreamResolver stalkerStreamResolver = this.component.stalkerStreamResolverProvider.get();
                    LiveStreamRepository liveStreamRepository = this.component.liveStreamRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    return (T) new LivePlayerViewModel(playerController, epgRepository, stalkerStreamResolver, liveStreamRepository, userPreferences);
                }
                case 5: {
                    LiveStreamRepository liveStreamRepository = this.component.liveStreamRepositoryProvider.get();
                    PlayerController playerController = this.component.playerControllerProvider.get();
                    EpgRepository epgRepository = this.component.epgRepositoryProvider.get();
                    StalkerStreamResolver stalkerStreamResolver = this.component.stalkerStreamResolverProvider.get();
                    // Only LiveViewModel also receives the StalkerSession itself, in addition to
                    // the resolver.
                    StalkerSession stalkerSession = this.component.stalkerSessionProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    CategoryOverridesRepository categoryOverridesRepository = this.component.categoryOverridesRepositoryProvider.get();
                    // This is the only branch that uses the saved-state handle. It is read from
                    // the factory instance, so it belongs to the scope this factory was created
                    // for.
                    SavedStateHandle savedStateHandle = this.owner.savedStateHandle;
                    return (T) new LiveViewModel(liveStreamRepository, playerController, epgRepository, stalkerStreamResolver, stalkerSession, userPreferences, categoryOverridesRepository, savedStateHandle);
                }
                case 6: {
                    ContentRepository contentRepository = this.component.contentRepositoryProvider.get();
                    ActivationRepository activationRepository = this.component.activationRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    SyncDataUseCase syncDataUseCase = HiltViewModelFactories.getSyncDataUseCase(this.owner);
                    SourceSwitchGate sourceSwitchGate = this.component.sourceSwitchGateProvider.get();
                    return (T) new PlaylistsViewModel(contentRepository, activationRepository, userPreferences, syncDataUseCase, sourceSwitchGate);
                }
                case 7: {
                    SeriesRepository seriesRepository = this.component.seriesRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    // The detail view models for series and VOD share the same shape: their
                    // content repository, preferences, the TMDB service and the settings
                    // repository.
                    TmdbApiService tmdbApiService = this.component.tmdbApiServiceProvider.get();
                    FirebaseConfigManager settingsRepository = this.component.settingsRepositoryProvider.get();
                    return (T) new SeriesDetailViewModel(seriesRepository, userPreferences, tmdbApiService, settingsRepository);
                }
                case 8: {
                    PlayerController playerController = this.component.playerControllerProvider.get();
                    EpgRepository epgRepository = this.component.epgRepositoryProvider.get();
                    SeriesRepository seriesRepository = this.component.seriesRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    StalkerStreamResolver stalkerStreamResolver = this.component.stalkerStreamResolverProvider.get();
                    // The Context comes from Hilt's application-context module rather than a
                    // provider field, so the player view model receives the application context
                    // and not an Activity.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return (T) new SeriesPlayerViewModel(playerController, epgRepository, seriesRepository, userPreferences, stalkerStreamResolver, context);
                }
                case 9: {
                    SeriesRepository seriesRepository = this.component.seriesRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    CategoryOverridesRepository categoryOverridesRepository = this.component.categoryOverridesRepositoryProvider.get();
                    // The list view models for series and VOD take only their repository,
                    // preferences and category overrides.
                    return (T) new SeriesViewModel(seriesRepository, userPreferences, categoryOverridesRepository);
                }
                case 10: {
                    AccountRepository accountRepository = this.component.accountRepositoryProvider.get();
                    SessionManager sessionManager = this.component.sessionManagerProvider.get();
                    ContentRepository contentRepository = this.component.contentRepositoryProvider.get();
                    ActivationRepository activationRepository = this.component.activationRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    SyncDataUseCase syncDataUseCase = HiltViewModelFactories.getSyncDataUseCase(this.owner);
                    CategoryOverridesRepository categoryOverridesRepository = this.component.categoryOverridesRepositoryProvider.get();
                    LiveStreamRepository liveStreamRepository = this.component.liveStreamRepositoryProvider.get();
                    VodRepository vodRepository = this.component.vodRepositoryProvider.get();
                    SeriesRepository seriesRepository = this.component.seriesRepositoryProvider.get();
                    // These four DAOs come from static helpers on AppComponent that take the
                    // component. The EPG and recently-watched DAOs below are read directly off the
                    // database instead.
                    CategoryDao categoryDao = AppComponent.categoryDao(this.component);
                    LiveStreamDao liveStreamDao = AppComponent.liveStreamDao(this.component);
                    VodStreamDao vodStreamDao = AppComponent.vodStreamDao(this.component);
                    SeriesDao seriesDao = AppComponent.seriesDao(this.component);
                    // The database provider is queried once for each DAO. Each DAO goes through
                    // checkNotNullFromProvides, which throws a NullPointerException if the
                    // database returns null.
                    ZallaFenDatabase zallaFenDatabase = this.component.databaseProvider.get();
                    EpgEntryDao epgEntryDao = Preconditions.checkNotNullFromProvides(zallaFenDatabase.epgEntryDao());
                    ZallaFenDatabase zallaFenDatabase2 = this.component.databaseProvider.get();
                    RecentlyWatchedDao recentlyWatchedDao = Preconditions.checkNotNullFromProvides(zallaFenDatabase2.recentlyWatchedDao());
                    FirebaseConfigManager settingsRepository = this.component.settingsRepositoryProvider.get();
                    // SettingsViewModel takes seventeen dependencies in exactly this order. Any
                    // change to its constructor's parameter order has to be mirrored in this
                    // argument list.
                    return (T) new SettingsViewModel(accountRepository, sessionManager, contentRepository, activationRepository, userPreferences, syncDataUseCase, categoryOverridesRepository, liveStreamRepository, vodRepository, seriesRepository, categoryDao, liveStreamDao, vodStreamDao, seriesDao, epgEntryDao, recentlyWatchedDao, settingsRepository);
                }
                case 11: {
                    VodRepository vodRepository = this.component.vodRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    TmdbApiService tmdbApiService = this.component.tmdbApiServiceProvider.get();
                    FirebaseConfigManager settingsRepository = this.component.settingsRepositoryProvider.get();
                    return (T) new VodDetailViewModel(vodRepository, userPreferences, tmdbApiService, settingsRepository);
                }
                case 12: {
                    PlayerController playerController = this.component.playerControllerProvider.get();
                    EpgRepository epgRepository = this.component.epgRepositoryProvider.get();
                    StalkerStreamResolver stalkerStreamResolver = this.component.stalkerStreamResolverProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    VodRepository vodRepository = this.component.vodRepositoryProvider.get();
                    // As in the series player branch, the VOD player receives the application
                    // Context from the Hilt application-context module.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return (T) new VodPlayerViewModel(playerController, epgRepository, stalkerStreamResolver, userPreferences, vodRepository, context);
                }
                case 13: {
                    VodRepository vodRepository = this.component.vodRepositoryProvider.get();
                    UserPreferences userPreferences = this.component.userPreferencesProvider.get();
                    CategoryOverridesRepository categoryOverridesRepository = this.component.categoryOverridesRepositoryProvider.get();
                    return (T) new VodViewModel(vodRepository, userPreferences, categoryOverridesRepository);
                }
                default:
                    // Reached only if a SwitchingProvider is created with an index outside 0 to
                    // 13, which the constructor of this class never does.
                    throw new AssertionError(this.index);
            }
        }
    }

    /**
     * Creates all fourteen providers eagerly but builds no view model. Construction waits until a
     * provider's get() is called, so unused view models cost only one small provider object each.
     */
    public HiltViewModelFactories(AppComponent appComponent, ViewModelComponent viewModelComponent, SavedStateHandle savedStateHandle) {
        this.component = appComponent;
        this.savedStateHandle = savedStateHandle;
        // The first provider receives the parameter and the rest receive this.component, which was
        // just set to the same object, so all fourteen share one component.
        this.activationProvider = new SwitchingProvider(appComponent, this, 0);
        this.appGateProvider = new SwitchingProvider(this.component, this, 1);
        this.authProvider = new SwitchingProvider(this.component, this, 2);
        this.dashboardProvider = new SwitchingProvider(this.component, this, 3);
        this.livePlayerProvider = new SwitchingProvider(this.component, this, 4);
        this.liveProvider = new SwitchingProvider(this.component, this, 5);
        this.playlistsProvider = new SwitchingProvider(this.component, this, 6);
        this.seriesDetailProvider = new SwitchingProvider(this.component, this, 7);
        this.seriesPlayerProvider = new SwitchingProvider(this.component, this, 8);
        this.seriesProvider = new SwitchingProvider(this.component, this, 9);
        this.settingsProvider = new SwitchingProvider(this.component, this, 10);
        this.vodDetailProvider = new SwitchingProvider(this.component, this, 11);
        this.vodPlayerProvider = new SwitchingProvider(this.component, this, 12);
        this.vodProvider = new SwitchingProvider(this.component, this, 13);
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 14 equals the number of puts that follow, and the nonnegative check
        // always passes for this constant.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(14);
        // Each key must pair with the provider whose index builds that class. For example, the
        // AuthViewModel key goes to authProvider, which was created with index 2 and so reaches
        // the auth branch.
        builder.put("com.zallafen.iptv.feature.auth.impl.ActivationViewModel", this.activationProvider);
        builder.put("com.zallafen.iptv.ui.AppGateViewModel", this.appGateProvider);
        builder.put("com.zallafen.iptv.feature.auth.impl.AuthViewModel", this.authProvider);
        builder.put("com.zallafen.iptv.feature.live.impl.DashboardViewModel", this.dashboardProvider);
        builder.put("com.zallafen.iptv.feature.live.impl.LivePlayerViewModel", this.livePlayerProvider);
        builder.put("com.zallafen.iptv.feature.live.impl.LiveViewModel", this.liveProvider);
        builder.put("com.zallafen.iptv.feature.live.impl.PlaylistsViewModel", this.playlistsProvider);
        builder.put("com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel", this.seriesDetailProvider);
        builder.put("com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel", this.seriesPlayerProvider);
        builder.put("com.zallafen.iptv.feature.series.impl.SeriesViewModel", this.seriesProvider);
        builder.put("com.zallafen.iptv.feature.settings.impl.SettingsViewModel", this.settingsProvider);
        builder.put("com.zallafen.iptv.feature.vod.impl.VodDetailViewModel", this.vodDetailProvider);
        builder.put("com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel", this.vodPlayerProvider);
        builder.put("com.zallafen.iptv.feature.vod.impl.VodViewModel", this.vodProvider);
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * Static, so that SwitchingProvider.get() can call it through its owner. It builds a new
     * SyncDataUseCase on each call from the component's live, VOD, series and preference
     * providers, and branches 1, 3, 6 and 10 use it.
     */
    public static SyncDataUseCase getSyncDataUseCase(HiltViewModelFactories factories) {
        AppComponent component = factories.component;
        return new SyncDataUseCase(component.liveStreamRepositoryProvider.get(), component.vodRepositoryProvider.get(), component.seriesRepositoryProvider.get(), component.userPreferencesProvider.get());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
