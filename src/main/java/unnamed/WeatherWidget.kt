/*
 * The dashboard's weather: fetchWeather runs FetchWeatherSuspend (IP geolocation, then the current
 * forecast there); WeatherClient does the two HTTP reads and names the weather code.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Current weather where the device is: (description, icon) from the weather code, city, °C. */
data class WeatherData(val description: String, val icon: String, val city: String, val temperature: Int)

typealias WeatherInfo = WeatherData

/** Null when the location or the forecast cannot be read. */
suspend fun fetchWeather(): WeatherInfo? {
    @Suppress("UNCHECKED_CAST")
    val body = FetchWeatherSuspend(2, null) as suspend CoroutineScope.() -> WeatherInfo?
    return withContext(Dispatchers.IO, body)
}

object WeatherClient {
    /** The body of a GET answered 2xx, else null (any failure too). */
    @JvmStatic
    fun fetch(url: String): String? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 8_000
        connection.readTimeout = 8_000
        try {
            if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        null
    }

    /** The WMO weather code's description and icon; an unknown code (e.g. -1) gives ("—", ""). */
    @JvmStatic
    fun describe(code: Int): Pair<String, String> = when (code) {
        0 -> "Clear sky" to "\u2600\uFE0F"
        1, 2 -> "Partly cloudy" to "\u26C5"
        3 -> "Overcast" to "\u2601\uFE0F"
        45, 48 -> "Fog" to "\uD83C\uDF2B\uFE0F"
        in 51..57 -> "Drizzle" to "\uD83C\uDF26\uFE0F"
        in 61..67, in 80..82 -> "Rain" to "\uD83C\uDF27\uFE0F"
        in 71..77, 85, 86 -> "Snow" to "\u2744\uFE0F"
        in 95..99 -> "Thunderstorm" to "\u26C8\uFE0F"
        else -> "\u2014" to ""
    }
}

object MathUtils {
    /** Whole degrees, halves rounded up: 18.5 gives 19, -0.4 gives 0. */
    @JvmStatic
    fun roundTemperature(value: Double): Int = value.roundToInt()
}
