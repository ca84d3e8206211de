/*
 * Binds a LastStepFragment's email text view and two buttons. Both button clicks go to the single
 * onClick(View) handler, which gets the clicked view so it can tell the buttons apart. unbind
 * clears the email field, detaches both listeners and drops the target.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LastStepFragment_ViewBinding implements Unbinder
{
    private LastStepFragment target;

    private View             sendAgainButton;
    private View             userLoginButton;

    public LastStepFragment_ViewBinding(final LastStepFragment target, View source)
    {
        this.target = target;

        // The result for the password recovery email id, typed as TypefaceTextView, is stored in
        // mEmailView; unbind sets that field back to null.
        target.mEmailView = Utils.b(source, R.id.password_recovery_email, "field 'mEmailView'", TypefaceTextView.class);

        View view;
        // Both buttons share the description "method 'onClick'" because they call the same
        // handler.
        view = Utils.findRequiredView(source, R.id.send_again_button, "method 'onClick'");
        sendAgainButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_login_button, "method 'onClick'");
        userLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind()
    {
        // The target is copied to a local so the binding's own field can be cleared while the
        // fragment's mEmailView is still reachable; a null target means unbind already ran, and
        // the call throws.
        LastStepFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmailView = null;

        // Removing the listeners keeps clicks that are still pending from reaching the fragment
        // after unbind.
        sendAgainButton.setOnClickListener(null);
        sendAgainButton = null;
        userLoginButton.setOnClickListener(null);
        userLoginButton = null;
    }
}
