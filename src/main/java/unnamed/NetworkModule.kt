package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zallafen.iptv.core.network.TmdbApiService
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.model.TolerantObjectAdapterFactory
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network providers for the hand-written singleton component (no annotation processor runs). The
 * panel's Retrofit base is a placeholder host: DomainFailoverInterceptor points every request at
 * the session's portal server or the current domain of DomainRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /** The "appname" the panel receives with logins and stream URLs (AuthInterceptor, AuthUrlBuilder). */
    @Provides @Named("appName")
    fun provideAppName(): String = "leoplus"

    /** The key the auth screen's code login passes on (AuthViewModel.loadBalancingKey); the panel needs none. */
    @Provides @Named("apiKey")
    fun provideApiKey(): String = ""

    @Provides @Singleton
    fun provideGson(): Gson = GsonBuilder().registerTypeAdapterFactory(TolerantObjectAdapterFactory()).create()

    @Provides @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        domainFailoverInterceptor: DomainFailoverInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(domainFailoverInterceptor)
        .hostnameVerifier(ZxtvHostnameVerifier())
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(PANEL_PLACEHOLDER_BASE)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides @Singleton
    fun provideXtreamApiService(retrofit: Retrofit): XtreamApiService = retrofit.create(XtreamApiService::class.java)

    /** Portal calls carry their whole URL (@Url), so they go through a plain client. */
    @Provides @Singleton
    fun provideStalkerApiService(retrofit: Retrofit): StalkerApiService =
        retrofit.newBuilder().client(OkHttpClient()).build().create(StalkerApiService::class.java)

    @Provides @Singleton
    fun provideTmdbApiService(gson: Gson): TmdbApiService = Retrofit.Builder()
        .baseUrl(OutsideHosts.tmdbApi())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(TmdbApiService::class.java)

    private const val PANEL_PLACEHOLDER_BASE = "http://panel.invalid/"
}
