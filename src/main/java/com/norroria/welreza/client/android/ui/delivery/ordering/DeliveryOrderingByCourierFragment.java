/*
 * Builds the courier-delivery form, with address, phone and comment inputs on the shared ordering
 * screen inherited from DeliveryOrderingFragment. Tapping or clearing the address posts an
 * OnAddressViewClickEvent with the current address on the inherited event bus, then calls block().
 * One text watcher on address and phone re-evaluates the order button on every change.
 * orderDelivery hands barcode, phone, address and comment to the presenter.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.StringUtil;

@FragmentWithArgs
public final class DeliveryOrderingByCourierFragment extends DeliveryOrderingFragment {

  public static DeliveryOrderingByCourierFragment newInstance(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    return DeliveryOrderingByCourierFragmentBuilder.newDeliveryOrderingByCourierFragment(deliveryInfoViewModel);
  }

  /**
   * Lower bound on the length of the string StringUtil.getOnlyDigits returns for the phone. At 9
   * characters the order button stays disabled; at 10 or more it is enabled, provided the address
   * is filled.
   */
  private static final int MIN_PHONE_LENGTH = 10;

  @BindView(R.id.request_delivery_address_edit_text) ClearProgressInputView mAddressEditText;
  @BindView(R.id.request_delivery_phone_number_edit_text) ClearProgressInputView mPhoneNumberEditText;
  @BindView(R.id.request_delivery_comment_edit_text) ClearProgressInputView mCommentEditText;

  /**
   * Carries the trimmed address text at the moment the address field was tapped or cleared. It is
   * posted through mEventBus, so any subscriber on that bus receives it.
   */
  public static final class OnAddressViewClickEvent {

    @NonNull public final String address;

    /**
     * @param address Введенный адрес.
     */
    public OnAddressViewClickEvent(@NonNull String address) {
      this.address = address;
    }
  }

  /**
   * Rechecks the order button on each text change. The address and phone fields share one
   * instance, so a change in either re-runs the same combined check.
   */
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
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A tap on the address field broadcasts its current trimmed text and then calls block(). The
    // clear listener below does exactly the same, so both gestures reach subscribers identically.
    mAddressEditText.getEditText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEventBus.post(new OnAddressViewClickEvent(getEnteredAddress()));
        block();
      }
    });

    mAddressEditText.setClearListener(new ClearProgressInputView.OnClearListener() {
      @Override
      public void onClear() {
        mEventBus.post(new OnAddressViewClickEvent(getEnteredAddress()));
        block();
      }
    });

    // Shared by the phone and comment fields. Next moves focus to the comment field. Done parks
    // focus on the interceptor view, drops focus from the phone field and hides the keyboard. Any
    // other action returns false and is left to default editor handling.
    final TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          mCommentEditText.getEditText().requestFocus();
          consumed = true;
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
          requestFocusOnInterceptorView();
          mPhoneNumberEditText.clearFocus();
          AppUtils.hideKeyboard(getActivity());
          consumed = true;
        }

        return consumed;
      }
    };

    mPhoneNumberEditText.getEditText().setOnEditorActionListener(actionListener);
    mCommentEditText.getEditText().setOnEditorActionListener(actionListener);

    // The watcher is attached before the start values are posted below, so filling the fields
    // passes through the enable check. The final call then sets the button state explicitly for
    // the initial content.
    final TextWatcher watcher = new ButtonEnablerWatcher();

    mAddressEditText.getEditText().addTextChangedListener(watcher);
    mPhoneNumberEditText.getEditText().addTextChangedListener(watcher);

    postPhone(getStartPhone());
    postAddress(getStartAddress());

    checkRequestDeliveryButtonState();
  }

  @Override
  public void showDeliveryAlreadyOrderedError() {
    showErrorDialog(R.string.delivery_ordering_by_courier_error_already_in_progress);
  }

  @Override
  public int getAnalyticsLocationResId() {
    return R.string.ym_location_delivery_order_courier;
  }

  @NonNull
  @Override
  public String getPhone() {
    return getEnteredPhoneNumber();
  }

  @Override
  public void postAddress(@Nullable String address) {
    final EditText inputView = mAddressEditText.getEditText();

    inputView.setText(address);
  }

  @Override
  public void postPhone(@Nullable String phone) {
    mPhoneNumberEditText.getEditText().setText(phone);
  }

  @Override
  public void setPhone(@NonNull String phone) {
    mPhoneNumberEditText.getEditText().setText(phone);
  }

  @NonNull
  @Override
  protected View onCreateFormView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    return inflater.inflate(R.layout.layout_delivery_ordering_by_courier_form, container, false);
  }

  @NonNull
  @Override
  protected CharSequence onCreateTitle() {
    return getString(R.string.delivery_ordering_by_courier_title);
  }

  @Nullable
  @Override
  protected CharSequence getFirstFooterLabel() {
    return getString(R.string.delivery_ordering_by_courier_or_postman_footer_label_1);
  }

  @Nullable
  @Override
  protected CharSequence getSecondFooterLabel() {
    return getString(R.string.delivery_ordering_by_courier_footer_label_2);
  }

  @Override
  protected void orderDelivery() {
    getPresenter().requestCourierDelivery(mBarcode, getEnteredPhoneNumber(), getEnteredAddress(), getEnteredComment());
  }

  @NonNull
  private String getEnteredAddress() {
    return mAddressEditText.getEditText().getText().toString().trim();
  }

  @NonNull
  private String getEnteredPhoneNumber() {
    return mPhoneNumberEditText.getEditText().getText().toString().trim();
  }

  @NonNull
  private String getEnteredComment() {
    return mCommentEditText.getEditText().getText().toString().trim();
  }

  /**
   * Example: an entry of only spaces trims to empty and fails at isEmpty. An entry whose digit
   * string has 11 characters passes, since 11 >= 10. The string is trimmed afresh on each call.
   */
  private boolean isEnteredPhoneNumberValid() {
    final String enteredPhone = getEnteredPhoneNumber();
    return !TextUtils.isEmpty(enteredPhone) && StringUtil.getOnlyDigits(enteredPhone).length() >= MIN_PHONE_LENGTH;
  }

  private void checkRequestDeliveryButtonState() {
    // Enabled only when the trimmed address is non-empty and the phone passes validation. A blank
    // comment never blocks ordering.
    mDeliveryOrderingButton.setEnabled(!TextUtils.isEmpty(getEnteredAddress()) && isEnteredPhoneNumberValid());
  }
}
