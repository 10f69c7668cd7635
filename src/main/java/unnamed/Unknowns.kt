package unnamed

/** Placeholder category names that panels send for rows without a real category. */
object Unknowns {
    private val placeholders = setOf("", "unknown", "null", "none", "undefined", "uncategorized", "\u2014", "-")

    /** " Unknown ", "null" or a blank name count; "Uncut Movies" does not. */
    fun isUnknownCategoryName(name: String): Boolean = name.trim().lowercase() in placeholders
}
