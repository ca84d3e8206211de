/*
 * Binds the feedback screen layout, a ScrollView holding claim and feedback rows, icons, texts and
 * the view at R.id.feedback_phone. inflate creates R.layout.fragment_feedback unattached, adds it
 * to the parent on request and hands it to bind, which resolves twenty-one children by ID in a
 * fixed order. The feedback_phone view is passed to LayoutFeedbackPhoneBinding.bind in the middle
 * of that sequence, and the result is stored as a binding object rather than as a view. Any
 * missing ID stops bind with a NullPointerException naming it, so no partial binding is returned.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedTextView;

import ru.welreza.mobileapp.widget.CellView;

/**
 * View binding for the {@code fragment_feedback} layout.
 *
 * <p>By default, {@code inflate()} does not attach the layout hierarchy.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind fills it by casting the root view, so the layout root must be
   * a ScrollView.
   */
  private final ScrollView root;

  /**
   * Looked up by R.id.claim.
   */
  public final CellView claimCell;

  /**
   * Looked up by R.id.claim_divider; like the other snake_case IDs, it maps to a camelCase field.
   */
  public final View claimDivider;

  public final TextView communicationWelreZa;

  public final AppCompatTextView correctBranchData;

  public final AppCompatTextView estimateInGooglePlay;

  public final AppCompatTextView evaluateWorkDepartment;

  /**
   * Row container found at R.id.feedback_chats; the four LinearLayout rows below follow the same
   * feedback_* ID pattern.
   */
  public final LinearLayout feedbackChats;

  public final LinearLayout feedbackCorrectPo;

  public final LinearLayout feedbackEvaluateApp;

  public final LinearLayout feedbackEvaluateDelivery;

  public final LinearLayout feedbackEvaluatePo;

  /**
   * Holds the binding object built from the view at R.id.feedback_phone, not the view itself.
   */
  public final LayoutFeedbackPhoneBinding feedbackPhone;

  public final ImageView iconDialog;

  public final ImageView iconI;

  public final ImageView iconStar;

  public final ImageView iconThumbUp;

  public final ImageView logoImage;

  public final TextView qualityWelreZaServices;

  public final AppCompatTextView rateDeliveryQuality;

  /**
   * Custom AnimatedTextView found at R.id.thanks_for_po_data_correction.
   */
  public final AnimatedTextView thanksForPoDataCorrection;

  public final AppCompatTextView writeMessage;

  /**
   * Private so that instances come only from bind, which constructs one only after every view
   * lookup has returned non-null.
   */
  private FragmentFeedbackBinding(ScrollView rootView, CellView claimCell,
      View claimDivider, TextView communicationWelreZa,
      AppCompatTextView correctBranchData,
      AppCompatTextView estimateInGooglePlay,
      AppCompatTextView evaluateWorkDepartment, LinearLayout feedbackChats,
      LinearLayout feedbackCorrectPo, LinearLayout feedbackEvaluateApp,
      LinearLayout feedbackEvaluateDelivery, LinearLayout feedbackEvaluatePo,
      LayoutFeedbackPhoneBinding feedbackPhone, ImageView iconDialog,
      ImageView iconI, ImageView iconStar, ImageView iconThumbUp,
      ImageView logoImage, TextView qualityWelreZaServices,
      AppCompatTextView rateDeliveryQuality,
      AnimatedTextView thanksForPoDataCorrection,
      AppCompatTextView writeMessage) {
    this.root = rootView;
    this.claimCell = claimCell;
    this.claimDivider = claimDivider;
    this.communicationWelreZa = communicationWelreZa;
    this.correctBranchData = correctBranchData;
    this.estimateInGooglePlay = estimateInGooglePlay;
    this.evaluateWorkDepartment = evaluateWorkDepartment;
    this.feedbackChats = feedbackChats;
    this.feedbackCorrectPo = feedbackCorrectPo;
    this.feedbackEvaluateApp = feedbackEvaluateApp;
    this.feedbackEvaluateDelivery = feedbackEvaluateDelivery;
    this.feedbackEvaluatePo = feedbackEvaluatePo;
    this.feedbackPhone = feedbackPhone;
    this.iconDialog = iconDialog;
    this.iconI = iconI;
    this.iconStar = iconStar;
    this.iconThumbUp = iconThumbUp;
    this.logoImage = logoImage;
    this.qualityWelreZaServices = qualityWelreZaServices;
    this.rateDeliveryQuality = rateDeliveryQuality;
    this.thanksForPoDataCorrection = thanksForPoDataCorrection;
    this.writeMessage = writeMessage;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the layout root, which bind needs; addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so when a lookup breaks out it names the missing view; for
   * example, a layout lacking R.id.iconStar is reported as ":id/iconStar" even if later IDs are
   * also missing.
   */
  public static FragmentFeedbackBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.claim;
      CellView claimCell = ViewBindings.findChildViewById(rootView, id);
      if (claimCell == null) {
        break missingId;
      }

      id = R.id.claim_divider;
      View claimDivider = ViewBindings.findChildViewById(rootView, id);
      if (claimDivider == null) {
        break missingId;
      }

      id = R.id.communicationWelreZa;
      TextView communicationWelreZa = ViewBindings.findChildViewById(rootView, id);
      if (communicationWelreZa == null) {
        break missingId;
      }

      id = R.id.correctBranchData;
      AppCompatTextView correctBranchData = ViewBindings.findChildViewById(rootView, id);
      if (correctBranchData == null) {
        break missingId;
      }

      id = R.id.estimateInGooglePlay;
      AppCompatTextView estimateInGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (estimateInGooglePlay == null) {
        break missingId;
      }

      id = R.id.evaluateWorkDepartment;
      AppCompatTextView evaluateWorkDepartment = ViewBindings.findChildViewById(rootView, id);
      if (evaluateWorkDepartment == null) {
        break missingId;
      }

      id = R.id.feedback_chats;
      LinearLayout feedbackChats = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChats == null) {
        break missingId;
      }

      id = R.id.feedback_correct_po;
      LinearLayout feedbackCorrectPo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCorrectPo == null) {
        break missingId;
      }

      id = R.id.feedback_evaluate_app;
      LinearLayout feedbackEvaluateApp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEvaluateApp == null) {
        break missingId;
      }

      id = R.id.feedback_evaluate_delivery;
      LinearLayout feedbackEvaluateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEvaluateDelivery == null) {
        break missingId;
      }

      id = R.id.feedback_evaluate_po;
      LinearLayout feedbackEvaluatePo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEvaluatePo == null) {
        break missingId;
      }

      id = R.id.feedback_phone;
      // Found as a plain View; the typed wrapper comes from LayoutFeedbackPhoneBinding.bind on the
      // next line.
      View feedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhone == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; nothing here catches an
      // exception from it, so any exception passes straight out of this bind.
      LayoutFeedbackPhoneBinding binding_feedbackPhone = LayoutFeedbackPhoneBinding.bind(feedbackPhone);

      id = R.id.iconDialog;
      ImageView iconDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconDialog == null) {
        break missingId;
      }

      id = R.id.iconI;
      ImageView iconI = ViewBindings.findChildViewById(rootView, id);
      if (iconI == null) {
        break missingId;
      }

      id = R.id.iconStar;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.iconThumbUp;
      ImageView iconThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (iconThumbUp == null) {
        break missingId;
      }

      // The field name logoImage differs from the layout ID ivLogo, so search the layout for
      // ivLogo.
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.qualityWelreZaServices;
      TextView qualityWelreZaServices = ViewBindings.findChildViewById(rootView, id);
      if (qualityWelreZaServices == null) {
        break missingId;
      }

      id = R.id.rateDeliveryQuality;
      AppCompatTextView rateDeliveryQuality = ViewBindings.findChildViewById(rootView, id);
      if (rateDeliveryQuality == null) {
        break missingId;
      }

      id = R.id.thanks_for_po_data_correction;
      AnimatedTextView thanksForPoDataCorrection = ViewBindings.findChildViewById(rootView, id);
      if (thanksForPoDataCorrection == null) {
        break missingId;
      }

      id = R.id.writeMessage;
      AppCompatTextView writeMessage = ViewBindings.findChildViewById(rootView, id);
      if (writeMessage == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty-one lookups and the nested bind have
      // succeeded, so a wrong root type gives ClassCastException, not the missing-view error.
      return new FragmentFeedbackBinding((ScrollView) rootView, claimCell, claimDivider,
          communicationWelreZa, correctBranchData, estimateInGooglePlay, evaluateWorkDepartment,
          feedbackChats, feedbackCorrectPo, feedbackEvaluateApp, feedbackEvaluateDelivery,
          feedbackEvaluatePo, binding_feedbackPhone, iconDialog, iconI, iconStar, iconThumbUp,
          logoImage, qualityWelreZaServices, rateDeliveryQuality, thanksForPoDataCorrection,
          writeMessage);
    }
    // getResourceName turns the ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
