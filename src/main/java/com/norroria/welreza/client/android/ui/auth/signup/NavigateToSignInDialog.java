/*
 * Shows an alert dialog offering to go to sign-in, with a title supplied by the caller. The static
 * show method creates it only when no fragment with its tag exists yet, and passes the email and
 * title as fragment arguments. onCreate injects the event bus through the sign-up component.
 * Tapping the positive button posts a SignInEvent holding the email on that bus, while the
 * negative button triggers no action in onClick.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment;
import com.norroria.welreza.client.android.di.qualifier.UiBus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
@FragmentWithArgs
public class NavigateToSignInDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
  /**
   * show uses this fixed tag to look up an existing copy, so repeated calls on the same fragment
   * manager do not stack several dialogs.
   */
  private static final String FRAGMENT_TAG = "login_failed_dialog_fragment";

  @UiBus
  @Inject
  EventBus mEventBus;

  @NonNull
  @Arg
  String mEmail = "";
  @NonNull
  @Arg
  String mTitleText = "";

  public static void show(@NonNull final FragmentActivity activity, @Nullable final String email,
                          @NonNull final String titleText) {
    final FragmentManager manager = activity.getSupportFragmentManager();
    NavigateToSignInDialog dialog = (NavigateToSignInDialog) manager.findFragmentByTag(FRAGMENT_TAG);
    if (dialog == null) {
      // A null or empty email is turned into "" because the builder takes a non-null email. For
      // example, show(activity, null, title) stores "" under "email".
      new NavigateToSignInDialogBuilder(TextUtils.isEmpty(email) ? "" : email, titleText).build()
        .show(manager, FRAGMENT_TAG);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before any button can be clicked, because onClick dereferences
    // mEventBus.
    getComponent(SignUpComponent.class).inject(this);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPTheme_Dialog);
    builder.setPositiveButton(R.string.user_registration_signin, this);
    builder.setNegativeButton(R.string.user_registration_cancel, this);
    final TextView titleView = (TextView) View.inflate(getContext(), R.layout.layout_dialog_title, null);
    titleView.setText(mTitleText);
    builder.setCustomTitle(titleView);
    builder.setView(View.inflate(getContext(), R.layout.dialog_navigate_to_sign_in, null));
    return builder.create();
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      mEventBus.post(new SignInEvent(mEmail));
    }
  }

  public static final class SignInEvent {
    public final String email;

    public SignInEvent(@NonNull String email) {
      this.email = email;
    }
  }
}
