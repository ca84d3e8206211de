/*
 * Binds a LinearLayout root to eight required children, one of which is a nested layout wrapped in
 * its own ViewChatDateBinding. bind finds the nested layout first and binds it. It then looks up
 * seven more views by id in a fixed order and throws with the resource name of the first that is
 * absent. Only when every lookup succeeds does it cast the root and build the binding.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutMessageListItemOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the child view with id chatDateLayout, not that view itself.
   */
  @NonNull
  public final ViewChatDateBinding chatDateLayout;

  @NonNull
  public final LinearLayout contentImage;

  @NonNull
  public final LinearLayout contentText;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView text;

  private LayoutMessageListItemOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatDateBinding chatDateLayout, @NonNull LinearLayout contentImage,
      @NonNull LinearLayout contentText, @NonNull TextView dateTime,
      @NonNull LinearLayout messageContainer, @NonNull ImageView operatorImage,
      @NonNull TextView operatorName, @NonNull TextView text) {
    this.rootView = rootView;
    this.chatDateLayout = chatDateLayout;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.dateTime = dateTime;
    this.messageContainer = messageContainer;
    this.operatorImage = operatorImage;
    this.operatorName = operatorName;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListItemOperatorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.chatDateLayout;
      // The view is fetched as a plain View because it is handed to ViewChatDateBinding.bind
      // rather than stored directly.
      View chatDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatDateLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception thrown by the nested bind leaves
      // this method before the later ids are checked.
      ViewChatDateBinding binding_chatDateLayout = ViewChatDateBinding.bind(chatDateLayout);

      // contentImage and contentText are both typed LinearLayout here; a view of another class
      // with either id fails at assignment with ClassCastException.
      id = R.id.content_image;
      LinearLayout contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      LinearLayout contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.operatorImage;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes only after all eight children are found, so missing children are
      // reported before a wrong root type.
      return new LayoutMessageListItemOperatorBinding((LinearLayout) rootView,
          binding_chatDateLayout, contentImage, contentText, dateTime, messageContainer,
          operatorImage, operatorName, text);
    }
    // getResourceName turns the integer id left by the break into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
