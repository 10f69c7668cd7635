/*
 * At class load, builds a bb call whose methods do nothing and whose isReady is false, then sets
 * ID to 0; the call object is not kept. InterceptedChannel wraps a w9, forwards vdb to it, and
 * gets calls from its interceptor.
 */
package unnamed;

public final class NoopClientCallHolder {
    public static final int ID;

    static {
        new bb<Object, Object>() {
            @Override
            public final void cancel(String message, Throwable cause) {
            }

            @Override
            public final void halfClose() {
            }

            @Override
            public final boolean isReady() {
                return false;
            }

            @Override
            public final void request(int i) {
            }

            @Override
            public final void sendMessage(Object message) {
            }

            @Override
            public final void start(bb.ulov<Object> listener, zo1 headers) {
            }
        };
        ID = 0;
    }

    public static final class InterceptedChannel extends w9 {
        public final w9 channel;
        public final gb interceptor;

        public InterceptedChannel(w9 channel, gb interceptor) {
            this.channel = channel;
            // The interceptor goes through gxzmnlav.ivio, under the name "interceptor", before it
            // is stored.
            gxzmnlav.ivio(interceptor, "interceptor");
            this.interceptor = interceptor;
        }

        @Override
        public final String vdb() {
            return this.channel.vdb();
        }

        @Override
        public final <ReqT, RespT> bb<ReqT, RespT> ptrflnk(ep1<ReqT, RespT> descriptor, e8 options) {
            // Ignores descriptor and options and does not use the wrapped channel; every call
            // comes from interceptor.ulov().
            return this.interceptor.ulov();
        }
    }
}
