/*
 * Per-activity Dagger component through which the fragment obtains its single
 * SimpleWebViewPresenter.
 */
package com.norroria.welreza.client.android.ui.common_files

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface SimpleWevViewComponent : ActivityComponent {
    val presenter: SimpleWebViewPresenter
}
