package unnamed

import kotlinx.coroutines.flow.first

private suspend fun VodDetailViewModel.loadSavedPosition(vodId: Int) {
    val positions = repository.getPositions().first()
    val saved = positions[vodId] ?: 0L
    val progressMap = repository.getProgress().first()
    val progress = progressMap[vodId] ?: 0f
    // Progress of 95% or more counts as watched, so resume from 0.
    savedPositionFlow.value = if (progress >= 0.95f) 0L else saved
    progressFlow.value = progress
}
