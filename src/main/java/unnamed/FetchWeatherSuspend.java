/*
 * Coroutine body that fetches the current weather. It first asks the ip-api geolocation service
 * for the caller's approximate coordinates and city, then asks the Open-Meteo forecast for the
 * temperature and weather code at those coordinates, and combines them into WeatherData. create
 * makes a fresh instance for each run, and invoke resumes it with Unit. Any failed step, whether a
 * missing response, a non-success status, absent numbers or a thrown exception, ends in null
 * rather than an error.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/* compiled from: WeatherWidget.kt */
@DebugMetadata(c = "com.zallafen.iptv.feature.live.impl.WeatherWidgetKt$fetchWeather$2", f = "WeatherWidget.kt", l = {}, m = "invokeSuspend")
public final class FetchWeatherSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchWeatherSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchWeatherSuspend() {
        super(0);
        throw null;
    }

    public FetchWeatherSuspend(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The incoming value is ignored, and a new instance with arity 2 is returned, so each run
        // starts from clean state.
        return (Continuation<Unit>) (Continuation) new FetchWeatherSuspend(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before any network call.
        ResultKt.throwOnFailure(obj);
        try {
            String windows = WeatherClient.fetch(OutsideHosts.ipApi() + "/json/?fields=status,lat,lon,city");
            if (windows == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(windows);
            if (!Intrinsics.areEqual(jSONObject.optString("status"), "success")) {
                return null;
            }
            // NaN is the default for a missing key, so lacking either coordinate stops the lookup
            // with null.
            double dOptDouble = jSONObject.optDouble("lat", Double.NaN);
            double dOptDouble2 = jSONObject.optDouble("lon", Double.NaN);
            if (Double.isNaN(dOptDouble) || Double.isNaN(dOptDouble2)) {
                return null;
            }
            // The city defaults to an empty string, so the not-null check later holds even when
            // the key is absent.
            String strOptString = jSONObject.optString("city", "");
            // The coordinates are inserted in Double's string form, so lat 48.85 and lon 2.35
            // become latitude=48.85&longitude=2.35 in the query.
            String url = WeatherClient.fetch(OutsideHosts.openMeteo() + "/v1/forecast?latitude=" + dOptDouble + "&longitude=" + dOptDouble2 + "&current=temperature_2m,weather_code");
            if (url == null) {
                return null;
            }
            JSONObject jSONObjectOptJSONObject = new JSONObject(url).optJSONObject("current");
            if (jSONObjectOptJSONObject == null) {
                return null;
            }
            double dOptDouble3 = jSONObjectOptJSONObject.optDouble("temperature_2m", Double.NaN);
            if (Double.isNaN(dOptDouble3)) {
                return null;
            }
            // A missing weather_code is passed on as -1. The two strings of the returned pair
            // become the first two fields of the result.
            Pair pairDescribe = WeatherClient.describe(jSONObjectOptJSONObject.optInt("weather_code", -1));
            String strComponent1 = (String) pairDescribe.getFirst();
            String strComponent2 = (String) pairDescribe.getSecond();
            int iRoundTemperature = MathUtils.roundTemperature(dOptDouble3);
            String city = strOptString;
            Intrinsics.checkNotNull(city);
            return new WeatherData(strComponent1, strComponent2, city, iRoundTemperature);
        } catch (Exception unused) {
            return null;
        }
    }
}
