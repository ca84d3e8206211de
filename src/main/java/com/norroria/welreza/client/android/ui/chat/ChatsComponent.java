package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.view.gallery.GalleryComponent;
import com.norroria.welreza.client.android.ui.shared.view.image.TakeImageComponent;

import dagger.Component;

/**
 * Graph of the support chat screens (ChatActivity and the chat gallery): the chat fragment and its
 * presenter, besides the attach-image, clipboard-watcher and gallery entry points of their fragments.
 * DaggerChatsComponent implements it.
 */
@PerActivity
@Component(dependencies = PresentationComponent.class, modules = ActivityModule.class)
public interface ChatsComponent extends GalleryComponent, TakeImageComponent {

    void injectChatFragment(ChatFragment chatFragment);

    ChatPresenter getChatPresenter();
}
