package unnamed

import com.google.gson.annotations.SerializedName

/** TMDB search/person answer; only the first result's profile_path is read. */
data class PersonSearchResponse(
    @SerializedName("results") val results: List<PersonResult> = emptyList()
)

data class PersonResult(
    @SerializedName("profile_path") val profilePath: String? = null
)
