/*
 * Frame showing a phone number with an optional line of extra text. Its click handler dials the
 * shown number and its long-click handler copies it to the clipboard. Both do nothing for an empty
 * number and otherwise report the number to the optional OnPhoneClickListener, so the listener
 * cannot tell a tap from a long press. Both texts are saved in a Bundle that wraps the parent's
 * state.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.welreza.android.utils.AppUtils;

public class PhoneNumberView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    AppCompatImageView phoneIconView;

    TextView phoneNumberText;

    TextView additionalText;

    private static final String superStateKey = "STATE_SUPER_CLASS_STATE" + PhoneNumberView.class.getName();

    private PhoneNumberView.OnPhoneClickListener onPhoneClickListener;

    public String getPhoneNumber() {
        // Returns "" rather than null when the view has no text, so callers can test it with
        // TextUtils.isEmpty.
        CharSequence nullCheck = phoneNumberText.getText();
        return nullCheck == null ? "" : String.valueOf(nullCheck);
    }

    @Override
    public void onClick(View v) {
        String number = getPhoneNumber();
        if (!TextUtils.isEmpty(number)) {
            AppUtils.dialPhone(getContext(), number);
            if (onPhoneClickListener != null)
            onPhoneClickListener.onPhoneClick(number);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        String number = getPhoneNumber();
        if (!TextUtils.isEmpty(number)) {
            AppUtils.copyToClipboard(getContext(), "", number);
            if (onPhoneClickListener != null)
            onPhoneClickListener.onPhoneClick(number);
            // Returning true consumes the long press; an empty number returns false so the event
            // is not consumed.
            return true;
        }
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Non-Bundle states pass through unchanged; for a Bundle, the parent receives only the
        // wrapped state stored under superStateKey.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            phoneNumberText.setText(bundle.getString("STATE_PHONE_NUMBER"));
            additionalText.setText(bundle.getString("STATE_ADDITIONAL_TEXT"));
            state = bundle.getParcelable(superStateKey);
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // Texts are stored as plain Strings, so any spans or styling are lost on restore.
        bundle.putString("STATE_PHONE_NUMBER", phoneNumberText.getText().toString());
        bundle.putString("STATE_ADDITIONAL_TEXT", additionalText.getText().toString());
        bundle.putParcelable(superStateKey, super.onSaveInstanceState());

        return bundle;
    }

    /**
     * Устанавливает дополнительный текст под номером телефона
     */
    public void setAdditionalText(String additionalText) {
        this.additionalText.setText(additionalText);
    }

    /**
     * Устанавливает цвет дополнительного текста под номером телефона
     */
    public void setAdditionalTextColor(ColorStateList color) {
        this.additionalText.setTextColor(color);
    }

    /**
     * Устанавливает слушателя нажатий о телефон
     *
     * @param onPhoneClickListener Слушатель нажатий
     */
    public void setOnPhoneClickListener(PhoneNumberView.OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    /**
     * Устанавливает номер телефона для отображения
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumberText.setText(phoneNumber);
    }

    /**
     * Устанавливает цвет номера телефона
     */
    public void setPhoneNumberTextColor(ColorStateList color) {
        this.phoneNumberText.setTextColor(color);
    }

    protected PhoneNumberView() {
        super(null);
    }

    public interface OnPhoneClickListener {
        /**
         * Вызывается при нажатии на телефон
         */
        void onPhoneClick(String number);
    }
}
