/*
 * Declares a component interface that combines the activity and clipboard watcher components. It
 * exposes the image gallery presenter and members injection for the gallery activity, the gallery
 * fragment and the image fragment.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent

internal interface GalleryComponent : ActivityComponent, ClipboardWatcherComponent {

    val imageGalleryPresenter: ImageGalleryPresenter

    fun injectImageGalleryActivity(activity: ImageGalleryActivity)

    fun injectImageGalleryFragment(imageGalleryFragment: ImageGalleryFragment)

    fun injectImageFragment(imageFragment: ImageFragment)
}
