/*
 * Hosts the chat list. injectDependencies builds one ChatComponent, which getComponent returns
 * from then on. onCreate sets the base layout and toolbar, and on a first creation creates
 * ChatListFragment for the primary container. Between onStart and onStop, a back handler collapses
 * an expanded search view before back navigation proceeds.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.ui.shared.BackHandler;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class ChatListActivity extends BaseActivity implements ActivityComponent {

    public static Intent createIntent(final Context context) {
        return new Intent(context, ChatListActivity.class);
    }

    @BindView(R.id.toolbar)
    TypefaceToolbar mToolbar;

    /**
     * Null until injectDependencies runs; afterwards getComponent and getPresenterComponent return
     * this same instance.
     */
    private ChatComponent presenterComponent;

    private final BackHandler searchBackHandler = new BackHandler() {

        // Consumes the back press, returning true, only when the search action view is expanded,
        // and collapses it; otherwise it returns false and leaves the press unhandled. It expects
        // the toolbar menu to contain mi_action_search.
        @Override
        public boolean onBackPressed() {
            boolean result = false;
            Menu menu = mToolbar.getMenu();
            MenuItem menuItem = menu.findItem(R.id.mi_action_search);
            if (menuItem.isActionViewExpanded()) {
                menuItem.collapseActionView();
                result = true;
            }
            return result;
        }

        @Override
        public boolean onNavigateBack() {
            return false;
        }
    };

    @Override
    public Object getComponent() {
        return getPresenterComponent();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        presenterComponent = DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mToolbar.setTitle(R.string.feedback_messages);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // savedInstanceState is null only on a first creation, so a recreated activity does not
        // construct a second ChatListFragment; CLASS_NAME is passed along with the fragment.
        if (savedInstanceState == null) {
            Fragment fragment = ChatListFragment.newInstance();
            g().a()
                    .b(R.id.primary_content_container, fragment, ChatListFragment.CLASS_NAME)
                    .c();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started and removed in onStop before super.onStop, so search
        // collapsing applies only while the activity is started.
        addBackHandler(searchBackHandler);
    }

    @Override
    protected void onStop() {
        removeBackHandler(searchBackHandler);
        super.onStop();
    }

    public ChatComponent getPresenterComponent() {
        return presenterComponent;
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return mToolbar;
    }
}
