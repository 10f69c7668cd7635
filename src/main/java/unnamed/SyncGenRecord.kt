package unnamed

/** One row of LiveStreamDao.getSyncGens: a stream id and the sync generation stored for it. */
data class SyncGenRecord(val id: Int, val syncGen: Long)
