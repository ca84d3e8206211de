package com.norroria.welreza.client.android.ui.chat.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.chat.DaggerChatsComponent
import com.norroria.welreza.client.android.ui.shared.view.gallery.GalleryComponent
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryActivity

class ChatImageGalleryActivity : ImageGalleryActivity() {

    /**
     * The getter builds a new component on every access; nothing is cached.
     */
    override val component: GalleryComponent
        get() = DaggerChatsComponent.builder()
            .appComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()

    companion object {
        // The base class packs the URIs and the start position into the intent aimed at this
        // activity.
        fun createIntent(context: Context, imageUris: List<Uri>, selectedPosition: Int): Intent {
            return ImageGalleryActivity.prepareIntent(
                Intent(context, ChatImageGalleryActivity::class.java),
                imageUris,
                selectedPosition
            )
        }
    }
}
