package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The dashboard's weather widget against the stub server's geolocation and forecast. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(File("stubs"), 0)
        System.setProperty("leoplus.server", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("leoplus.server")
    }

    @Test
    fun weatherIsTheForecastAtTheGeolocatedCity() = runBlocking {
        // The stub places this machine in Lisbon, where it forecasts 18.4 °C and code 2.
        assertEquals(WeatherInfo("Partly cloudy", "\u26C5", "Lisbon", 18), fetchWeather())
    }

    @Test
    fun noWeatherWhenTheServicesCannotBeReached() = runBlocking {
        server.stop()
        assertNull(fetchWeather())
    }
}
