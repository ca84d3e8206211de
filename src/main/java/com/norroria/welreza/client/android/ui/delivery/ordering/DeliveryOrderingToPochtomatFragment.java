/*
 * Shows the pochtomat delivery form, a single phone field whose content decides whether the order
 * button inherited from DeliveryOrderingFragment is enabled. onViewCreated styles the hint and
 * makes the Done key drop focus and hide the keyboard. It then pre-fills the field from
 * getStartPhone() and attaches a watcher that re-checks the phone on every edit. orderDelivery
 * hands the barcode and the trimmed phone to the presenter. Arguments arrive through the builder
 * used in newInstance, views through the binding class, and dependencies through
 * injectDependencies.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.StringUtil;
import ru.welreza.android.utils.UiUtils;

@FragmentWithArgs
public final class DeliveryOrderingToPochtomatFragment extends DeliveryOrderingFragment {

    @BindView(R.id.request_delivery_phone_number_edit_text)
    ClearProgressInputView mPhoneNumberEditText;

    /**
     * Minimum length of the string returned by StringUtil.getOnlyDigits for the phone to be
     * accepted: a result of 9 characters keeps the button disabled, 10 or more enables it.
     */
    private static final int MIN_PHONE_LENGTH = 10;

    /**
     * The view model is stored in the fragment's argument Bundle rather than passed to a
     * constructor, so it is still available when the system recreates the fragment.
     */
    public static DeliveryOrderingToPochtomatFragment newInstance(
            @NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
        return DeliveryOrderingToPochtomatFragmentBuilder
                .newDeliveryOrderingToPochtomatFragment(deliveryInfoViewModel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a 14 dp AbsoluteSizeSpan to the part of the hint delimited by "#" tokens;
        // passing true makes the size density-independent.
        CharSequence hint = UiUtils.setSpanBetweenTokens(
                getString(R.string.delivery_ordering_phone_number_pochtomat_hint),
                "#", new AbsoluteSizeSpan(14, true));
        EditText phoneEditText = mPhoneNumberEditText.getEditText();
        phoneEditText.setHint(hint);
        TextView.OnEditorActionListener onDoneAction = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed; returning false for any other action leaves
                // the EditText's default handling in place.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requestFocusOnInterceptorView(); // убираем курсор из поля ввода
                    mPhoneNumberEditText.clearFocus(); // убираем фокус с поля ввода
                    AppUtils.hideKeyboard(getActivity()); // скрываем клавиатуру
                    handled = true;
                }
                return handled;
            }
        };
        mPhoneNumberEditText.getEditText().setOnEditorActionListener(onDoneAction);

        // The start phone is set before the watcher is attached, so this setText does not trigger
        // it. checkRequestDeliveryButtonState is therefore called explicitly to give the button
        // its initial state. Later setPhone calls do go through the watcher.
        mPhoneNumberEditText.getEditText().setText(getStartPhone());
        TextWatcher watcher = new ButtonEnablerWatcher();
        mPhoneNumberEditText.getEditText().addTextChangedListener(watcher);
        checkRequestDeliveryButtonState();
    }

    @Override
    @NonNull
    protected View onCreateFormView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(
                R.layout.layout_delivery_ordering_to_pochtomat_form,
                container, false);
    }

    @NonNull
    @Override
    protected CharSequence onCreateTitle() {
        return getString(R.string.delivery_ordering_to_pochtomat_title);
    }

    @Override
    public int getAnalyticsLocationResId() {
        return R.string.ym_location_delivery_order_pochtomat;
    }

    @Nullable
    @Override
    protected CharSequence getSecondFooterLabel() {
        return getString(R.string.delivery_ordering_to_pochtomat_footer_label_2);
    }

    @Override
    public void showDeliveryAlreadyOrderedError() {
        showErrorDialog(R.string.delivery_ordering_to_pochtomat_error_already_in_progress);
    }

    @NonNull
    @Override
    public String getPhone() {
        // Returns the trimmed text, the same value orderDelivery sends, so leading and trailing
        // spaces never reach the presenter.
        return getEnteredPhoneNumber();
    }

    @Override
    public void setPhone(@NonNull String phone) {
        mPhoneNumberEditText.getEditText().setText(phone);
    }

    @Override
    protected void orderDelivery() {
        // mBarcode comes from the base class; the phone is read from the field at this moment
        // rather than cached.
        getPresenter().requestPochtomatDelivery(mBarcode, getEnteredPhoneNumber());
    }

    @Override
    public void injectDependencies() {
        // The base class's injection runs first, then the component from getComponent is cast to
        // DeliveryComponent to inject this subclass's own members.
        super.injectDependencies();
        ((DeliveryComponent) getComponent(DeliveryComponent.class)).inject(this);
    }

    @NonNull
    private String getEnteredPhoneNumber() {
        return mPhoneNumberEditText.getEditText().getText().toString().trim();
    }

    private boolean isEnteredPhoneNumberValid() {
        // An empty or whitespace-only entry fails the isEmpty check. Otherwise validity rests on
        // the length of what getOnlyDigits returns, not on the raw text length.
        return !TextUtils.isEmpty(getEnteredPhoneNumber())
                && StringUtil.getOnlyDigits(getEnteredPhoneNumber()).length() >= MIN_PHONE_LENGTH;
    }

    private void checkRequestDeliveryButtonState() {
        // Called once from onViewCreated and again on each text change, so the button's enabled
        // state tracks the current field content.
        mDeliveryOrderingButton.setEnabled(isEnteredPhoneNumberValid());
    }

    /**
     * Разблокировать кнопку заказа доставки при корректном номере телефона
     */
    private class ButtonEnablerWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs after each edit, including text set through setPhone, since every change goes
            // through this attached watcher.
            checkRequestDeliveryButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
