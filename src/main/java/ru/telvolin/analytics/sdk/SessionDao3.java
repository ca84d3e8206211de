/*
 * Room DAO with coroutine-style methods to look up one SessionEntity and insert one.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.Dao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SessionDao3 {

    @Query("")
    @Nullable
    Object findSession(@NotNull Continuation<? super SessionEntity> continuation);

    /**
     * insertSession completes with Unit through its continuation once the entity has been written.
     */
    @Insert
    @Nullable
    Object insertSession(@NotNull SessionEntity sessionEntity, @NotNull Continuation<? super Unit> sessionContinuation);
}
