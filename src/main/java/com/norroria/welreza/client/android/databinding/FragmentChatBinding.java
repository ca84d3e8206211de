/*
 * Gives typed access to the views of the fragment_chat layout under a FrameLayout root. These are
 * a ViewAnimator, a RelativeLayout and a RecyclerView, an input LinearLayout with a
 * TypefaceInputView, attach and send images, an ImagePreviewView, an offline TypefaceTextView, a
 * MaterialProgressBar and a focus_eater view. inflate creates the tree and calls bind, which casts
 * the root, looks up eleven children by id and throws on the first one not found. rootLayout and
 * getRoot return the same object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ImagePreviewView;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * All fields are final and come from one bind call, so the binding stays tied to the single view
 * tree it was built on.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView attachImage;

  /**
   * Not a separate child: bind assigns the cast root here, so rootLayout and getRoot refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewAnimator contentAnimator;

  /**
   * Typed as plain View, so bind accepts any view class under the focus_eater id.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final ImagePreviewView imagePreview;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TypefaceInputView inputText;

  @NonNull
  public final TypefaceTextView offlineView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final AppCompatImageView sendMessage;

  /**
   * Takes rootView and rootLayout as separate parameters even though bind passes the same object
   * for both. Several parameters share a type (two FrameLayouts, two AppCompatImageViews), so a
   * swapped argument in bind would still compile; the order must match.
   */
  private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView attachImage,
      @NonNull FrameLayout rootLayout, @NonNull ViewAnimator contentAnimator,
      @NonNull View focusEater, @NonNull ImagePreviewView imagePreview,
      @NonNull LinearLayout inputContainer, @NonNull TypefaceInputView inputText,
      @NonNull TypefaceTextView offlineView, @NonNull MaterialProgressBar progressBar,
      @NonNull RelativeLayout recyclerContainer, @NonNull RecyclerView recyclerMessage,
      @NonNull AppCompatImageView sendMessage) {
    this.rootView = rootView;
    this.attachImage = attachImage;
    this.rootLayout = rootLayout;
    this.contentAnimator = contentAnimator;
    this.focusEater = focusEater;
    this.imagePreview = imagePreview;
    this.inputContainer = inputContainer;
    this.inputText = inputText;
    this.offlineView = offlineView;
    this.progressBar = progressBar;
    this.recyclerContainer = recyclerContainer;
    this.recyclerMessage = recyclerMessage;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root is returned unattached and
   * gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters for the root. Attaching stays off here so the
    // inflater returns the layout root, which bind expects, and the addView below needs parent
    // non-null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attach_image;
      AppCompatImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a FrameLayout throws
      // ClassCastException after attach_image was found and before content_animator is searched.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.content_animator;
      ViewAnimator contentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimator == null) {
        break missingId;
      }

      id = R.id.focus_eater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImagePreviewView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_text;
      TypefaceInputView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.offline_view;
      TypefaceTextView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_container;
      RelativeLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_message;
      RecyclerView recyclerMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessage == null) {
        break missingId;
      }

      id = R.id.send_message;
      AppCompatImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and third arguments are the same
      // instance.
      return new FragmentChatBinding((FrameLayout) rootView, attachImage, rootLayout,
          contentAnimator, focusEater, imagePreview, inputContainer, inputText, offlineView,
          progressBar, recyclerContainer, recyclerMessage, sendMessage);
    }
    // For a layout lacking both input_text and send_message, the block breaks at input_text, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
