/*
 * A zero-argument function that builds a new OkHttpClient with default settings on every call, so
 * callers must keep one if they want to share it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends Lambda implements Function0 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory(0);

    public OkHttpClientFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
