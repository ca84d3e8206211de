/*
 * Binds a bank picker dialog layout under a LinearLayout root: a button and a radio group view.
 * inflate inflates dialog_sbp_bank_picker and passes the root to bind. bind looks up both children
 * and builds the binding, or throws with the first missing resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.RadioGroupView;

public final class DialogSbpBankPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonProcess;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioGroupView radioGroupSbp;

  private DialogSbpBankPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView buttonProcess, @NonNull LinearLayout layout,
      @NonNull RadioGroupView radioGroupSbp) {
    this.rootView = rootView;
    this.buttonProcess = buttonProcess;
    this.layout = layout;
    this.radioGroupSbp = radioGroupSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSbpBankPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSbpBankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can still give layout params; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sbp_bank_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSbpBankPickerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.buttonProcess;
      ButtonView buttonProcess = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcess == null) {
        break missingId;
      }

      // A cast that cannot break; once buttonProcess is found, a non-LinearLayout root throws
      // ClassCastException before radioGroupSbp is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.radioGroupSbp;
      RadioGroupView radioGroupSbp = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSbp == null) {
        break missingId;
      }

      return new DialogSbpBankPickerBinding((LinearLayout) rootView, buttonProcess, layout,
          radioGroupSbp);
    }
    // If both children are missing, only buttonProcess is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
