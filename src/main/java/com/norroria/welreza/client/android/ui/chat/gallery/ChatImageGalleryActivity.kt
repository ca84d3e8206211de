/*
 * Opens the shared image gallery screen for chat images. createIntent turns each Uri into a string
 * and passes the list and the selected position to the base class's putGalleryExtras. getComponent
 * builds a chats component from the app component and an activity module bound to this activity.
 */
package com.norroria.welreza.client.android.ui.chat.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.chat.DaggerChatsComponent
import com.norroria.welreza.client.android.ui.chat.ChatsComponent
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryActivity

class ChatImageGalleryActivity : ImageGalleryActivity() {

    /**
     * Each call builds a new component.
     */
    override fun getComponent(): ChatsComponent =
        DaggerChatsComponent.builder()
            .presentationComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()

    companion object {
        // The selectedPosition is passed on unchanged, so it should be a valid index into
        // imageUris.
        fun createIntent(context: Context, imageUris: List<Uri>, selectedPosition: Int): Intent {
            return ImageGalleryActivity.putGalleryExtras(
                Intent(context, ChatImageGalleryActivity::class.java),
                imageUris.map { it.toString() },
                selectedPosition
            )
        }
    }
}
