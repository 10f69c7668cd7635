package unnamed;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * getByChannelId returns a Flow; the write and delete calls take a continuation and return Object.
 */
public interface EpgEntryDao {
    Flow<List<EpgEntryEntity>> getByChannelId(String channelId);
    Object upsertAll(List<EpgEntryEntity> entries, ml<? super xe3> continuation);
    Object deleteOlderThan(String cutoff, ml<? super xe3> continuation);
    Object deleteAll(ml<? super xe3> continuation);
}
