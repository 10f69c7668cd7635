/*
 * Retrofit declarations for a MAC portal's load.php, plus the Gson shapes of its answers. The
 * handshake returns a raw body. Every other call also takes an Authorization value and returns a
 * StalkerResponse whose js holds the typed payload. Calls pick their operation through a default
 * action and, except for create_link, a default type, so callers pass only the endpoint, the
 * credentials and the per-call arguments. JsHttpRequest is fixed at "1-xml" in each call.
 * StalkerAuthEngine and StalkerStreamResolver call this with the endpoint they keep in
 * StalkerSession.
 */
package com.zallafen.iptv.core.network.stalker

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * MAC-portal (Stalker middleware) calls. Every call goes to the portal's load.php endpoint, passed
 * whole as [baseUrl] (StalkerSession.lastSuccessfulEndpoint), with the MAC cookie and, after the
 * handshake, "Bearer <token>". Answers wrap their payload in "js".
 */
interface StalkerApiService {
    /** Raw body: portals differ in what they wrap around the token, StalkerAuthEngine reads it. */
    @GET
    suspend fun handshake(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Query("type") type: String = "stb",
        @Query("action") action: String = "handshake",
        @Query("token") token: String = "",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): ResponseBody

    /**
     * Binds the handshake token to the MAC. StalkerAuthEngine treats a null js, or a status other
     * than 0, as the portal refusing the device.
     */
    @GET
    suspend fun getProfile(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "stb",
        @Query("action") action: String = "get_profile",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<StalkerProfile>

    /**
     * Account details under type account_info. The dates and the phone come back as plain strings
     * and are not parsed here.
     */
    @GET
    suspend fun getAccountInfo(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "account_info",
        @Query("action") action: String = "get_main_info",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<StalkerAccountInfo>

    /**
     * Live (itv) genres as id and title pairs.
     */
    @GET
    suspend fun getItvGenres(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "itv",
        @Query("action") action: String = "get_genres",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<List<StalkerGenre>>

    /**
     * One page [page] of the live channels in [genre]. The StalkerPage holds this page's rows in
     * data and the portal's total_items count.
     */
    @GET
    suspend fun getItvOrderedList(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("genre") genre: String,
        @Query("p") page: Int,
        @Query("type") type: String = "itv",
        @Query("action") action: String = "get_ordered_list",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<StalkerPage<StalkerChannel>>

    /** category "series" lists the series categories instead of the movie ones. */
    @GET
    suspend fun getVodCategories(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("category") category: String? = null,
        @Query("type") type: String = "vod",
        @Query("action") action: String = "get_categories",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<List<StalkerGenre>>

    /**
     * Movies of a category, or with category "series": the series of [genre], or the seasons of
     * [seriesId] (movie_id).
     */
    @GET
    suspend fun getVodOrderedList(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("category") category: String,
        @Query("p") p: Int,
        @Query("genre") genre: String? = null,
        @Query("movie_id") seriesId: String? = null,
        @Query("type") type: String = "vod",
        @Query("action") action: String = "get_ordered_list",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<StalkerPage<StalkerVodItem>>

    /** Turns a cmd into a playable link; [series] picks the episode of a season's cmd. */
    @GET
    suspend fun createLink(
        @Url baseUrl: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String,
        @Query("cmd") cmd: String,
        @Query("series") series: String? = null,
        @Query("action") action: String = "create_link",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerResponse<StalkerLink>
}

/**
 * Envelope of every typed answer: the payload sits under js, which is null when the portal sends
 * none.
 */
class StalkerResponse<T>(val js: T?)

/**
 * A page of rows. The property keeps the portal's snake_case key total_items, so Gson maps it
 * without an annotation.
 */
class StalkerPage<T>(val data: List<T>?, val total_items: Int?)

/**
 * get_profile payload. StalkerAuthEngine reads status and msg to accept or refuse the MAC.
 */
class StalkerProfile(val id: String?, val status: Int?, val msg: String?)

/**
 * Account fields kept as raw strings. No date parsing happens on them.
 */
class StalkerAccountInfo(val end_date: String?, val expire_billing_date: String?, val phone: String?)

/**
 * A live channel. cmd is the value create_link turns into a URL, and cmds carries a list of url
 * entries as well.
 */
class StalkerChannel(
    val id: String?,
    val name: String?,
    val logo: String?,
    val cmd: String?,
    val cmds: List<StalkerChannelCmd>?,
)

class StalkerChannelCmd(val url: String?)

/**
 * create_link payload. Its cmd can carry a word before the URL, which StalkerStreamResolver drops
 * by keeping only the last word.
 */
class StalkerLink(val cmd: String?)

/**
 * A genre or VOD category. As a data class, two instances with the same id and title compare
 * equal.
 */
data class StalkerGenre(val id: String?, val title: String?)

/**
 * A movie, series or season row of get_ordered_list. The fields keep the portal's snake_case names
 * so Gson maps them directly.
 */
data class StalkerVodItem(
    val id: String?,
    val name: String?,
    val o_name: String?,
    val cmd: String?,
    val screenshot_uri: String?,
    val cover_big: String?,
    val category_name: String?,
    val season_number: Int?,
    val season: Int?,
    val series: List<Int>?,
)
