/*
 * The singleton component, written by hand in the shape Hilt generates it (no annotation
 * processor runs in this build): one provider per binding, singletons behind DoubleCheck, and
 * the builder of the activity-retained component that Hilt's runtime asks the application for.
 * HiltViewModelFactories reads these providers to build the view models.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository;
import com.zallafen.iptv.core.database.ZallaFenDatabase;
import com.zallafen.iptv.core.network.TmdbApiService;
import com.zallafen.iptv.core.network.XtreamApiService;
import com.zallafen.iptv.core.network.stalker.StalkerApiService;
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine;
import com.zallafen.iptv.core.network.stalker.StalkerSession;
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements SingletonComponent and GeneratedComponent so Hilt's runtime takes it as the
 * application's component, and the activity-retained builder entry point so that runtime can ask
 * it for retainedComponentBuilder. Each public provider field is one binding. Fields wrapped in
 * DoubleCheck.provider build their object on the first get() and return that same object
 * afterwards, so each such type exists once per AppComponent.
 */
public final class AppComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule applicationContextModule;

    // Modules' provisions.
    public final Provider<String> appNameProvider = NetworkModule.INSTANCE::provideAppName;
    public final Provider<String> apiKeyProvider = NetworkModule.INSTANCE::provideApiKey;
    /**
     * Left blank here and assigned in the constructor, because its lambda needs the application
     * Context, which only the constructor's module supplies.
     */
    public final Provider<DataStore<Preferences>> dataStoreProvider;
    public final Provider<ZallaFenDatabase> databaseProvider;
    /**
     * One Gson instance, shared by Retrofit, the TMDB service, the Stalker auth engine and the
     * category overrides repository.
     */
    public final Provider<Gson> gsonProvider = DoubleCheck.provider(NetworkModule.INSTANCE::provideGson);
    /**
     * One client per component, built with one AuthInterceptor and one DomainFailoverInterceptor.
     * Retrofit, and through it the Xtream and Stalker services, use this client.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<XtreamApiService> xtreamApiServiceProvider;
    public final Provider<StalkerApiService> stalkerApiServiceProvider;
    /**
     * Built from Gson alone, not from retrofitProvider, so this component gives it neither the
     * shared OkHttp client nor that client's interceptors.
     */
    public final Provider<TmdbApiService> tmdbApiServiceProvider;

    // Session, network and preferences.
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<SessionManager> deviceApiProvider;
    /**
     * Takes no arguments, so it can be set where it is declared. The failover interceptor, the
     * config manager, the auth repository and the EPG repository all get this one instance.
     */
    public final Provider<DomainRepository> domainRepositoryProvider = DoubleCheck.provider(DomainRepository::new);
    public final Provider<NetworkMonitor> networkMonitorProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<ContentRepository> contentRepositoryProvider;
    public final Provider<FirebaseConfigManager> settingsRepositoryProvider;
    /**
     * Not memoized, so each get() builds a new interceptor. Within this class the only reader is
     * the memoized OkHttp client provider, so in practice it is built once.
     */
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<DomainFailoverInterceptor> domainFailoverInterceptorProvider;
    public final Provider<OfflineFirstAuthRepository> accountRepositoryProvider;
    public final Provider<EpgRepository> epgRepositoryProvider;
    public final Provider<SourceSwitchGate> sourceSwitchGateProvider = DoubleCheck.provider(SourceSwitchGate::new);

    // Stalker portal.
    public final Provider<StalkerSession> stalkerSessionProvider = DoubleCheck.provider(StalkerSession::new);
    /**
     * Every Stalker-side object here gets the same StalkerSession instance: the auth engine, the
     * stream resolver, the content repositories and the Stalker repository.
     */
    public final Provider<StalkerAuthEngine> stalkerAuthEngineProvider;
    public final Provider<StalkerStreamResolver> stalkerStreamResolverProvider;

    // Content.
    public final Provider<OfflineFirstLiveRepository> liveStreamRepositoryProvider;
    public final Provider<OfflineFirstVodRepository> vodRepositoryProvider;
    public final Provider<OfflineFirstSeriesRepository> seriesRepositoryProvider;
    public final Provider<CategoryOverridesRepository> categoryOverridesRepositoryProvider;

    // Playback.
    public final Provider<DefaultZallaFenPlayer> playerEngineProvider;
    public final Provider<ExoPlayerController> playerControllerProvider;

    // Activation.
    public final Provider<ActivationRepository> activationRepositoryProvider;
    public final Provider<StalkerRepository> stalkerRepositoryProvider;

    /**
     * The lambdas read the fields they name only when get() runs, so the constructor itself builds
     * nothing. Java lets a lambda name a blank final field only after that field is assigned, so
     * the assignments follow dependency order. A new binding must go below every provider it
     * reads.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Not memoized: each get() goes back to the module's factory for the context.
        Provider<Context> context = () -> ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        dataStoreProvider = DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideDataStore(context.get()));
        databaseProvider = DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideDatabase(context.get()));
        sessionManagerProvider = DoubleCheck.provider(() -> new SessionManager(context.get()));
        // An alias, not a second binding: both fields return the one SessionManager that
        // sessionManagerProvider builds.
        deviceApiProvider = sessionManagerProvider;
        networkMonitorProvider = DoubleCheck.provider(() -> new NetworkMonitor(context.get()));
        // User preferences, the content repository and the category overrides repository all get
        // the same DataStore instance.
        userPreferencesProvider = DoubleCheck.provider(() -> new UserPreferences(dataStoreProvider.get()));
        contentRepositoryProvider = DoubleCheck.provider(() -> new ContentRepository(dataStoreProvider.get()));
        settingsRepositoryProvider = DoubleCheck.provider(() ->
                new FirebaseConfigManager(domainRepositoryProvider.get(), contentRepositoryProvider.get(), userPreferencesProvider.get()));
        authInterceptorProvider = () -> new AuthInterceptor(sessionManagerProvider.get(), appNameProvider.get());
        // DoubleCheck.lazy puts off building the FirebaseConfigManager, and its three
        // repositories, until the interceptor first calls get(), so building the OkHttp client
        // does not build them. Each interceptor made here gets its own Lazy, but every Lazy
        // returns the one memoized config manager.
        domainFailoverInterceptorProvider = () -> new DomainFailoverInterceptor(domainRepositoryProvider.get(),
                DoubleCheck.lazy(settingsRepositoryProvider::get), sessionManagerProvider.get());
        okHttpClientProvider = DoubleCheck.provider(() ->
                NetworkModule.INSTANCE.provideOkHttpClient(authInterceptorProvider.get(), domainFailoverInterceptorProvider.get()));
        retrofitProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()));
        xtreamApiServiceProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideXtreamApiService(retrofitProvider.get()));
        stalkerApiServiceProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideStalkerApiService(retrofitProvider.get()));
        tmdbApiServiceProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideTmdbApiService(gsonProvider.get()));
        accountRepositoryProvider = DoubleCheck.provider(() -> new OfflineFirstAuthRepository(xtreamApiServiceProvider.get(),
                sessionManagerProvider.get(), domainRepositoryProvider.get(), appNameProvider.get()));
        // EpgRepository is the AuthUrlBuilder subclass, so it needs the session, the domain and
        // the app name used in stream URLs.
        epgRepositoryProvider = DoubleCheck.provider(() ->
                new EpgRepository(sessionManagerProvider.get(), domainRepositoryProvider.get(), appNameProvider.get()));
        stalkerAuthEngineProvider = DoubleCheck.provider(() ->
                new StalkerAuthEngine(stalkerSessionProvider.get(), stalkerApiServiceProvider.get(), gsonProvider.get()));
        stalkerStreamResolverProvider = DoubleCheck.provider(() -> new StalkerStreamResolver(stalkerSessionProvider.get(),
                stalkerApiServiceProvider.get(), stalkerAuthEngineProvider.get()));
        // categoryDao(this) and liveStreamDao(this) run inside the lambda, so the database opens
        // only when the first repository that needs it is built.
        liveStreamRepositoryProvider = DoubleCheck.provider(() -> new OfflineFirstLiveRepository(xtreamApiServiceProvider.get(),
                stalkerApiServiceProvider.get(), stalkerAuthEngineProvider.get(), stalkerSessionProvider.get(),
                categoryDao(this), liveStreamDao(this)));
        vodRepositoryProvider = DoubleCheck.provider(() -> new OfflineFirstVodRepository(xtreamApiServiceProvider.get(),
                stalkerApiServiceProvider.get(), stalkerAuthEngineProvider.get(), stalkerSessionProvider.get(),
                categoryDao(this), vodStreamDao(this)));
        seriesRepositoryProvider = DoubleCheck.provider(() -> new OfflineFirstSeriesRepository(xtreamApiServiceProvider.get(),
                stalkerApiServiceProvider.get(), stalkerAuthEngineProvider.get(), stalkerSessionProvider.get(),
                categoryDao(this), seriesDao(this), userPreferencesProvider.get()));
        categoryOverridesRepositoryProvider = DoubleCheck.provider(() ->
                new CategoryOverridesRepository(dataStoreProvider.get(), gsonProvider.get()));
        playerEngineProvider = DoubleCheck.provider(() -> new DefaultZallaFenPlayer(context.get()));
        playerControllerProvider = DoubleCheck.provider(() -> new ExoPlayerController(playerEngineProvider.get()));
        // Assigned before activationRepositoryProvider, because the activation lambda names this
        // field.
        stalkerRepositoryProvider = DoubleCheck.provider(() -> new StalkerRepository(stalkerSessionProvider.get()));
        activationRepositoryProvider = DoubleCheck.provider(() -> new ActivationRepository(contentRepositoryProvider.get(),
                stalkerRepositoryProvider.get(), sessionManagerProvider.get()));
    }

    /**
     * Static helpers let the repository lambdas get a DAO from the memoized database. The DAO call
     * itself is not memoized here: each call goes to DatabaseModule again.
     */
    public static CategoryDao categoryDao(AppComponent component) {
        return DatabaseModule.INSTANCE.provideCategoryDao(component.databaseProvider.get());
    }

    public static LiveStreamDao liveStreamDao(AppComponent component) {
        return DatabaseModule.INSTANCE.provideLiveStreamDao(component.databaseProvider.get());
    }

    public static VodStreamDao vodStreamDao(AppComponent component) {
        return DatabaseModule.INSTANCE.provideVodStreamDao(component.databaseProvider.get());
    }

    public static SeriesDao seriesDao(AppComponent component) {
        return DatabaseModule.INSTANCE.provideSeriesDao(component.databaseProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder, bound to this component, on every call.
        return new ActivityRetainedComponentImpl.Builder(this);
    }
}
