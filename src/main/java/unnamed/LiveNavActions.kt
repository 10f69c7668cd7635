package unnamed

import androidx.navigation.NavController

/** The live route's back action: leaves Live TV. */
class OnBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** The live route's channel pick: opens the full-screen live player for that stream. */
class OnSelectAction(private val navController: NavController) : (Int) -> Unit {
    override fun invoke(streamId: Int) {
        navController.navigate("live/play/$streamId")
    }
}
