/*
 * Hosts a single ChatFragment inside the base activity layout and gives it a toolbar and a
 * ChatComponent. The component is built in initializeInjector from the application component and
 * an ActivityModule bound to this activity, and getComponent exposes it. onCreate picks which
 * fragment to create from the intent's chat id and text extras.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.base.view.activity.ToolbarProvider;
import com.norroria.welreza.client.android.ui.chat.ChatComponent;
import com.norroria.welreza.client.android.ui.chat.DaggerChatComponent;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class ChatActivity extends BaseActivity implements ActivityComponent, ToolbarProvider {
    private ChatComponent presenterComponent;

    @BindView TypefaceToolbar mToolbar;

    /**
     * Intent with no chat id; the fragment is then built for a new chat from the text extra alone.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChatActivity.class);
    }

    /**
     * The key "extra_chat_id" must match the one read in onCreate.
     */
    public static Intent createChatIntent(Context context, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_chat_id", id);
        return intent;
    }

    @Override public Object getComponent() {
        return getChatComponent();
    }

    @Override public TypefaceToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Until this runs, getChatComponent and getComponent return null.
     */
    @Override public void initializeInjector() {
        super.initializeInjector();

        presenterComponent = DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        Intent intent = getIntent();

        // The fragment is only created on first launch; after recreation the system restores the
        // existing one, so adding another here would duplicate it.
        if (savedInstanceState == null) {
            String id = intent.getStringExtra("extra_chat_id");
            String text = intent.getStringExtra("extra_stable_text");
            // A null or empty id builds a fragment with text only; otherwise the id and the text
            // are both passed.
            ChatFragment fragment = TextUtils.isEmpty(id) ? ChatFragment.newInstance(text) : ChatFragment.newInstance(id, text);
            g().a().b(R.id.primary_content_container, fragment, ChatFragment.TAG)
                    .c();
        }
    }

    public ChatComponent getChatComponent() {
        return presenterComponent;
    }
}
