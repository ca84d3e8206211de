/*
 * Binds a chat screen's views to fields of a ChatFragment and sends their events to its methods.
 * The constructor looks up each required view by id in the given root and casts it to the field's
 * type. It then attaches a text watcher to the input field and debounced click listeners to the
 * send, attach and preview-remove buttons. It keeps its own references to those four views so
 * unbind can later detach exactly the listeners it installed. Unbind may run only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null state is how a second unbind call is detected.
   */
  private ChatFragment target;

  /**
   * Held together with the watcher so unbind can remove that same watcher instance, because
   * removing a different instance would leave this one attached.
   */
  private View viewInputText;

  private TextWatcher viewInputTextTextWatcher;

  private View viewSendMessage;

  private View viewAttachImage;

  private View viewImagePreviewRemove;

  /**
   * A missing id or a view of the wrong type makes the Utils lookups throw with the quoted field
   * name in the message, so the layout must contain all eleven ids used here.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.mFocusEater = Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEater'");
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.content_animator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    // The description names both the field and the method, so a lookup failure points at
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.input_text, "field 'mInputView' and method 'onTextChanged'");
    target.mInputView = Utils.castView(view, R.id.input_text, "field 'mInputView'", EditText.class);
    viewInputText = view;
    // Only afterTextChanged forwards to the fragment, so it is told once per edit after the text
    // has changed, and the other two callbacks do nothing.
    viewInputTextTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewInputTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.send_message, "field 'mSendButton' and method 'onSendMessageClick'");
    target.mSendButton = Utils.castView(view, R.id.send_message, "field 'mSendButton'", ImageView.class);
    viewSendMessage = view;
    // The debouncing listener ignores further clicks until the main thread has moved on from the
    // first one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_image, "field 'mAttachImageButton' and method 'onAttachImageClick'");
    target.mAttachImageButton = Utils.castView(view, R.id.attach_image, "field 'mAttachImageButton'", ImageView.class);
    viewAttachImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachImageClick();
      }
    });
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", LinearLayout.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", FrameLayout.class);
    target.mImagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'mImagePreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_preview_remove, "field 'mImagePreviewRemove' and method 'onRemovePreviewClick'");
    target.mImagePreviewRemove = Utils.castView(view, R.id.image_preview_remove, "field 'mImagePreviewRemove'", ImageView.class);
    viewImagePreviewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePreviewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusEater = null;
    target.mViewAnimator = null;
    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mInputView = null;
    target.mSendButton = null;
    target.mAttachImageButton = null;
    target.mInputContainer = null;
    target.mImageContainer = null;
    target.mImagePreview = null;
    target.mImagePreviewRemove = null;

    ((TextView) viewInputText).removeTextChangedListener(viewInputTextTextWatcher);
    // The watcher was removed through the stored view reference rather than the fragment's field,
    // which was already nulled above. The click listeners below are cleared the same way.
    viewInputTextTextWatcher = null;
    viewInputText = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewAttachImage.setOnClickListener(null);
    viewAttachImage = null;
    viewImagePreviewRemove.setOnClickListener(null);
    viewImagePreviewRemove = null;
  }
}
