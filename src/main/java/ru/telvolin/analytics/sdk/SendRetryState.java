/*
 * Three nested state types used to track sending retries. Finished and Ready are stateless
 * singletons and are compared by identity. Retrying carries a sendRetryTime and uses value
 * equality, so two Retrying instances with the same time are equal and have the same hash code.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SendRetryState {

    final class Finished implements SendRetryState {
        @NotNull
        public static final Finished INSTANCE = new Finished();
    }

    final class Ready implements SendRetryState {
        @NotNull
        public static final Ready INSTANCE = new Ready();
    }

    final class Retrying implements SendRetryState {
        public final long sendRetryTime;

        public Retrying(long sendRetryTime) {
            this.sendRetryTime = sendRetryTime;
        }

        public final long getSendRetryTime() {
            return this.sendRetryTime;
        }

        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                // Equality checks only the type and sendRetryTime.
                return (obj instanceof Retrying) && this.sendRetryTime == ((Retrying) obj).sendRetryTime;
            }
            return true;
        }

        public final int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so a time of 5 hashes to 5.
            return Long.hashCode(this.sendRetryTime);
        }

        @NotNull
        public final String toString() {
            return "Retrying(sendRetryTime=" + this.sendRetryTime + ')';
        }
    }
}
