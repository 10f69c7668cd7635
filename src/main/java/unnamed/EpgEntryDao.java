/*
 * Data-access contract for EpgEntryEntity rows. It gives a Flow of one channel's entries, plus
 * suspend-style writes (the Continuation parameter) that upsert a batch, delete entries older than
 * a cutoff string, or clear everything.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface EpgEntryDao {
    Flow<List<EpgEntryEntity>> getByChannelId(String channelId);
    Object upsertAll(List<EpgEntryEntity> entries, Continuation<? super Unit> continuation);
    Object deleteOlderThan(String cutoff, Continuation<? super Unit> continuation);
    Object deleteAll(Continuation<? super Unit> continuation);
}
