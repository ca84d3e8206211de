/*
 * Holds typed references to the views of the SMS confirmation screen, whose root is a
 * NestedScrollView. A caller that already has the inflated root passes it to bind. bind looks up
 * each required child by resource ID in a fixed order and builds the holder, or throws an
 * exception naming the first ID it could not find. There is no inflate method here, so the layout
 * has to be inflated some other way before bind is called.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceCodeInput;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentSmsConfrimationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TypefaceCodeInput confirmCode;

  @NonNull
  public final View focusEater;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceTextView phoneNumber;

  @NonNull
  public final TypefaceTextView sendCodeAgainButton;

  @NonNull
  public final TypefaceTextView sendCodeAgainTimerText;

  @NonNull
  public final ViewSwitcher smsSwitcher;

  private FragmentSmsConfrimationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeDialog, @NonNull TypefaceCodeInput confirmCode,
      @NonNull View focusEater, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceTextView phoneNumber,
      @NonNull TypefaceTextView sendCodeAgainButton,
      @NonNull TypefaceTextView sendCodeAgainTimerText, @NonNull ViewSwitcher smsSwitcher) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.confirmCode = confirmCode;
    this.focusEater = focusEater;
    this.scrollView = scrollView;
    this.phoneNumber = phoneNumber;
    this.sendCodeAgainButton = sendCodeAgainButton;
    this.sendCodeAgainTimerText = sendCodeAgainTimerText;
    this.smsSwitcher = smsSwitcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsConfrimationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A failed lookup leaves the block with id still set
    // to that ID, which the code after the block reports. For example, if confirm_code is absent,
    // closeDialog has already succeeded and id is R.id.confirm_code.
    int id;
    missingId: {
      id = R.id.closeDialog;
      // findChildViewById searches below the root and casts its result to the declared type. A
      // view with this ID but another class therefore fails with ClassCastException, not with the
      // missing-ID message.
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.confirm_code;
      TypefaceCodeInput confirmCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode == null) {
        break missingId;
      }

      id = R.id.focus_eater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search does not match the root
      // view itself. A root that is not a NestedScrollView throws ClassCastException at this
      // point.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.phone_number;
      TypefaceTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.send_code_again_button;
      TypefaceTextView sendCodeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgainButton == null) {
        break missingId;
      }

      id = R.id.send_code_again_timer_text;
      TypefaceTextView sendCodeAgainTimerText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgainTimerText == null) {
        break missingId;
      }

      id = R.id.sms_switcher;
      ViewSwitcher smsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitcher == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast again for the private
      // constructor.
      return new FragmentSmsConfrimationBinding((NestedScrollView) rootView, closeDialog,
          confirmCode, focusEater, scrollView, phoneNumber, sendCodeAgainButton,
          sendCodeAgainTimerText, smsSwitcher);
    }
    // Runs only after a break, and turns the failing numeric ID into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
