/*
 * Declares the Xtream player API as Retrofit suspending calls that all go to the same
 * player_api.php path; the action query value picks the operation, and extra query parameters
 * narrow it. Each call hands its parsed body to the Continuation. Typed methods parse into network
 * model classes, while the Raw variants return the unparsed body so that large listings can be
 * read as a stream.
 */
package com.zallafen.iptv.core.network;

import com.zallafen.iptv.core.network.model.NetworkActivationResponse;
import com.zallafen.iptv.core.network.model.NetworkAuthResponse;
import com.zallafen.iptv.core.network.model.NetworkCategory;
import com.zallafen.iptv.core.network.model.NetworkLiveStream;
import com.zallafen.iptv.core.network.model.NetworkSeries;
import com.zallafen.iptv.core.network.model.NetworkSeriesInfo;
import com.zallafen.iptv.core.network.model.NetworkVodInfo;
import com.zallafen.iptv.core.network.model.NetworkVodStream;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import kotlin.coroutines.Continuation;

public interface XtreamApiService {
   /**
    * Unlike authenticate, this login call also sends the fixed header X-Activation-Route: 1.
    */
   @Headers({"X-Activation-Route: 1"})
   @GET("player_api.php")
   Object authenticateLogin(@QueryMap Map<String, String> params, Continuation<? super NetworkAuthResponse> continuation);

   /**
    * Each map entry becomes one query parameter, so the caller decides every parameter the request
    * carries.
    */
   @GET("player_api.php")
   Object authenticate(@QueryMap Map<String, String> params, Continuation<? super NetworkAuthResponse> continuation);

   /**
    * Carries the same fixed header as authenticateLogin and sends only the action value.
    */
   @Headers({"X-Activation-Route: 1"})
   @GET("player_api.php")
   Object getActivationCodePassword(@Query("action") String action, Continuation<? super NetworkActivationResponse> continuation);

   @GET("player_api.php")
   Object getLiveCategories(@Query("action") String action, Continuation<? super List<NetworkCategory>> continuation);

   /**
    * Retrofit leaves out a query parameter whose value is null, so a null categoryId sends only
    * the action.
    */
   @GET("player_api.php")
   Object getLiveStreams(@Query("action") String action, @Query("category_id") String categoryId, Continuation<? super List<NetworkLiveStream>> continuation);

   @GET("player_api.php")
   @Streaming
   Object getLiveStreamsRaw(@Query("action") String action, Continuation<? super ResponseBody> continuation);

   @GET("player_api.php")
   Object getSeries(@Query("action") String action, @Query("category_id") String categoryId, Continuation<? super List<NetworkSeries>> continuation);

   @GET("player_api.php")
   Object getSeriesCategories(@Query("action") String action, Continuation<? super List<NetworkCategory>> continuation);

   @GET("player_api.php")
   Object getSeriesInfo(@Query("action") String action, @Query("series_id") int seriesId, Continuation<? super NetworkSeriesInfo> continuation);

   @GET("player_api.php")
   Object getSeriesLatest(@Query("action") String action, Continuation<? super List<NetworkSeries>> continuation);

   /**
    * Streams the series listing like getLiveStreamsRaw, with the same duty to read and close the
    * body.
    */
   @GET("player_api.php")
   @Streaming
   Object getSeriesRaw(@Query("action") String action, Continuation<? super ResponseBody> continuation);

   @GET("player_api.php")
   Object getVodCategories(@Query("action") String action, Continuation<? super List<NetworkCategory>> continuation);

   @GET("player_api.php")
   Object getVodInfo(@Query("action") String action, @Query("vod_id") int vodId, Continuation<? super NetworkVodInfo> continuation);

   @GET("player_api.php")
   Object getVodLatest(@Query("action") String action, Continuation<? super List<NetworkVodStream>> continuation);

   @GET("player_api.php")
   Object getVodStreams(@Query("action") String action, @Query("category_id") String categoryId, Continuation<? super List<NetworkVodStream>> continuation);

   @GET("player_api.php")
   @Streaming
   Object getVodStreamsRaw(@Query("action") String action, Continuation<? super ResponseBody> continuation);
}
