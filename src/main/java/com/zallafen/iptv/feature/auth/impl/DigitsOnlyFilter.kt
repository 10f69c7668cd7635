/*
 * Keeps only digit characters from the input before storing it.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState

private class DigitsOnlyFilter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        val filteredValue = value.filter { it.isDigit() }

        // Input with more than 11 digits is ignored and the state is left unchanged; for example,
        // "123-456-789-012" yields 12 digits and is dropped.
        if (filteredValue.length <= 11) {
            state.value = filteredValue
        }
    }
}
