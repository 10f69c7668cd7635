/*
 * Channel builder that wraps another builder's channel so that network changes reset the wrapped
 * channel's connection backoff. build() creates a NetworkAwareChannel, whose constructor registers
 * either a broadcast receiver or a default network callback and stores a Runnable that undoes that
 * registration. shutdown and shutdownNow run that Runnable once under a lock and then shut the
 * wrapped channel down. All other channel calls pass straight through.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.TimeUnit;

public final class NetworkAwareChannelBuilder extends DelegatingChannelBuilder<NetworkAwareChannelBuilder> {
    /**
     * Must be set before build(); when it is null, the built channel registers nothing and only
     * forwards calls.
     */
    public Context context;
    public final RpcChannelBuilder<?> delegateBuilder;

    // Eagerly loads the default transport provider; load failures are ignored.
    static {
        TransportProvider provider = null;
        try {
            Class<? extends TransportProvider> providerClass = DefaultTransportProvider.class.asSubclass(TransportProvider.class);
            provider = providerClass.getConstructor().newInstance();
        } catch (Exception e) {
        }
        // A failed lookup or construction leaves provider null, so probe is skipped and class
        // initialization does not fail.
        if (provider != null) {
            provider.probe();
        }
    }

    public static final class NetworkAwareChannel extends RpcChannel {
        /**
         * Undoes the connectivity registration; it is null when no registration was made or after
         * a shutdown has run it. It is guarded by lock, so shutdown and shutdownNow together run
         * it at most once.
         */
        public Runnable cancelListener;
        public final Object lock = new Object();
        public final ConnectivityManager connectivityManager;
        public final RpcChannel delegate;
        public final Context context;
        public NetworkAwareChannel(RpcChannel channel, Context context) {
            this.delegate = channel;
            this.context = context;
            // Without a context, no listener is registered and cancelListener stays null.
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                this.connectivityManager = connectivityManager;
                try {
                    // A SecurityException, such as one raised when the app lacks permission to
                    // watch network state, is swallowed, so the channel still works but never
                    // resets its backoff.
                    registerNetworkCallback();
                } catch (SecurityException unused) {
                }
            } else {
                this.connectivityManager = null;
            }
        }

        @Override // unnamed.RpcChannel
        public final RpcChannel shutdown() {
            // Clearing the field after running it stops a later shutdownNow from unregistering a
            // second time; the delegate is shut down outside the lock.
            synchronized (this.lock) {
                Runnable runnable = this.cancelListener;
                if (runnable != null) {
                    runnable.run();
                    this.cancelListener = null;
                }
            }
            return this.delegate.shutdown();
        }

        @Override // unnamed.RpcChannel
        public final void resetConnectBackoff() {
            this.delegate.resetConnectBackoff();
        }

        @Override // unnamed.RpcChannel
        public final void notifyWhenStateChanged(ConnectionState source, StateListener callback) {
            this.delegate.notifyWhenStateChanged(source, callback);
        }

        @Override // unnamed.RpcChannel
        public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
            return this.delegate.awaitTermination(j, timeUnit);
        }

        @Override // unnamed.RpcChannel
        public final <RequestT, ResponseT> RpcCall<RequestT, ResponseT> newCall(RpcMethod<RequestT, ResponseT> method, RpcCallOptions callOptions) {
            return this.delegate.newCall(method, callOptions);
        }

        /**
         * Called from the constructor. It uses the broadcast path when the API level is below 24,
         * where registerDefaultNetworkCallback is unavailable, or when no ConnectivityManager was
         * obtained; otherwise it registers a default network callback. Either way, cancelListener
         * is set to the matching unregister action.
         */
        public final void registerNetworkCallback() {
            if (!(Build.VERSION.SDK_INT >= 24) || this.connectivityManager == null) {
                final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
                this.context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                this.cancelListener = new Runnable() {
                    @Override
                    public final void run() {
                        NetworkAwareChannelBuilder.NetworkAwareChannel.this.context.unregisterReceiver(connectivityReceiver);
                    }
                };
                return;
            }
            final DefaultNetworkCallback defaultNetworkCallback = new DefaultNetworkCallback();
            this.connectivityManager.registerDefaultNetworkCallback(defaultNetworkCallback);
            this.cancelListener = new Runnable() {
                @Override
                public final void run() {
                    NetworkAwareChannelBuilder.NetworkAwareChannel.this.connectivityManager.unregisterNetworkCallback(defaultNetworkCallback);
                }
            };
        }

        /**
         * Runs the same one-time unregistration as shutdown, then forwards to the delegate's
         * shutdownNow.
         */
        @Override // unnamed.RpcChannel
        public final RpcChannel shutdownNow() {
            synchronized (this.lock) {
                Runnable runnable = this.cancelListener;
                if (runnable != null) {
                    runnable.run();
                    this.cancelListener = null;
                }
            }
            return this.delegate.shutdownNow();
        }

        @Override // unnamed.RpcChannel
        public final String getAuthority() {
            return this.delegate.getAuthority();
        }

        @Override // unnamed.RpcChannel
        public final ConnectionState getState() {
            return this.delegate.getState();
        }

        public final class ConnectivityReceiver extends BroadcastReceiver {
            /**
             * Last seen connection state, starting false, so the first broadcast that finds a
             * connected network also triggers a reset.
             */
            public boolean connected = false;

            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean z = true;
                boolean z2 = this.connected;
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    z = false;
                }
                this.connected = z;
                // Resets only on a change from disconnected to connected; e.g. the states false,
                // true, true give one reset, and a later drop and reconnect gives another.
                if (z && !z2) {
                    NetworkAwareChannel.this.delegate.resetConnectBackoff();
                }
            }
        }

        public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
            /**
             * Every newly available default network resets the delegate's backoff, with no check
             * of its earlier state.
             */
            @Override // android.net.ConnectivityManager.NetworkCallback
            public final void onAvailable(Network network) {
                NetworkAwareChannel.this.delegate.resetConnectBackoff();
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public final void onBlockedStatusChanged(Network network, boolean z) {
                // Only an unblocked network (z false) resets backoff; a network becoming blocked
                // does nothing.
                if (!z) {
                    NetworkAwareChannel.this.delegate.resetConnectBackoff();
                }
            }
        }
    }

    public NetworkAwareChannelBuilder(RpcChannelBuilder<?> builder) {
        this.delegateBuilder = builder;
    }

    /**
     * Builds the delegate's channel first, then wraps it together with whatever context is set at
     * this moment.
     */
    @Override // unnamed.DelegatingChannelBuilder
    public final RpcChannel build() {
        return new NetworkAwareChannel(this.delegateBuilder.build(), this.context);
    }
}
