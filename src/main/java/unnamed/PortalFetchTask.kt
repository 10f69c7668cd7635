/*
 * Fetches portals by delegating to the interceptor's portal server source.
 */
package unnamed

suspend fun DomainFailoverInterceptor.fetchPortals() = portalServerSource.fetchPortalServer()
