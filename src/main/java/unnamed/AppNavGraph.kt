/*
 * Builds the navigation host: it maps each route string to its screen and wires each screen's
 * callbacks to navigate, pop, or call the caller's logout. Ids travel as Int path arguments and
 * are read back from the entry's arguments, with 0 when the bundle is missing. The live route
 * takes an optional adult Boolean that defaults to false. The live route and the movie-player
 * route use bodies written in Java, called through routeBody with the current composer passed in
 * by hand.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zallafen.iptv.feature.auth.impl.AuthRoute
import com.zallafen.iptv.feature.live.impl.LivePlayerRoute
import com.zallafen.iptv.feature.series.impl.SeriesDetailRoute
import com.zallafen.iptv.feature.series.impl.SeriesPlayerScreen
import com.zallafen.iptv.feature.series.impl.SeriesScreen
import com.zallafen.iptv.feature.vod.impl.VodDetailRoute
import com.zallafen.iptv.feature.vod.impl.VodRoute

/** The app's routes: sign-in, the dashboard, live TV, movies, series, settings and playlists. */
@Composable
fun AppNavGraph(navController: NavHostController, startDestination: String, onLogout: () -> Unit) {
    // Shared by every screen's back action; it pops one entry and ignores the Boolean result.
    val back: () -> Unit = { navController.popBackStack() }
    NavHost(navController, startDestination) {
        composable("auth") {
            // popUpTo("auth") with inclusive removes the sign-in screen from the back stack, so
            // Back from the dashboard does not return to it.
            AuthRoute(onAuthSuccess = {
                navController.navigate("dashboard") { popUpTo("auth") { inclusive = true } }
            })
        }
        // The dashboard content is an object whose invoke takes the content scope and the
        // back-stack entry. Section DASHBOARD_SERIES goes to "series" and every other section goes
        // to "vod"; search and favorites both open "vod".
        composable("dashboard") { entry ->
            DashboardScreenContent(
                onExit = { navController.navigate("live") },
                onSettings = NavigateToSettings(navController)::invoke,
                onSearch = { navController.navigate("vod") },
                onFavorites = { navController.navigate("vod") },
                onCategoryClick = { section -> navController.navigate(if (section == DASHBOARD_SERIES) "series" else "vod") },
                onItemClick = { vodId -> navController.navigate("vod/$vodId") },
                onSeriesClick = { seriesId -> navController.navigate("series/$seriesId") },
                onAdultLive = { navController.navigate("live?adult=true") },
            ).invoke(this, entry)
        }
        // A query-style argument: plain "live", as navigated by onExit, also matches and gets
        // adult = false. The dashboard's adult action navigates with adult=true.
        composable(
            "live?adult={adult}",
            arguments = listOf(navArgument("adult") { type = NavType.BoolType; defaultValue = false }),
        ) { entry ->
            routeBody(LiveRouteContent(OnBackAction(navController), OnSelectAction(navController))).invoke(this, entry, currentComposer, 0)
        }
        // getInt already returns 0 for a missing key; the elvis operator covers a null arguments
        // bundle.
        composable("live/play/{streamId}", arguments = listOf(navArgument("streamId") { type = NavType.IntType })) { entry ->
            LivePlayerRoute(entry.arguments?.getInt("streamId") ?: 0, back)
        }
        composable("vod") {
            VodRoute(onMovieClick = { vodId -> navController.navigate("vod/$vodId") }, onBack = back)
        }
        composable("vod/{vodId}", arguments = listOf(navArgument("vodId") { type = NavType.IntType })) { entry ->
            VodDetailRoute(entry.arguments?.getInt("vodId") ?: 0, { vodId -> VodPlayNavigator(navController).invoke(vodId) }, back)
        }
        // The Java body receives the back-stack entry, and vodId with it. The trailing 0 is the
        // changed-flags argument that a composable call takes after its composer.
        composable("vod/play/{vodId}", arguments = listOf(navArgument("vodId") { type = NavType.IntType })) { entry ->
            routeBody(ComposeVodPlayerRoute(back)).invoke(this, entry, currentComposer, 0)
        }
        composable("series") {
            SeriesScreen(onSeriesClick = { seriesId -> navController.navigate("series/$seriesId") })
        }
        // The detail screen's callback supplies both ids, and they go straight into the player
        // route path.
        composable("series/{seriesId}", arguments = listOf(navArgument("seriesId") { type = NavType.IntType })) { entry ->
            SeriesDetailRoute(entry.arguments?.getInt("seriesId") ?: 0, { seriesId, episodeId ->
                navController.navigate("series/play/$seriesId/$episodeId")
            })
        }
        composable(
            "series/play/{seriesId}/{episodeId}",
            arguments = listOf(navArgument("seriesId") { type = NavType.IntType }, navArgument("episodeId") { type = NavType.IntType }),
        ) { entry ->
            SeriesPlayerScreen(entry.arguments?.getInt("seriesId") ?: 0, entry.arguments?.getInt("episodeId") ?: 0, back)
        }
        // onLogout comes from the caller, so whatever logging out clears is decided outside this
        // graph.
        composable("settings") {
            SettingsRoute(onBack = back, onPlaylists = { navController.navigate("playlists") }, onLogout = onLogout)
        }
        composable("playlists") {
            PlaylistsRoute(onBack = back)
        }
    }
}

/**
 * A route body written in Java takes its composer itself: called through its plain Function4 the
 * Compose compiler adds no composer of its own to the call.
 */
@Suppress("UNCHECKED_CAST")
private fun routeBody(body: Function4<*, *, *, *, *>) = body as Function4<Any?, Any?, Any?, Any?, Any?>
