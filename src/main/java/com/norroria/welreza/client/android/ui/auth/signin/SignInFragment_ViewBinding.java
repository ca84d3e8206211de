/*
 * Binds the sign-in layout to SignInFragment. The email and password inputs and the login button
 * go into the fragment's fields, and both buttons forward clicks to onClick. Text watchers on the
 * email and password views call onInputsChanged after every edit, so the login button's enabled
 * state follows the text. unbind undoes each step once, and a second call throws.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public final class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    private View rememberPasswordButtonView;
    private View loginButtonView;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View passwordView;
    private TextWatcher passwordTextWatcher;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        target.mEmailInputView = Utils.findRequiredViewAsType(source, R.id.cpi_email, "field \'mEmailInputView\'", ClearProgressView.class);
        target.mPasswordInputView = Utils.findRequiredViewAsType(source, R.id.cpi_password, "field \'mPasswordInputView\'", ClearProgressView.class);

        // The login button is both a field target and a click source, so one lookup serves both,
        // and the view is also kept for unbinding.
        View button = Utils.findRequiredView(source, R.id.user_login_button, "field \'mLoginButton\' and method \'onClick\'");
        target.mLoginButton = button;
        loginButtonView = button;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap sends one sign-in.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view = Utils.findRequiredView(source, R.id.user_login_remember_password_button, "method \'onClick\'");
        rememberPasswordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_email, "method \'onInputsChanged\'");
        emailView = view;
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are
        // left empty.
        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onInputsChanged();
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);

        view = Utils.findRequiredView(source, R.id.user_password, "method \'onInputsChanged\'");
        passwordView = view;
        // The password view gets its own watcher instance so that unbind can remove each watcher
        // from its own view.
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onInputsChanged();
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);

    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so any later unbind reaches the IllegalStateException above.
            this.target = null;

            target.mEmailInputView = null;
            target.mPasswordInputView = null;
            target.mLoginButton = null;

            // Removing the listeners and watchers drops the anonymous classes that capture the
            // fragment, so the views no longer keep it reachable.
            loginButtonView.setOnClickListener(null);
            loginButtonView = null;
            rememberPasswordButtonView.setOnClickListener(null);
            rememberPasswordButtonView = null;
            ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
            emailTextWatcher = null;
            emailView = null;
            ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
            passwordTextWatcher = null;
            passwordView = null;

        }
    }
}
