package ru.ralveno.sdk.domain.repositories;

import androidx.annotation.Nullable;

/**
 * The bank session's lock data: the device instance id, the PIN protection code and whether biometry unlocks it.
 */
public interface LockDataRepository {

    void saveInstanceId(@Nullable String instanceId);

    void saveProtectionCode(@Nullable String protectionCode);

    @Nullable
    String getInstanceId();

    @Nullable
    String getProtectionCode();

    boolean isFingerPrintEnabled();

    void setFingerprintEnable(boolean enable);
}
