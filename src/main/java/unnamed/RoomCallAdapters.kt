/*
 * Minified static-call holders that the generated DAO impls (LiveStreamDaoImpl, SeriesDaoImpl,
 * VodStreamDaoImpl) call on many lines, each handing the call on to Room (room-runtime/room-ktx
 * 2.6.1). No logic of their own.
 */
package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** androidx.room.util.CursorUtil: ulov = getColumnIndexOrThrow (arguments swapped). */
object CursorUtil {
    @JvmStatic fun ulov(name: String, cursor: Cursor): Int = getColumnIndexOrThrow(cursor, name)
}

/** CursorUtil.getColumnIndexOrThrow with the column name first. */
object CursorColumns {
    @JvmStatic fun getColumnIndexOrThrow(name: String, cursor: Cursor): Int = getColumnIndexOrThrow(cursor, name)
}

/** androidx.room.util.DBUtil: ulov = roomQuery(db, query, false, null). */
object DBUtil {
    @JvmStatic fun ulov(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false, null)
}

/** androidx.room.util.StringUtil: vdb = appendPlaceholders (arguments swapped). */
object StringUtil {
    @JvmStatic fun vdb(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}

/** StringUtil.appendPlaceholders with the count first. */
object SqlPlaceholders {
    @JvmStatic fun append(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}

/** StringUtil.appendPlaceholders with the count first. */
object PlaceholderUtil {
    @JvmStatic fun appendPlaceholders(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}

/** StringUtil.newStringBuilder followed by the first part of the SQL. */
object StringBuilders {
    @JvmStatic fun newBuilder(start: String): StringBuilder = StringBuilder(start)
    @JvmStatic fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)
}

/** androidx.room.CoroutinesRoom: lls = execute in a transaction, obltqeai = cancellable read, vdok = createFlow. */
object CoroutinesRoom {
    @JvmStatic suspend fun <R> lls(db: RoomDatabase, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, true, callable)

    @JvmStatic suspend fun <R> obltqeai(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic fun <R> vdok(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        androidx.room.CoroutinesRoom.createFlow(db, false, tables, callable)
}

/** androidx.room.CoroutinesRoom under the names SeriesDaoImpl uses. */
object RoomCoroutines {
    @JvmStatic suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, true, callable)

    @JvmStatic suspend fun <R> executeCancellable(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        androidx.room.CoroutinesRoom.createFlow(db, false, tables, callable)
}

/** androidx.room.CoroutinesRoom under the names VodStreamDaoImpl uses. */
object CoroutineRoom {
    @JvmStatic suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, true, callable)

    @JvmStatic suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        androidx.room.CoroutinesRoom.createFlow(db, false, tables, callable)
}
