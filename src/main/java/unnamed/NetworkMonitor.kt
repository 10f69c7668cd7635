/*
 * Reports whether the device has an internet-capable network as a Boolean flow. Each collection of
 * isOnline registers its own NetworkCallback and keeps its own set of networks: an initial scan
 * fills the set, then callbacks add or remove networks and emit whether the set is non-empty,
 * while distinctUntilChanged drops repeated values. Emitting on retryEvents makes every active
 * collection prune networks that lost internet capability and scan again. Cancelling the
 * collection unregisters the callback.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // Internal event bus to trigger re-checks manually
    private val networkEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Emitting here (the no-internet banner's Retry) makes every isOnline collector check again. */
    val retryEvents: MutableSharedFlow<Unit> get() = networkEvents

    val isOnline: Flow<Boolean> = callbackFlow {
        // The set is concurrent because network callbacks and the retry coroutine may touch it
        // from different threads; online means the set is non-empty.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // 使用线程安全的Set来收集所有已结上网的有效网络 ID
        // 即使是乱序回调，Set也提供了确定性的结果
        val activeNetworks = Collections.newSetFromMap(ConcurrentHashMap<Network, Boolean>())

        // --- Logic Helpers ---
        // 扩展函数：检查网络是否有Internet能力
        fun ConnectivityManager.hasInternetCapability(network: Network): Boolean {
            val caps = getNetworkCapabilities(network)
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        fun addActiveNetworks() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 only the current default network is checked; older versions count
                // every network that reports internet capability.
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    // 只有当前的默认网络具备 Internet 能力，才认为设备在线
                    if (connectivityManager.hasInternetCapability(activeNetwork)) {
                        activeNetworks.add(activeNetwork)
                    }
                }
            } else {
                // Legacy fallback: check all networks
                @Suppress("DEPRECATION")
                connectivityManager.allNetworks.forEach { network ->
                    // 这里的逻辑是：遍历所有网络，只要有一个具备能力就算数（Union）
                    if (connectivityManager.hasInternetCapability(network)) {
                        activeNetworks.add(network)
                    }
                }
            }
            // 注意：我们不要在这里调用 trySend，而是由外部逻辑控制
        }

        // Initial Check
        addActiveNetworks()
        // 初始检查后的第一次发送
        trySend(activeNetworks.isNotEmpty())

        // --- Callback ---
        val callback = object : ConnectivityManager.NetworkCallback() {
            // No capability check here: any available network matching the request counts as
            // online at once, and onCapabilitiesChanged can remove it later.
            override fun onAvailable(network: Network) {
                // 网络可用（不代表有外网）
                activeNetworks.add(network)
                trySend(true)
            }

            // Emits the whole set's state rather than this network's, so losing internet on one
            // network still reports online while another remains.
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if (hasInternet) {
                    activeNetworks.add(network)
                } else {
                    // 如果原本有能力的网络失去了能力，将其从集合中移除
                    activeNetworks.remove(network)
                }
                // ！！！关键点：必须重新发送全局状态 ！！！
                trySend(activeNetworks.isNotEmpty())
            }

            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                // ！！！关键点：必须重新发送全局状态 ！！！
                trySend(activeNetworks.isNotEmpty())
            }
        }

        // Only networks with internet capability are reported to the callback.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Runs as a child of the flow's producer scope, so it is cancelled with the collection;
        // emissions on retryEvents before a collection starts are not replayed to it.
        launch {
            networkEvents.collect {
                // Remove matching networks before re-scanning
                activeNetworks.removeAll { !connectivityManager.hasInternetCapability(it) }

                // Re-scan and add if found
                addActiveNetworks()

                // Emit result
                trySend(activeNetworks.isNotEmpty())
            }
        }

        // Suspends until the collector cancels, then unregisters so the callback does not outlive
        // the collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
        .distinctUntilChanged()
}
