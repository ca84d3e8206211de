/*
 * Binds the fragment_input_ofd_receipt screen, a ConstraintLayout form, to twenty typed children.
 * These are a toolbar; inputs for the terminal id, receipt number, receipt time, FN number and KKT
 * number, with their labels; an error text for the time; two guidelines and a divider; a sample
 * image; a rules text; an info text; a progress bar; and a continue button. inflate hands the new
 * root to bind, which resolves the ids in alphabetical field order and throws on the first one
 * absent. The binding holds only these references.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.MaskedInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentInputOfdReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * A separate text view, distinct from the time input. This class binds it like every other child
   * and ties it to inputReceiptTime in no way.
   */
  @NonNull
  public final TypefaceTextView errorReceiptTime;

  @NonNull
  public final TypefaceTextView fnNumberLabel;

  /**
   * Guidelines are zero-size ConstraintLayout helpers, yet bind still requires them, so removing
   * one from the layout makes binding the whole screen fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TypefaceTextView info;

  @NonNull
  public final TypefaceInputView inputFnNumber;

  @NonNull
  public final TypefaceInputView inputKktNumber;

  @NonNull
  public final TypefaceInputView inputReceiptNumber;

  /**
   * The only MaskedInputView among the five inputs; the other four are TypefaceInputView.
   */
  @NonNull
  public final MaskedInputView inputReceiptTime;

  @NonNull
  public final TypefaceInputView inputTerminalId;

  @NonNull
  public final TypefaceTextView kktNumberLabel;

  @NonNull
  public final MaterialProgressBar progress;

  /**
   * Typed as plain View, so any widget type may carry this id.
   */
  @NonNull
  public final View receiptDivider;

  @NonNull
  public final TypefaceTextView receiptNumberLabel;

  @NonNull
  public final AppCompatImageView receiptSample;

  @NonNull
  public final TypefaceTextView receiptTimeLabel;

  @NonNull
  public final AppCompatTextView rulesOfCampaign;

  @NonNull
  public final TypefaceTextView terminalIdLabel;

  /**
   * Resolved last in bind, so a missing toolbar is reported only after all the other nineteen
   * views were found.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come from bind alone, which passes non-null views in field order.
   */
  private FragmentInputOfdReceiptBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton continueButton, @NonNull TypefaceTextView errorReceiptTime,
      @NonNull TypefaceTextView fnNumberLabel, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TypefaceTextView info,
      @NonNull TypefaceInputView inputFnNumber, @NonNull TypefaceInputView inputKktNumber,
      @NonNull TypefaceInputView inputReceiptNumber, @NonNull MaskedInputView inputReceiptTime,
      @NonNull TypefaceInputView inputTerminalId, @NonNull TypefaceTextView kktNumberLabel,
      @NonNull MaterialProgressBar progress, @NonNull View receiptDivider,
      @NonNull TypefaceTextView receiptNumberLabel, @NonNull AppCompatImageView receiptSample,
      @NonNull TypefaceTextView receiptTimeLabel, @NonNull AppCompatTextView rulesOfCampaign,
      @NonNull TypefaceTextView terminalIdLabel, @NonNull Toolbar toolbar) {
    this.root = root;
    this.continueButton = continueButton;
    this.errorReceiptTime = errorReceiptTime;
    this.fnNumberLabel = fnNumberLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.info = info;
    this.inputFnNumber = inputFnNumber;
    this.inputKktNumber = inputKktNumber;
    this.inputReceiptNumber = inputReceiptNumber;
    this.inputReceiptTime = inputReceiptTime;
    this.inputTerminalId = inputTerminalId;
    this.kktNumberLabel = kktNumberLabel;
    this.progress = progress;
    this.receiptDivider = receiptDivider;
    this.receiptNumberLabel = receiptNumberLabel;
    this.receiptSample = receiptSample;
    this.receiptTimeLabel = receiptTimeLabel;
    this.rulesOfCampaign = rulesOfCampaign;
    this.terminalIdLabel = terminalIdLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only inflate variant here, and it takes the parent explicitly. Pass null and false to get
   * a detached view; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentInputOfdReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still shapes the
    // root's layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_input_ofd_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputOfdReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found. For example, if inputReceiptTime is missing, nine lookups have succeeded and the
    // error names inputReceiptTime.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.errorReceiptTime;
      TypefaceTextView errorReceiptTime = ViewBindings.findChildViewById(rootView, id);
      if (errorReceiptTime == null) {
        break missingId;
      }

      id = R.id.fnNumberLabel;
      TypefaceTextView fnNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (fnNumberLabel == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.info;
      TypefaceTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inputFnNumber;
      TypefaceInputView inputFnNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputFnNumber == null) {
        break missingId;
      }

      id = R.id.inputKktNumber;
      TypefaceInputView inputKktNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputKktNumber == null) {
        break missingId;
      }

      id = R.id.inputReceiptNumber;
      TypefaceInputView inputReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiptNumber == null) {
        break missingId;
      }

      id = R.id.inputReceiptTime;
      // The lookup's generic return type adapts to the declared MaskedInputView. A view of another
      // class under this id shows up as a ClassCastException, not as null.
      MaskedInputView inputReceiptTime = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiptTime == null) {
        break missingId;
      }

      id = R.id.inputTerminalId;
      TypefaceInputView inputTerminalId = ViewBindings.findChildViewById(rootView, id);
      if (inputTerminalId == null) {
        break missingId;
      }

      id = R.id.kktNumberLabel;
      TypefaceTextView kktNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (kktNumberLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.receiptDivider;
      // Declared as View, so only the presence of this id is checked, not the widget's class.
      View receiptDivider = ViewBindings.findChildViewById(rootView, id);
      if (receiptDivider == null) {
        break missingId;
      }

      id = R.id.receiptNumberLabel;
      TypefaceTextView receiptNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumberLabel == null) {
        break missingId;
      }

      id = R.id.receiptSample;
      AppCompatImageView receiptSample = ViewBindings.findChildViewById(rootView, id);
      if (receiptSample == null) {
        break missingId;
      }

      id = R.id.receiptTimeLabel;
      TypefaceTextView receiptTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptTimeLabel == null) {
        break missingId;
      }

      id = R.id.rulesOfCampaign;
      // A plain AppCompatTextView, unlike the TypefaceTextView used by the labels.
      AppCompatTextView rulesOfCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rulesOfCampaign == null) {
        break missingId;
      }

      id = R.id.terminalIdLabel;
      TypefaceTextView terminalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty checks have passed. The root is cast to ConstraintLayout, so the layout's top
      // element must be one.
      return new FragmentInputOfdReceiptBinding((ConstraintLayout) rootView, continueButton,
          errorReceiptTime, fnNumberLabel, guidelineEnd, guidelineStart, info, inputFnNumber,
          inputKktNumber, inputReceiptNumber, inputReceiptTime, inputTerminalId, kktNumberLabel,
          progress, receiptDivider, receiptNumberLabel, receiptSample, receiptTimeLabel,
          rulesOfCampaign, terminalIdLabel, toolbar);
    }
    // Runs only after a break. getResourceName gives a package:type/entry form, such as one ending
    // in id/toolbar, for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
