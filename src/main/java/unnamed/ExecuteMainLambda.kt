/*
 * Passes the request's dwc_2, the scope, options, chain and whether a bitmap was given into jd2,
 * then calls klgyny on it with the same scope.
 */
package unnamed

import android.graphics.Bitmap

suspend fun executeMain(
    scope: au0,
    request: fd2,
    options: ox2,
    chain: t80,
    bitmap: Bitmap?
): Any? {
    return jd2(scope, request.dwc_2, 0, scope, options, chain, bitmap != null).klgyny(scope)
}
