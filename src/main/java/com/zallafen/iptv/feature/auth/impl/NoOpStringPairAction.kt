package com.zallafen.iptv.feature.auth.impl

// Accepts two strings and ignores both.
private class NoOpStringPairAction : (String, String) -> Unit {
    /**
     * Both arguments are ignored, and the call has no side effects.
     */
    override fun invoke(first: String, second: String) {
    }

    companion object {
        /**
         * One shared instance is enough because the action holds no state.
         */
        val INSTANCE = NoOpStringPairAction()
    }
}
