/*
 * Builds the postman-delivery form, which asks only for a phone number on top of the shared
 * ordering screen inherited from DeliveryOrderingFragment. The phone field's text watcher enables
 * the order button once the phone passes validation, and the Done key closes the keyboard.
 * orderDelivery sends the barcode and trimmed phone to the presenter's postman request.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.StringUtil;

@FragmentWithArgs
public final class DeliveryOrderingByPostmanFragment extends DeliveryOrderingFragment {

  public static DeliveryOrderingByPostmanFragment newInstance(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    return DeliveryOrderingByPostmanFragmentBuilder.newDeliveryOrderingByPostmanFragment(deliveryInfoViewModel);
  }

  /**
   * Minimum length of the string StringUtil.getOnlyDigits returns for the phone. With 9 characters
   * the button stays disabled; with 10 it is enabled.
   */
  private static final int MIN_PHONE_LENGTH = 10;

  @BindView(R.id.request_delivery_phone_number_edit_text) ClearProgressInputView mPhoneNumberEditText;

  private class ButtonEnablerWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      checkRequestDeliveryButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this fragment instance across activity recreation such as rotation. The view is still
    // rebuilt, so onViewCreated runs again and re-attaches listeners to the new views.
    setRetainInstance(true);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set in code so the keyboard offers Done, the only action the listener below handles. Any
    // other action returns false and gets default handling.
    mPhoneNumberEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

    final TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
          requestFocusOnInterceptorView();
          mPhoneNumberEditText.clearFocus();
          AppUtils.hideKeyboard(getActivity());
          consumed = true;
        }

        return consumed;
      }
    };

    final TextWatcher watcher = new ButtonEnablerWatcher();

    mPhoneNumberEditText.getEditText().addTextChangedListener(watcher);
    mPhoneNumberEditText.getEditText().setOnEditorActionListener(actionListener);
    // Written after the watcher is attached, so the start phone goes through the enable check.
    // Because this runs on every view rebuild, the field is reset to the start phone each time.
    mPhoneNumberEditText.getEditText().setText(getStartPhone());

    checkRequestDeliveryButtonState();
  }

  @NonNull
  @Override
  protected View onCreateFormView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    return inflater.inflate(R.layout.layout_delivery_ordering_by_postman_form, container, false);
  }

  @NonNull
  @Override
  protected CharSequence onCreateTitle() {
    return getString(R.string.delivery_ordering_by_postman_title);
  }


  @Override
  public int getAnalyticsLocationResId() {
    return R.string.ym_location_delivery_order_postman;
  }

  @Nullable
  @Override
  protected CharSequence getFirstFooterLabel() {
    return getString(R.string.delivery_ordering_by_courier_or_postman_footer_label_1);
  }

  @Nullable
  @Override
  protected CharSequence getSecondFooterLabel() {
    return getString(R.string.delivery_ordering_by_postman_footer_label_2);
  }

  @Override
  public void showDeliveryAlreadyOrderedError() {
    showErrorDialog(R.string.delivery_ordering_by_postman_error_already_in_progress);
  }

  @Override
  protected void orderDelivery() {
    // Unlike the courier form, this sends no address or comment. The phone is trimmed but
    // otherwise passed as typed.
    getPresenter().requestPostmanDelivery(mBarcode, getEnteredPhoneNumber());
  }

  @NonNull
  @Override
  public String getPhone() {
    return getEnteredPhoneNumber();
  }

  @Override
  public void setPhone(@NonNull String phone) {
    mPhoneNumberEditText.getEditText().setText(phone);
  }

  @NonNull
  private String getEnteredPhoneNumber() {
    return mPhoneNumberEditText.getEditText().getText().toString().trim();
  }

  /**
   * An entry of only spaces trims to empty and fails before the digit-length check is reached.
   */
  private boolean isEnteredPhoneNumberValid() {
    return !TextUtils.isEmpty(getEnteredPhoneNumber()) && StringUtil.getOnlyDigits(getEnteredPhoneNumber()).length() >= MIN_PHONE_LENGTH;
  }

  private void checkRequestDeliveryButtonState() {
    // The phone is the only condition here: an empty or too-short entry disables ordering.
    mDeliveryOrderingButton.setEnabled(isEnteredPhoneNumberValid());
  }
}
