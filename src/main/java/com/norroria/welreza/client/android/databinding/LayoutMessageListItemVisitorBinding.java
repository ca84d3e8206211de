/*
 * Binds a LinearLayout root to five required views and a nested ViewChatDateBinding. bind looks
 * the children up by id in a fixed order, with the nested layout last, and throws, naming the
 * first one that is absent. The nested layout's view is wrapped by ViewChatDateBinding.bind before
 * the root is cast and the binding built. getRoot returns the root that was passed in.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutMessageListItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both content containers are typed FrameLayout here; a view with either id but another class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout contentImage;

  @NonNull
  public final FrameLayout contentText;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewChatDateBinding viewChatDate;

  private LayoutMessageListItemVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentImage, @NonNull FrameLayout contentText,
      @NonNull TextView dateTime, @NonNull AppCompatImageView image, @NonNull TextView text,
      @NonNull ViewChatDateBinding viewChatDate) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.dateTime = dateTime;
    this.image = image;
    this.text = text;
    this.viewChatDate = viewChatDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListItemVisitorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.content_image;
      FrameLayout contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      FrameLayout contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_chat_date;
      // This view is looked up last and as a plain View, since it is passed to the nested bind
      // rather than stored.
      View viewChatDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDate == null) {
        break missingId;
      }
      // This runs after the five plain lookups, so any exception from the nested bind surfaces
      // only when all of them were found.
      ViewChatDateBinding binding_viewChatDate = ViewChatDateBinding.bind(viewChatDate);

      // The root cast comes last, so missing children or a failing nested bind are reported before
      // a root of the wrong type.
      return new LayoutMessageListItemVisitorBinding((LinearLayout) rootView, contentImage,
          contentText, dateTime, image, text, binding_viewChatDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
