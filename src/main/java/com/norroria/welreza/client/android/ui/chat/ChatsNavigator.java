/*
 * Starts the chat screens from the activity held by BaseNavigator. Each method builds its intent
 * with the target activity's companion createIntent and starts it from that same activity.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.view.BaseNavigator;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.chat.gallery.ChatImageGalleryActivity;

import java.util.List;

/**
 * Opens the support chat's screens. Every method does nothing when no activity is attached.
 */
@PerActivity
public final class ChatsNavigator extends BaseNavigator {
    public ChatsNavigator(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void openWebChat(WebChatFragment.GetLinkType linkType) {
        // Read once into a local, so the null check and the start use the same instance.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(ChatActivity.Companion.createIntent(activity, linkType));
        }
    }

    public void openImageGallery(List<Uri> imageUris, int position) {
        Activity activity = getActivity();
        if (activity != null) {
            // The list and the position are passed through unchanged; nothing here checks the
            // position against the list size.
            activity.startActivity(ChatImageGalleryActivity.Companion.createIntent(activity, imageUris, position));
        }
    }
}
