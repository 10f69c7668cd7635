/*
 * Declares the TMDB person search as a Retrofit suspending call whose parsed PersonSearchResponse
 * is handed to the Continuation.
 */
package com.zallafen.iptv.core.network;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;
import unnamed.PersonSearchResponse;

/**
 * TMDB API — búsqueda de personas.
 */
public interface TmdbApiService {

   /**
    * Sends the API key and the search text as two query parameters.
    */
   @GET("search/person")
   Object searchPerson(
      @Query("api_key") String apiKey,
      @Query("query") String query,
      Continuation<? super PersonSearchResponse> continuation
   );
}
