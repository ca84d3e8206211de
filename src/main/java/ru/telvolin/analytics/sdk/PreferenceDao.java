/*
 * Room DAO for the preference table, with a suspending insert and a non-suspending read.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface PreferenceDao {
    @Insert
    @Nullable
    Object insertPreference(@NotNull DbSettingsEntity dbSettingsEntity, @NotNull Continuation<? super Unit> continuation);

    /**
     * Reads only the row with id 1, so callers see a single settings record; Room returns null
     * when that row is absent, and the query runs on the calling thread.
     */
    @Query(value = "SELECT * FROM preference WHERE id = 1 ")
    @Nullable
    DbSettingsEntity getPreference();
}
