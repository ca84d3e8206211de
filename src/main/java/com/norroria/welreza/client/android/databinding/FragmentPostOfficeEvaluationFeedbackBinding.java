/*
 * Gives typed access to the views of the post office evaluation feedback layout: a send button, a
 * post office cell, an image list, a shared evaluation view and seven checkboxes. The inflate
 * methods create the layout and pass its root to bind. bind finds each child by id, stops at the
 * first one missing and throws NullPointerException naming it, and otherwise builds the binding.
 * The root FrameLayout is exposed both by getRoot and by the container field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.feedback.PostOfficeSharedEvaluationFeedbackView;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.CheckboxRightView;

public final class FragmentPostOfficeEvaluationFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Filled from the id cyber_post; like the other checkbox fields, its id has no Checkbox suffix,
   * for example lettersCheckbox comes from letters.
   */
  @NonNull
  public final CheckboxRightView cyberPostCheckbox;

  /**
   * Filled from the id btnSend, and postOfficeCell from cvPostOffice, so search the layout by
   * those ids.
   */
  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final CheckboxRightView insuranceCheckbox;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final CheckboxRightView lettersCheckbox;

  @NonNull
  public final CellView postOfficeCell;

  @NonNull
  public final CheckboxRightView parcelsCheckbox;

  @NonNull
  public final CheckboxRightView paymentsCheckbox;

  @NonNull
  public final CheckboxRightView postcardsCheckbox;

  @NonNull
  public final PostOfficeSharedEvaluationFeedbackView sharedEvaluation;

  @NonNull
  public final CheckboxRightView subscriptionCheckbox;

  /**
   * The parameter order differs from the field order, and bind passes its arguments by position in
   * this order, with container ninth, so any edit must change both places together.
   */
  private FragmentPostOfficeEvaluationFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonView sendButton, @NonNull CellView postOfficeCell,
      @NonNull CheckboxRightView cyberPostCheckbox, @NonNull RecyclerView imagesRecyclerView,
      @NonNull CheckboxRightView insuranceCheckbox, @NonNull CheckboxRightView lettersCheckbox,
      @NonNull CheckboxRightView parcelsCheckbox, @NonNull CheckboxRightView paymentsCheckbox,
      @NonNull FrameLayout container, @NonNull CheckboxRightView postcardsCheckbox,
      @NonNull PostOfficeSharedEvaluationFeedbackView sharedEvaluation,
      @NonNull CheckboxRightView subscriptionCheckbox) {
    this.rootView = rootView;
    this.container = container;
    this.cyberPostCheckbox = cyberPostCheckbox;
    this.sendButton = sendButton;
    this.insuranceCheckbox = insuranceCheckbox;
    this.imagesRecyclerView = imagesRecyclerView;
    this.lettersCheckbox = lettersCheckbox;
    this.postOfficeCell = postOfficeCell;
    this.parcelsCheckbox = parcelsCheckbox;
    this.paymentsCheckbox = paymentsCheckbox;
    this.postcardsCheckbox = postcardsCheckbox;
    this.sharedEvaluation = sharedEvaluation;
    this.subscriptionCheckbox = subscriptionCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfficeEvaluationFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfficeEvaluationFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the root take the parent's LayoutParams, while attaching
    // below keeps root as the returned top view.
    View root = inflater.inflate(R.layout.fragment_post_office_evaluation_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOfficeEvaluationFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and lands on the throw after it; the
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.btnSend;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cvPostOffice;
      CellView postOfficeCell = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeCell == null) {
        break missingId;
      }

      id = R.id.cyber_post;
      CheckboxRightView cyberPostCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cyberPostCheckbox == null) {
        break missingId;
      }

      id = R.id.images_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.insurance;
      CheckboxRightView insuranceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckbox == null) {
        break missingId;
      }

      id = R.id.letters;
      CheckboxRightView lettersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lettersCheckbox == null) {
        break missingId;
      }

      id = R.id.parcels;
      CheckboxRightView parcelsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (parcelsCheckbox == null) {
        break missingId;
      }

      id = R.id.payments;
      CheckboxRightView paymentsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCheckbox == null) {
        break missingId;
      }

      // The cast sits after eight lookups, so a root of the wrong type that lacks any of those
      // first eight ids reports the missing id rather than a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.postcards;
      CheckboxRightView postcardsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (postcardsCheckbox == null) {
        break missingId;
      }

      id = R.id.shared_evaluation;
      PostOfficeSharedEvaluationFeedbackView sharedEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (sharedEvaluation == null) {
        break missingId;
      }

      id = R.id.subscription;
      CheckboxRightView subscriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCheckbox == null) {
        break missingId;
      }

      return new FragmentPostOfficeEvaluationFeedbackBinding((FrameLayout) rootView, sendButton,
          postOfficeCell, cyberPostCheckbox, imagesRecyclerView, insuranceCheckbox,
          lettersCheckbox, parcelsCheckbox, paymentsCheckbox, container, postcardsCheckbox,
          sharedEvaluation, subscriptionCheckbox);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
