package unnamed

/** What LiveViewModel's channel pane shows: a list, an empty hint, a loading hint or an error. */
enum class ContentState { Loading, Content, Empty, Error }
