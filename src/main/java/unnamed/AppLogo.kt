package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.streambuzz.leoplus.R

/** The app logo (built in place of the decompiled copy AppLogoKt.java). */
@Composable
fun AppLogo(modifier: Modifier = Modifier, size: Dp = 60.dp, enabled: Boolean = true) {
    Image(painterResource(R.drawable.zxtv_logo), "Orbivo", modifier.size(size))
}
