package com.norroria.welreza.client.android.di

import com.norroria.welreza.client.android.di.component.PresentationComponent
import ru.welreza.android.domain.model.ud.UserInfo

/**
 * In most cases you should not use this classes until it's necessary
 */
@Deprecated("")
interface PresentationOtherDependencies {
    /**
     * The deprecation message is empty, so callers get a warning but no suggested replacement.
     */
    fun getUserInfo(): UserInfo?
    fun getPresentationComponent(): PresentationComponent
}
