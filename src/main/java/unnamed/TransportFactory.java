package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A factory to create a client transport to a remote endpoint.
 */
public interface TransportFactory extends Closeable {
    ScheduledExecutorService getScheduledExecutorService();

    /**
     * Creates a new transport to the remote endpoint at {@code serverAddress}.
     */
    oj newTransport(SocketAddress serverAddress, Options options, ky0.lls channelLogger);

    /**
     * Options for creating a transport to a remote endpoint.
     */
    final class Options {
        /**
         * authority and eagAttributes start non-null because equals calls their equals method
         * directly; setting either to null makes equals throw.
         */
        public String authority = "unknown-authority";
        public String userAgent;
        public s0 eagAttributes = s0.vdb;
        public zr0 callCredentials;

        /**
         * Options is mutable yet has value equality, so changing a field changes its hash while it
         * sits in a hash map or set.
         */
        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof Options)) {
                return false;
            }
            Options that = (Options) o;
            return this.authority.equals(that.authority)
                    && this.eagAttributes.equals(that.eagAttributes)
                    && nxbworcm.klgyny(this.userAgent, that.userAgent)
                    && nxbworcm.klgyny(this.callCredentials, that.callCredentials);
        }

        /**
         * Hashes exactly the four fields that equals compares; Arrays.hashCode accepts null
         * userAgent or callCredentials.
         */
        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{
                    authority, eagAttributes, userAgent,
                    callCredentials,
            });
        }
    }
}
