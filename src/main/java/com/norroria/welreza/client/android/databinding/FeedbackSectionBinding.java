/*
 * Binds the feedback_section layout, a LinearLayout of a title, seven cell views and a divider.
 * inflate builds the tree and passes its root to bind, which resolves each child by ID in field
 * order. Binding succeeds only if all nine children exist. The first one missing ends it with a
 * NullPointerException naming that resource.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class FeedbackSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView askQuestion;

  @NonNull
  public final CellView correctDepartmentInfo;

  @NonNull
  public final CellView digitalDocuments;

  @NonNull
  public final CellView findPostOffices;

  @NonNull
  public final CellView rateDepartment;

  @NonNull
  public final CellView rateShipment;

  @NonNull
  public final CellView supportCall;

  /**
   * Typed as a plain View, so any view type under this ID satisfies the lookup.
   */
  @NonNull
  public final View supportCallDivider;

  @NonNull
  public final AppCompatTextView title;

  private FeedbackSectionBinding(@NonNull LinearLayout rootView, @NonNull CellView askQuestion,
      @NonNull CellView correctDepartmentInfo, @NonNull CellView digitalDocuments,
      @NonNull CellView findPostOffices, @NonNull CellView rateDepartment,
      @NonNull CellView rateShipment, @NonNull CellView supportCall,
      @NonNull View supportCallDivider, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.askQuestion = askQuestion;
    this.correctDepartmentInfo = correctDepartmentInfo;
    this.digitalDocuments = digitalDocuments;
    this.findPostOffices = findPostOffices;
    this.rateDepartment = rateDepartment;
    this.rateShipment = rateShipment;
    this.supportCall = supportCall;
    this.supportCallDivider = supportCallDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the bound root is the section itself; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.feedback_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSectionBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and each one writes its ID to id first. A break at any null
    // skips the rest and the constructor, so id names exactly the first missing view.
    missingId: {
      id = R.id.askQuestion;
      CellView askQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.correctDepartmentInfo;
      CellView correctDepartmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (correctDepartmentInfo == null) {
        break missingId;
      }

      id = R.id.digitalDocuments;
      CellView digitalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (digitalDocuments == null) {
        break missingId;
      }

      id = R.id.findPostOffices;
      CellView findPostOffices = ViewBindings.findChildViewById(rootView, id);
      if (findPostOffices == null) {
        break missingId;
      }

      id = R.id.rateDepartment;
      CellView rateDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rateDepartment == null) {
        break missingId;
      }

      id = R.id.rateShipment;
      CellView rateShipment = ViewBindings.findChildViewById(rootView, id);
      if (rateShipment == null) {
        break missingId;
      }

      id = R.id.supportCall;
      CellView supportCall = ViewBindings.findChildViewById(rootView, id);
      if (supportCall == null) {
        break missingId;
      }

      // The divider is required like the cells; if the layout drops it, binding fails even though
      // it is only a separator.
      id = R.id.supportCallDivider;
      View supportCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportCallDivider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FeedbackSectionBinding((LinearLayout) rootView, askQuestion,
          correctDepartmentInfo, digitalDocuments, findPostOffices, rateDepartment, rateShipment,
          supportCall, supportCallDivider, title);
    }
    // Reports, for example, the supportCall ID when the six cells before it were found but it was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
