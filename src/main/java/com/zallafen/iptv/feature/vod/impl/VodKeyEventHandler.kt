/*
 * Turns remote-control key events for on-demand playback into changes to shared Compose state and
 * calls to the seek helpers. Returning true consumes an event, and false lets Compose keep
 * dispatching it. While numberInput holds text, only BACK is handled. Otherwise focusRequested
 * decides the route. When it is set, the focused controls receive the keys, and UP or BACK takes
 * focus back up. When it is clear, LEFT and RIGHT seek, DOWN moves focus to the controls, and
 * CENTER shows the overlay or toggles play/pause.
 */
package com.zallafen.iptv.feature.vod.impl

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.Job

@Suppress("FunctionName")
internal fun VodKeyEventHandler(
    downFocus: FocusRequester,
    upFocus: FocusRequester,
    model: VodPlayerViewModel,
    numberInput: MutableState<String>,
    focusRequested: MutableState<Boolean>,
    seekOffset: MutableIntState,
    seekJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    seekStartMs: MutableLongState,
    scope: kotlinx.coroutines.CoroutineScope,
    pendingJob: MutableState<Job?>,
    overlayShown: MutableState<Boolean>,
    seekStep: MutableIntState,
    positionMs: State<Long>,
    seekBaseMs: MutableLongState,
    durationMs: State<Long>,
    hideJob: MutableState<Job?>,
    seekAccumMs: MutableLongState,
    seekLabel: MutableState<String?>,
): (androidx.compose.ui.input.key.KeyEvent) -> Boolean = { keyEvent ->
    val e = keyEvent.nativeKeyEvent
    when {
        // While a number is being typed, every key except BACK returns false so other handlers
        // receive it; BACK clears the input only on its first down event, and both its down and up
        // are consumed.
        numberInput.value.isNotEmpty() -> {
            if (e.keyCode != KeyEvent.KEYCODE_BACK) false else {
                if (e.action == KeyEvent.ACTION_DOWN && e.repeatCount == 0) numberInput.value = ""
                true
            }
        }

        else -> when (e.keyCode) {

            KeyEvent.KEYCODE_BACK -> {
                // BACK acts only on the first down event while the controls hold focus; otherwise
                // false lets the event propagate.
                if (e.action != KeyEvent.ACTION_DOWN || e.repeatCount != 0 || !focusRequested.readFlag()) false else {
                    focusRequested.value = false
                    // Any exception from requestFocus is ignored, so the key still counts as
                    // handled.
                    try {
                        upFocus.requestFocus()
                    } catch (exception: Exception) {
                    }
                    true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (e.action != KeyEvent.ACTION_DOWN || e.repeatCount != 0) false else {
                    // UP is consumed only when the controls hold focus; it clears the flag, calls
                    // startSeekJob, then moves focus up.
                    if (!focusRequested.readFlag()) false else {
                        focusRequested.value = false
                        startSeekJob(seekOffset, pendingJob, overlayShown, controlsVisible, scope)
                        try {
                            upFocus.requestFocus()
                        } catch (exception: Exception) {
                        }
                        true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (e.action != KeyEvent.ACTION_DOWN || e.repeatCount != 0) false else {
                    when {
                        // Case order matters. First, with the controls unfocused and the overlay
                        // visible, any nonzero seek offset is committed before focus moves down.
                        // Second, with the overlay hidden, the overlay is only shown. The
                        // remaining case, controls focused with the overlay shown, returns false
                        // so focus navigation handles it.
                        !focusRequested.readFlag() && overlayShown.value -> {
                            if (seekOffset.intValue != 0)
                                commitSeek(model, seekOffset, seekJob, controlsVisible, seekStartMs, scope, pendingJob, overlayShown)
                            focusRequested.value = true
                            startSeekJob(seekOffset, pendingJob, overlayShown, controlsVisible, scope)
                            try {
                                downFocus.requestFocus()
                            } catch (exception: Exception) {
                            }
                            true
                        }

                        !overlayShown.value -> {
                            overlayShown.value = true
                            startSeekJob(seekOffset, pendingJob, overlayShown, controlsVisible, scope)
                            true
                        }

                        else -> false
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when {
                    // While the controls hold focus, LEFT returns false on every action so focus
                    // can move among them; a release still commits a leftover nonzero offset.
                    focusRequested.readFlag() -> {
                        if (e.action == KeyEvent.ACTION_UP && seekOffset.intValue != 0)
                            commitSeek(model, seekOffset, seekJob, controlsVisible, seekStartMs, scope, pendingJob, overlayShown)
                        false
                    }

                    e.action == KeyEvent.ACTION_DOWN -> {
                        // Holding LEFT produces down events with repeat counts 0, 1, 2 and so on,
                        // then an up event. Count 0 calls seekBy with direction -1. Count 1 calls
                        // beginSeekAccumulation. Counts of 2 and above are consumed without a
                        // call. The up event then commits the seek.
                        when (e.repeatCount) {
                            0 -> seekBy(model, scope, seekStep, positionMs, seekBaseMs, durationMs, pendingJob, overlayShown, controlsVisible, seekOffset, hideJob, -1)
                            1 -> beginSeekAccumulation(model, scope, seekOffset, seekAccumMs, seekLabel, overlayShown, pendingJob, hideJob, seekBaseMs, seekStartMs, seekStep, controlsVisible, seekJob, -1)
                        }
                        true
                    }

                    // On release commitSeek runs without the nonzero-offset check used in the
                    // focused branch.
                    e.action == KeyEvent.ACTION_UP -> {
                        commitSeek(model, seekOffset, seekJob, controlsVisible, seekStartMs, scope, pendingJob, overlayShown)
                        true
                    }

                    else -> true
                }
            }

            // Mirrors DPAD_LEFT with direction 1 for seekBy and beginSeekAccumulation.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when {
                    focusRequested.readFlag() -> {
                        if (e.action == KeyEvent.ACTION_UP && seekOffset.intValue != 0)
                            commitSeek(model, seekOffset, seekJob, controlsVisible, seekStartMs, scope, pendingJob, overlayShown)
                        false
                    }

                    e.action == KeyEvent.ACTION_DOWN -> {
                        when (e.repeatCount) {
                            0 -> seekBy(model, scope, seekStep, positionMs, seekBaseMs, durationMs, pendingJob, overlayShown, controlsVisible, seekOffset, hideJob, 1)
                            1 -> beginSeekAccumulation(model, scope, seekOffset, seekAccumMs, seekLabel, overlayShown, pendingJob, hideJob, seekBaseMs, seekStartMs, seekStep, controlsVisible, seekJob, 1)
                        }
                        true
                    }

                    e.action == KeyEvent.ACTION_UP -> {
                        commitSeek(model, seekOffset, seekJob, controlsVisible, seekStartMs, scope, pendingJob, overlayShown)
                        true
                    }

                    else -> true
                }
            }

            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // When the controls hold focus, false passes CENTER and ENTER to the focused
                // control. Otherwise releases and repeats are consumed but ignored, so holding the
                // key triggers one action.
                if (focusRequested.readFlag()) false else {
                    if (e.action != KeyEvent.ACTION_DOWN || e.repeatCount != 0) true
                    else {
                        // A first press only reveals the overlay; play/pause toggles only when the
                        // overlay is already visible.
                        if (overlayShown.value)
                            model.togglePlayPause()
                        else
                            overlayShown.value = true
                        startSeekJob(seekOffset, pendingJob, overlayShown, controlsVisible, scope)
                        true
                    }
                }
            }

            else -> false
        }
    }
}
