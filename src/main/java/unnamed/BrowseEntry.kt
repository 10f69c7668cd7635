package unnamed

/**
 * One entry of the series browse column: a category (type "cat" with its id, the pseudo-categories
 * "latest", "favorites" and "recently" included) or the search entry (type "search", id null).
 */
class BrowseEntry(
    @JvmField val type: String,
    @JvmField val categoryId: String?,
    val label: String = categoryId ?: type,
)
