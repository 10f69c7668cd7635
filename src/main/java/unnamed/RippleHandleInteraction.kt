package unnamed

/**
 * Drives progress toward value with animationSpec, suspending on its animateTo call.
 */
suspend fun AnimatedValueHolder.handleInteraction(
    value: Float,
    animationSpec: AnimationSpec<Float>
) {
    progress.animateTo(value, animationSpec)
}
