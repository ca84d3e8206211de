/*
 * Immutable Room row keyed by sessionIndex that carries a session count per device.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity
public final class SessionEntity {
    @PrimaryKey
    public final int sessionIndex;
    public final long sessionCountForDevice;

    public SessionEntity() {
        // Chains through SessionEntity(int), which ignores its argument, so a default entity has
        // index 0 and count 0.
        this(0);
    }

    /**
     * Builds a new entity with the same index and the given count and leaves the original
     * unchanged.
     */
    public static SessionEntity copy(SessionEntity sessionEntity, long sessionCountForDevice) {
        return new SessionEntity(sessionEntity.sessionIndex, sessionCountForDevice);
    }

    public SessionEntity(int sessionIndex, long sessionCountForDevice) {
        this.sessionIndex = sessionIndex;
        this.sessionCountForDevice = sessionCountForDevice;
    }

    public final long getSessionCountForDevice() {
        return sessionCountForDevice;
    }

    /**
     * The int argument is unused, and both fields become zero.
     */
    public SessionEntity(int i) {
        this(0, 0L);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEntity)) {
            return false;
        }
        SessionEntity sessionEntity = (SessionEntity) obj;
        // Equality needs both fields to match, the same two fields that hashCode uses, so equal
        // entities hash alike.
        return this.sessionIndex == sessionEntity.sessionIndex && this.sessionCountForDevice == sessionEntity.sessionCountForDevice;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index hash plus the count hash; for example, index 2 and count
        // 5 give 31*2 + 5 = 67.
        return Long.hashCode(this.sessionCountForDevice) + (Integer.hashCode(this.sessionIndex) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SessionEntity(sessionIndex=" + this.sessionIndex + ", sessionCountForDevice=" + this.sessionCountForDevice + ')';
    }
}
