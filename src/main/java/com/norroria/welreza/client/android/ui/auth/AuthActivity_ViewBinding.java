/*
 * Connects the two auth buttons in an AuthActivity's view tree to its click handlers. The
 * constructor finds each required view by id, keeps it in a field and installs a
 * DebouncingOnClickListener that calls onSignUpClick or onSignInClick. unbind drops the target and
 * detaches both listeners.
 */
package com.norroria.welreza.client.android.ui.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class AuthActivity_ViewBinding implements Unbinder
{
    private AuthActivity target;

    private View         signUpButton;
    private View         signInButton;

    public AuthActivity_ViewBinding(AuthActivity target, View source)
    {
        this.target = target;

        View view;
        // The description names the handler, for use in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUpClick'");
        signUpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v)
            {
                target.onSignUpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onSignInClick'");
        signInButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v)
            {
                target.onSignInClick();
            }
        });
    }

    @Override public void unbind()
    {
        // A second unbind throws, because the first call sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        signUpButton.setOnClickListener(null);
        signUpButton = null;
        signInButton.setOnClickListener(null);
        signInButton = null;
    }
}
