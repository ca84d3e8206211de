/*
 * Binds ChatListFragment's view fields to views found by id in the given source view, and wires
 * the add-chat button to onAddChatFabClick. The constructor fills eight fields, and unbind
 * reverses this by nulling them and removing the click listener. Only the add-chat button gets a
 * listener, so it is the only view also kept in a field of this class.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  private View addChatFabView;

  public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id, and the AsType
    // variants also check the view's class.
    target.mFocusEater = butterknife.internal.Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEater'");
    target.mViewAnimator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.animator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mContentContainer = butterknife.internal.Utils.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyView'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.add_chat_fab, "field 'mAddChatFAB' and method 'onAddChatFabClick'");
    target.mAddChatFAB = butterknife.internal.Utils.castView(view, R.id.add_chat_fab, "field 'mAddChatFAB'", FloatingActionButton.class);
    addChatFabView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated taps
    // do not report several add-chat events.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddChatFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // unbind may run only once per binding, because nulling the target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusEater = null;
    target.mViewAnimator = null;
    target.mContentContainer = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mAddChatFAB = null;

    addChatFabView.setOnClickListener(null);
    addChatFabView = null;
  }
}
