package unnamed

/**
 * Delegates to the scroller's scrollToItem for index, suspending until that call returns.
 */
suspend fun LazyScroller.scrollToIndexAction(index: Int) {
    scrollToItem(index)
}
