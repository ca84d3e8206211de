/*
 * Lets the user enter the SMS code sent to the phone number passed in as an argument, and forwards
 * confirm and resend taps to a presenter taken from DeliveryComponent. The presenter answers
 * through the DeliveryConfirmPhoneView methods: progress, wrong-code text, a filled-in code, error
 * dialogs, and success, which sets RESULT_OK and finishes the activity. Progress requests that
 * arrive while the fragment is not resumed are stored in two flags and replayed in onResume.
 * Resending asks for the SMS permission when it is denied, and then requests the code once the
 * permission result arrives.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment;

import javax.inject.Inject;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.PhoneFormatter;

@FragmentWithArgs
public class DeliveryConfirmPhoneFragment extends ApiCheckerMvpFragment<DeliveryConfirmPhoneView, DeliveryConfirmPhonePresenter> implements DeliveryConfirmPhoneView {

  /**
   * The only request code that onRequestPermissionsResult acts on.
   */
  private static final int RECEIVE_SMS_PERMISSION_REQUEST_CODE = 1;

  public static final String FRAGMENT_TAG = DeliveryConfirmPhoneFragment.class.getName();

  /**
   * mHideProgress and mShowProgress hold progress changes that were requested while the fragment
   * was not resumed, and onResume applies them and then clears them.
   */
  private boolean mHideProgress;
  private boolean mShowProgress;

  /**
   * Filled from the fragment argument set in newInstance, and checked for null before it is shown.
   */
  @Arg
  String mPhone;
  @BindView(R.id.phone_number)
  TextView mPhoneText;
  @BindView(R.id.confirm_code)
  EditText mCodeEditView;
  @BindView(R.id.confirm_code_button)
  View mConfirmButton;
  @BindView(R.id.code_state)
  TextView mConfirmCodeState;

  @Inject
  PermissionUtils mPermissionUtils;

  public static DeliveryConfirmPhoneFragment newInstance(@NonNull String phoneNumber) {
    return DeliveryConfirmPhoneFragmentBuilder.newDeliveryConfirmPhoneFragment(phoneNumber);
  }

  @Override
  public int getAnalyticsLocationResId() {
    return R.string.ym_location_confirm_phone;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (mPhone != null) {
      // The number is formatted by PhoneFormatter and inserted into the confirmation title string.
      mPhoneText.setText(getResources().getString(R.string.user_registration_sms_confirm_title, PhoneFormatter.format(mPhone)));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hide runs before show so that the last request wins. Example: hideProgress then showProgress
    // while paused leaves both flags true, and onResume hides and then shows, so progress ends up
    // visible. showProgress then hideProgress clears the show flag, so only the hide runs.
    if (mHideProgress) {
      ProgressFragment.hide(getFragmentManager());
      mHideProgress = false;
    }
    if (mShowProgress) {
      ProgressFragment.show(getFragmentManager());
      mShowProgress = false;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Any other request code is ignored.
    switch (requestCode) {
      case RECEIVE_SMS_PERMISSION_REQUEST_CODE:
        // код запрашивается независимо от результата запроса разрешения
        getPresenter().askConfirmation(mPhone);
        break;
    }
  }

  @Override
  public void injectDependencies() {
    super.injectDependencies();
    // Fills mPermissionUtils from the activity's DeliveryComponent.
    getComponent(DeliveryComponent.class).inject(this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_sms_confrimation;
  }

  @Override
  public void showProgress() {
    // While the fragment is not resumed, the show is put off until onResume.
    if (isResumed()) {
      ProgressFragment.show(getFragmentManager());
    } else {
      mShowProgress = true;
    }
  }

  @Override
  public void hideProgress() {
    if (isResumed()) {
      ProgressFragment.hide(getFragmentManager());
    } else {
      mHideProgress = true;
      // Cancels any pending show, so a hide that comes after a show still wins.
      mShowProgress = false;
    }
  }

  @Override
  public void showWrongCode() {
    mConfirmCodeState.setText(R.string.user_registration_invalid_code_text);
  }

  @Override
  public void hideWrongCode() {
    mConfirmCodeState.setText(null);
  }

  @Override
  public void navigateToSuccess() {
    // RESULT_OK tells the activity's caller that the phone was confirmed.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
    getAnalyticsManager().sendEvent(getAnalyticsLocationResId(), R.string.ym_target_phone_confirmation, R.string.ym_id_success);
  }

  @Override
  public void setConfirmationCode(String confirmationCode) {
    mCodeEditView.setText(confirmationCode);
  }

  @Override
  public void showErrorDialog(@StringRes int titleRes, @StringRes int textRes) {
    ErrorDialog.show(getActivity(), titleRes, textRes);
  }

  @NonNull
  @Override
  public DeliveryConfirmPhonePresenter createPresenter() {
    return getComponent(DeliveryComponent.class).confirmPhonePresenter();
  }

  @SuppressWarnings("unused")
  @OnClick({ R.id.confirm_code_button, R.id.send_code_again_button, R.id.change_phone_button })
  public final void onClick(@NonNull View view) {
    switch (view.getId()) {
      case R.id.confirm_code_button:
        // Sends the text as typed. onInputsChanged keeps this button disabled while the text is
        // empty.
        getPresenter().confirmPhone(mPhone, getEnteredSmsCode());
        break;
      case R.id.send_code_again_button:
        //очищаем код введеный раньше
        hideWrongCode();
        mCodeEditView.setText("");
        // When the permission has to be requested, askConfirmation is put off until
        // onRequestPermissionsResult.
        if (mPermissionUtils.isSmsPermissionDenied()) { //Проверяем наличие разрешения на прием СМС и запрашиваем его если его нет
          requestPermissions(mPermissionUtils.getSmsPermissions(), RECEIVE_SMS_PERMISSION_REQUEST_CODE);
        } else {
          getPresenter().askConfirmation(mPhone);
        }
        // The analytics event is sent for every resend tap, whether or not the permission is
        // requested.
        getAnalyticsManager().sendEvent(getAnalyticsLocationResId(), R.string.ym_target_send_again_button, R.string.ym_id_tap);
        break;
      case R.id.change_phone_button:
        // Finishes without setting a result, unlike navigateToSuccess.
        getActivity().finish();
        break;
    }
  }

  @SuppressWarnings("unused")
  @OnTextChanged(value = R.id.confirm_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void onInputsChanged() {
    // The views are null before binding is complete and after unbind, so text changes in those
    // windows are skipped.
    if (mConfirmButton != null && mCodeEditView != null && mConfirmCodeState != null) {
      // Example: empty text disables the confirm button, and typing "1" enables it. Any edit also
      // clears an earlier wrong-code message.
      mConfirmButton.setEnabled(mCodeEditView.length() > 0);
      hideWrongCode();
    }
  }

  @NonNull
  private String getEnteredSmsCode() {
    // Returns the field's text as typed, with no trimming.
    return mCodeEditView.getText().toString();
  }
}
