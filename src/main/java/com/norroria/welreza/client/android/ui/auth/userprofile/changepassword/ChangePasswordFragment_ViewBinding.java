/*
 * Connects the fragment's annotated fields and handlers to its inflated layout. The constructor
 * finds each view by id and stores it in the fragment. It attaches a debounced click listener that
 * forwards to onClick, and three text watchers that forward to onInputTextChanged. It keeps its
 * own references to those views and watchers so unbind can remove exactly the listeners it added
 * and clear the fragment's fields. Bind once per view tree; a second unbind throws.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null marks the binding as cleared.
     */
    private ChangePasswordFragment target;

    private View currentPasswordView;
    private TextWatcher currentPasswordWatcher;
    private View newPasswordAgainView;
    private TextWatcher newPasswordAgainWatcher;
    private View newPasswordView;
    private TextWatcher newPasswordWatcher;
    private View changeButtonView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a
        // ClearProgressView; the quoted text names the field in that error.
        target.mCurrentPasswordView = Utils.findRequiredViewAsType(source, R.id.cpi_current_password, "field 'mCurrentPasswordView'", ClearProgressView.class);
        target.mNewPasswordView = Utils.findRequiredViewAsType(source, R.id.cpi_new_password, "field 'mNewPasswordView'", ClearProgressView.class);
        target.mNewPasswordAgainView = Utils.findRequiredViewAsType(source, R.id.cpi_new_password_again, "field 'mNewPasswordAgainView'", ClearProgressView.class);
        view = Utils.findRequiredView(source, R.id.password_change_button, "field 'mChangeButton' and method 'onClick'");
        target.mChangeButton = view;
        changeButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so
        // a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The watched ids differ from the cpi_ ids bound above. Each of these views is cast to
        // TextView, which throws ClassCastException if the layout holds another view type under
        // that id.
        view = Utils.findRequiredView(source, R.id.current_password, "method 'onInputTextChanged'");
        currentPasswordView = view;
        // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback requested
        // on the fragment; the other two methods are left empty.
        currentPasswordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(currentPasswordWatcher);
        view = Utils.findRequiredView(source, R.id.new_password, "method 'onInputTextChanged'");
        newPasswordView = view;
        newPasswordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(newPasswordWatcher);
        view = Utils.findRequiredView(source, R.id.new_password_again, "method 'onInputTextChanged'");
        newPasswordAgainView = view;
        newPasswordAgainWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(newPasswordAgainWatcher);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // target is checked and cleared first, so a repeated unbind throws instead of touching
        // fields and listeners that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentPasswordView = null;
        target.mNewPasswordView = null;
        target.mNewPasswordAgainView = null;
        target.mChangeButton = null;

        // Each listener is removed using the same instance that was added, because
        // removeTextChangedListener matches by instance; the stored references are dropped
        // afterwards.
        changeButtonView.setOnClickListener(null);
        changeButtonView = null;
        ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordWatcher);
        currentPasswordWatcher = null;
        currentPasswordView = null;
        ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
        newPasswordWatcher = null;
        newPasswordView = null;
        ((TextView) newPasswordAgainView).removeTextChangedListener(newPasswordAgainWatcher);
        newPasswordAgainWatcher = null;
        newPasswordAgainView = null;
    }
}
