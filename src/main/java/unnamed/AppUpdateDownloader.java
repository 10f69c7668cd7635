/*
 * Coroutine body that downloads an update package from a URL into an updates folder in the app
 * cache and returns the saved File. It first deletes the files left there, then streams the HTTP
 * response into a temporary .part file, reporting (bytes so far, total) through the progress
 * callback. It then checks the byte count and renames the file to the same stem with an .apk
 * extension. Cancellation is checked before the first report, before each chunk is written and
 * after the copy. Any failure deletes both files and rethrows, and an opened connection is
 * disconnected on success or failure.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.zallafen.iptv.core.common.AppUpdateInstaller$download$2", f = "AppUpdateInstaller.kt", l = {}, m = "invokeSuspend")
public final class AppUpdateDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Coroutine scope handed in by create; invokeSuspend reads it for its cancellation checks.
    public Object L$0;
    public final Context $context;
    public final Function2<Long, Long, Unit> $onProgress;
    public final String $url;

    public AppUpdateDownloader(Context context, String str, Function2<? super Long, ? super Long, Unit> function2, Continuation<? super AppUpdateDownloader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$url = str;
        this.$onProgress = (Function2<Long, Long, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppUpdateDownloader appUpdateDownloader = new AppUpdateDownloader(this.$context, this.$url, this.$onProgress, (Continuation) continuation);
        // Stores the scope so invokeSuspend can call ensureActive on it.
        appUpdateDownloader.L$0 = obj;
        return (Continuation<Unit>) (Continuation) appUpdateDownloader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and runs it at once; the body makes no suspending
        // calls, so it finishes within this call.
        return ((AppUpdateDownloader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
            Context context = this.$context;
            String str = this.$url;
            Function2<Long, Long, Unit> function2 = this.$onProgress;
            File file = new File(context.getCacheDir(), "updates");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Clears what earlier attempts left behind; deletion errors are swallowed so cleanup
            // cannot stop a new download.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    try {
                        file2.delete();
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
            }
            // createTempFile generates a unique name of the form update_….part; the final .apk
            // name reuses that stem so the two files pair up.
            File partFile = File.createTempFile("update_", ".part", file);
            String name = partFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            File file3 = new File(file, StringsKt.removeSuffix(name, (CharSequence) ".part").concat(".apk"));
            // Kept in a ref so the finally block can disconnect whatever was opened; it stays null
            // if opening failed.
            ObjectRef<HttpURLConnection> objectRef2 = new ObjectRef<>();
            try {
                HttpURLConnection open = UrlConnector.INSTANCE.openConnection(str);
                objectRef2.element = open;
                int responseCode = open.getResponseCode();
                // Only 2xx codes proceed; any other code reaches the HTTP error below, which the
                // catch turns into file cleanup.
                if (200 <= responseCode && responseCode < 300) {
                    // getContentLength returns -1 when the length is unknown; clamping to 0 marks
                    // an unknown total for both the progress callback and the completeness check.
                    long coerceAtLeast = RangesKt.coerceAtLeast(((HttpURLConnection) objectRef2.element).getContentLength(), 0L);
                    LongRef longRef = new LongRef();
                    CoroutineScopeKt.ensureActive(coroutineScope2);
                    // Initial report of 0 bytes lets the caller show the total before any data
                    // arrives.
                    function2.invoke(0L, Long.valueOf(coerceAtLeast));
                    InputStream inputStream = ((HttpURLConnection) objectRef2.element).getInputStream();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                        try {
                            // 64 KiB buffer; each chunk is written and then reported, so progress
                            // grows by at most 65536 bytes per callback.
                            byte[] bArr = new byte[65536];
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                // Checked before each write, so a cancelled job stops within one
                                // chunk and its cancellation exception goes through the same
                                // cleanup as any other failure.
                                CoroutineScopeKt.ensureActive(coroutineScope2);
                                fileOutputStream.write(bArr, 0, read);
                                long j = longRef.element + read;
                                longRef.element = j;
                                function2.invoke(Long.valueOf(j), Long.valueOf(coerceAtLeast));
                            }
                        } catch (Throwable th2) {
                            // On failure the output stream is closed while the original exception
                            // stays the one thrown.
                            CloseableKt.closeFinally(fileOutputStream, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable th7) {
                        CloseableKt.closeFinally(inputStream, th7);
                        throw th7;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    // Final check so that a cancellation during the last chunk does not publish
                    // the file.
                    CoroutineScopeKt.ensureActive(coroutineScope2);
                    long j2 = longRef.element;
                    // Rejects an empty body and, when the length was known, any mismatch: a total
                    // of 1000 with 900 read fails, while a total of 0 (unknown) accepts any
                    // positive count.
                    if (j2 <= 0 || (coerceAtLeast > 0 && j2 != coerceAtLeast)) {
                        throw new IOException("Incomplete download");
                    }
                    // renameTo reports failure by returning false rather than throwing, so it is
                    // turned into an IOException here.
                    if (!partFile.renameTo(file3)) {
                        throw new IOException("Could not save the update");
                    }
                    return file3;
                }
                // Reached only for non-2xx codes; the message carries the status, e.g. "HTTP 404".
                throw new IOException("HTTP " + ((HttpURLConnection) objectRef2.element).getResponseCode());
            } catch (Throwable th3) {
                // Deletes both the partial file and any renamed file before rethrowing, so a
                // failed run leaves no half-written update behind.
                try {
                    partFile.delete();
                } catch (Throwable th4) {
                    ResultKt.createFailure(th4);
                }
                try {
                    file3.delete();
                } catch (Throwable th5) {
                    ResultKt.createFailure(th5);
                }
                throw th3;
            } finally {
                try {
                    // Runs on success and failure; disconnect errors are swallowed so they cannot
                    // replace the result or the original exception.
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) objectRef2.element;
                    if (httpURLConnection2 != null) {
                        httpURLConnection2.disconnect();
                    }
                } catch (Throwable th6) {
                    ResultKt.createFailure(th6);
                }
            }
        } catch (Throwable th) {
            // Any failure, including cancellation, reaches the coroutine's caller as the same
            // throwable.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
