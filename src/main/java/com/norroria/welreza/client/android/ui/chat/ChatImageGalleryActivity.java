/*
 * Chat image gallery built on ImageGalleryActivity. createIntent puts the image ids and the
 * starting position into the launch intent through the inherited fillIntent, and the activity
 * supplies its own dependency-injection component.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.content.Context;
import android.content.Intent;

import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryActivity;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryComponent;

import java.util.List;

public class ChatImageGalleryActivity extends ImageGalleryActivity {

    public static Intent createIntent(final Context context, final List<String> imageIds, final int position) {
        return fillIntent(new Intent(context, ChatImageGalleryActivity.class), imageIds, position);
    }

    @Override
    public Object getComponent() {
        return createGalleryComponent();
    }

    /**
     * Builds a new DaggerChatComponent on every call, wired to the application component and an
     * ActivityModule for this activity, and returns the result as an ImageGalleryComponent.
     */
    public ImageGalleryComponent createGalleryComponent() {
        return DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
