/*
 * Binds the full-screen story page rooted at a ConstraintLayout. inflate creates
 * list_item_story_details unattached, adds it to parent if asked, and calls bind. bind resolves
 * fourteen child views by id and reuses the root as container, then constructs a holder with all
 * sixteen references. The lookups run in a fixed order from btn_close to tv_title. The first null
 * result leaves the labelled block and its resource name goes into the thrown
 * NullPointerException, so each call reports only one missing view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.stories.details.StoriesProgressBar;

import ru.welreza.mobileapp.widget.StoryButtonView;
import ru.welreza.mobileapp.widget.custom.TopCropImageView;

public final class ListItemStoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Dislike, go-to-link and like share the StoryButtonView type and are looked up by btn_dislike,
   * btn_go_to_link and btn_like in that order.
   */
  @NonNull
  public final StoryButtonView dislikeButton;

  @NonNull
  public final StoryButtonView goToLinkButton;

  @NonNull
  public final StoryButtonView likeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout textLayout;

  @NonNull
  public final ImageView retryImage;

  /**
   * Found by iv_story_page and typed as TopCropImageView, so callers can use that subclass
   * directly without casting.
   */
  @NonNull
  public final TopCropImageView storyPageImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerButtonsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Two progress views exist. progressBar is the platform ProgressBar found by pb_progress, while
   * storiesProgressBar is the StoriesProgressBar found by stories_progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StoriesProgressBar storiesProgressBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ListItemStoryDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton closeButton, @NonNull StoryButtonView dislikeButton,
      @NonNull StoryButtonView goToLinkButton, @NonNull StoryButtonView likeButton,
      @NonNull ConstraintLayout container, @NonNull FrameLayout textLayout,
      @NonNull ImageView retryImage, @NonNull TopCropImageView storyPageImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerButtonsLayout,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar progressBar,
      @NonNull StoriesProgressBar storiesProgressBar, @NonNull TextView text,
      @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.dislikeButton = dislikeButton;
    this.goToLinkButton = goToLinkButton;
    this.likeButton = likeButton;
    this.container = container;
    this.textLayout = textLayout;
    this.retryImage = retryImage;
    this.storyPageImage = storyPageImage;
    this.contentLayout = contentLayout;
    this.footerButtonsLayout = footerButtonsLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.storiesProgressBar = storiesProgressBar;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params. The view
    // stays detached until the optional addView below.
    View root = inflater.inflate(R.layout.list_item_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view with the right id but another class throws ClassCastException instead of
      // breaking out.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      StoryButtonView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.btn_go_to_link;
      StoryButtonView goToLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (goToLinkButton == null) {
        break missingId;
      }

      id = R.id.btn_like;
      StoryButtonView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // The root is cast here, after four lookups, so a root of another class is only detected
      // once all four buttons were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_text;
      FrameLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView retryImage = ViewBindings.findChildViewById(rootView, id);
      if (retryImage == null) {
        break missingId;
      }

      id = R.id.iv_story_page;
      TopCropImageView storyPageImage = ViewBindings.findChildViewById(rootView, id);
      if (storyPageImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_footer_buttons;
      LinearLayout footerButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stories_progress_bar;
      StoriesProgressBar storiesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once through container, so getRoot() and
      // container refer to the same ConstraintLayout.
      return new ListItemStoryDetailsBinding((ConstraintLayout) rootView, closeButton, dislikeButton,
          goToLinkButton, likeButton, container, textLayout, retryImage, storyPageImage,
          contentLayout, footerButtonsLayout, headerLayout, progressBar, storiesProgressBar, text,
          title);
    }
    // Reached only via break, so id holds the last id assigned. For example, if every view through
    // iv_retry exists but iv_story_page is missing, the message names iv_story_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
