/*
 * Holds the settings used to build a Room database: the context, file name, open-helper factory,
 * migrations, callbacks, executors, converters and auto-migration specs. All are fixed at
 * construction. The one piece of logic, isMigrationRequired, decides from these flags whether a
 * version change must go through a migration.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RoomDatabaseConfig {
    public final Context context;
    public final String databaseName;
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<Migration> migrations;
    public final RoomDatabase.Callback callback;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final Intent multiInstanceIntent;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final Set<Integer> migrationNotRequiredFrom;
    public final List<Object> typeConverters;
    public final List<Object> autoMigrationSpecs;
    public final boolean multiInstanceInvalidationEnabled;

    /**
     * Only context, migrationContainer, typeConverters and autoMigrationSpecs are checked for
     * null. The name, factory, executors, intent and migrationNotRequiredFrom may be null.
     */
    public RoomDatabaseConfig(Context context, String databaseName, SupportSQLiteOpenHelper.Factory openHelperFactory, RoomDatabase.MigrationContainer migrationContainer, ArrayList migrations, RoomDatabase.Callback callback, Executor queryExecutor, Executor transactionExecutor, Intent multiInstanceIntent, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, LinkedHashSet migrationNotRequiredFrom, ArrayList typeConverters, ArrayList autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(migrationContainer, "migrationContainer");
        Intrinsics.checkNotNullParameter(typeConverters, "typeConverters");
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        this.context = context;
        this.databaseName = databaseName;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.callback = callback;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceIntent = multiInstanceIntent;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
        // Multi-instance invalidation is on exactly when an intent is supplied. It is derived
        // here, not passed in.
        this.multiInstanceInvalidationEnabled = multiInstanceIntent != null;
    }

    /**
     * Returns false in three cases: a downgrade (fromVersion greater than toVersion) while
     * destructive downgrade is allowed, requireMigration being false, or fromVersion being listed
     * in migrationNotRequiredFrom. For example, with requireMigration true and the set {1}, going
     * from 1 to 2 gives false and going from 2 to 3 gives true.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && this.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        if (!this.requireMigration) {
            return false;
        }
        Set<Integer> set = this.migrationNotRequiredFrom;
        // A null set means no version is exempt, so the answer is true.
        return set == null || !set.contains(Integer.valueOf(fromVersion));
    }
}
