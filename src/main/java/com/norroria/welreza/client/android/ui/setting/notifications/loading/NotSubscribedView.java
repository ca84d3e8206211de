/*
 * Email entry state. The subscribe button is enabled only while the text matches Android's email
 * address pattern, and a click posts EmailSubmitEvent with the entered text on the shared bus.
 * Callers report outcomes back through the three error methods, which set an error string on the
 * input and stop its progress indicator. setEmail can prefill the field.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.content.Context;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public class NotSubscribedView extends BaseSubscriptionView {

    @BindView(R.id.cpi_email)
    ClearProgressView mEmailInputView;
    @BindView(R.id.notifications_subscribe_btn)
    View mSubscribeButton;

    public NotSubscribedView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // Assigned after inflation and binding, so every instance carries the same id.
        setId(R.id.not_subscribed);
    }

    private void showEmailError(int errorString) {
        // The error is set before progress stops. Every public error method routes here with its
        // own string resource.
        mEmailInputView.setError(errorString);
        clearEmailError();
    }

    public void clearEmailError() {
        mEmailInputView.stopProgress(true);
    }

    public void showInvalidEmailError() {
        showEmailError(R.string.user_registration_email_invalid);
    }

    public void showConnectionError() {
        showEmailError(R.string.user_registration_email_connection_error);
    }

    public void showGenericEmailError() {
        showEmailError(R.string.user_registration_email_error);
    }

    public String getEmail() {
        return mEmailInputView.getText().toString();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_subscription_not_subscribed;
    }

    @OnTextChanged
    public void onEmailInputChanged(Editable s) {
        mSubscribeButton.setEnabled(android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches());
    }

    @OnClick
    public void onSubscribeClick() {
        eventBus.post(new EmailSubmitEvent(mEmailInputView.getText().toString()));
    }

    public void setEmail(String email) {
        mEmailInputView.setText(email);
        if (email != null) {
            mEmailInputView.setSelection(email.length());
        }
    }

    public static class EmailSubmitEvent {

        public final String email;

        public EmailSubmitEvent(String email) {
            this.email = email;
        }
    }

}
