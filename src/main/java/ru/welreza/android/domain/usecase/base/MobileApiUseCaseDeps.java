/*
 * Singleton dependency bundle for mobile API use cases. The subscribe and observe schedulers go to
 * the base deps, and AccessFlags is kept here so that MobileApiUseCase can revoke access on API
 * errors.
 */
package ru.welreza.android.domain.usecase.base;

import io.reactivex.Scheduler;

import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@Singleton
public class MobileApiUseCaseDeps extends BaseRxUseCaseDeps {
    private final AccessFlags accessFlags;

    public MobileApiUseCaseDeps(Scheduler subscribeScheduler, Scheduler observeScheduler, AccessFlags accessFlags) {
        super(subscribeScheduler, observeScheduler);
        this.accessFlags = accessFlags;
    }

    public AccessFlags getAccessFlags() {
        return accessFlags;
    }
}
