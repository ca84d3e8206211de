/*
 * Connects the views of a UserProfileFragment layout to the fragment's fields, and routes clicks
 * and text edits to the fragment's handler methods through ButterKnife's Utils lookups. The
 * constructor finds each required view by id inside the source view and assigns it to the matching
 * target field. Interactive views also get a DebouncingOnClickListener or a TextWatcher that calls
 * the matching target method. This object keeps its own references to those views and watchers, so
 * unbind can detach every listener later. unbind works once per instance: it clears the target
 * reference, so a second call throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public final class UserProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; unbind sets it to null and uses that null to detect a
     * repeated unbind.
     */
    private UserProfileFragment target;

    /**
     * Kept here as well as on the fragment because unbind clears the fragment's fields before it
     * removes this view's click listener.
     */
    private View firstNameRoView;

    private View lastNameRoView;

    private View updateProfileButtonView;

    private View confirmPhoneButtonView;

    private View changePasswordButtonView;

    private View signOutButtonView;

    /**
     * The same watcher instance must be passed to removeTextChangedListener in unbind; a new
     * instance would not match the one registered.
     */
    private TextWatcher firstNameWatcher;

    private View firstNameView;

    private TextWatcher lastNameWatcher;

    private View lastNameView;

    private TextWatcher phoneWatcher;

    private View phoneView;

    private TextWatcher emailWatcher;

    private View emailView;

    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is absent from the source view; the quoted text
        // only names the field or method in that error.
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mContentView'", SwipeRefreshLayout.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.progress, "field 'mLoadingView'");
        target.mFocusEaterView = Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEaterView'");
        target.mFirstNameInputView = Utils.findRequiredViewAsType(source, R.id.cpi_first_name, "field 'mFirstNameInputView'", ClearProgressView.class);
        // This view is both a field and a click target, so it is looked up once and then cast;
        // castView fails if the view is not a ClearProgressView.
        view = Utils.findRequiredView(source, R.id.cpi_first_name_ro, "field 'mFirstNameTextView' and method 'onFirstNameTextClick'");
        target.mFirstNameTextView = Utils.castView(view, R.id.cpi_first_name_ro, "field 'mFirstNameTextView'", ClearProgressView.class);
        firstNameRoView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFirstNameTextClick();
            }
        });
        target.mLastNameInputView = Utils.findRequiredViewAsType(source, R.id.cpi_last_name, "field 'mLastNameInputView'", ClearProgressView.class);
        view = Utils.findRequiredView(source, R.id.cpi_last_name_ro, "field 'mLastNameTextView' and method 'onLastNameTextClick'");
        target.mLastNameTextView = Utils.castView(view, R.id.cpi_last_name_ro, "field 'mLastNameTextView'", ClearProgressView.class);
        lastNameRoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLastNameTextClick();
            }
        });
        target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.cpi_phone, "field 'mPhoneInputView'", ClearProgressView.class);
        target.mEmailInputView = Utils.findRequiredViewAsType(source, R.id.cpi_email, "field 'mEmailInputView'", ClearProgressView.class);
        view = Utils.findRequiredView(source, R.id.update_profile_button, "field 'mUpdateProfileButton' and method 'onSaveClick'");
        target.mUpdateProfileButton = view;
        updateProfileButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_phone_button, "field 'mConfirmPhoneButton' and method 'onConfirmPhoneClick'");
        target.mConfirmPhoneButton = view;
        confirmPhoneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmPhoneClick();
            }
        });
        // The password and sign-out buttons have no fragment field; only their click handlers are
        // bound, so the view reference lives only in this object.
        view = Utils.findRequiredView(source, R.id.user_profile_change_password_button, "method 'onPasswordChangeClick'");
        changePasswordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPasswordChangeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_sign_out_button, "method 'onSignOutClick'");
        signOutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignOutClick();
            }
        });
        // These four ids are bound only to methods; the cast to TextView below fails with
        // ClassCastException if the layout puts another view type here.
        view = Utils.findRequiredView(source, R.id.user_first_name, "method 'onFirstNameChanged'");
        firstNameView = view;
        firstNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged forwards to the fragment; the handler gets no text
                // arguments and must read the field itself.
                target.onFirstNameChanged();
            }
        };
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        view = Utils.findRequiredView(source, R.id.user_last_name, "method 'onLastNameChanged'");
        lastNameView = view;
        lastNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onLastNameChanged();
            }
        };
        ((TextView) view).addTextChangedListener(lastNameWatcher);
        view = Utils.findRequiredView(source, R.id.user_profile_phone, "method 'onPhoneChanged'");
        phoneView = view;
        phoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onPhoneChanged();
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
        view = Utils.findRequiredView(source, R.id.user_profile_email, "method 'onEmailChanged'");
        emailView = view;
        emailWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onEmailChanged();
            }
        };
        ((TextView) view).addTextChangedListener(emailWatcher);
    }

    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the guard even if a later step
        // throws.
        this.target = null;

        // Dropping the fragment's view fields leaves the fragment holding no references into this
        // layout after unbinding.
        target.mViewAnimator = null;
        target.mContentView = null;
        target.mLoadingView = null;
        target.mFocusEaterView = null;
        target.mFirstNameInputView = null;
        target.mFirstNameTextView = null;
        target.mLastNameInputView = null;
        target.mLastNameTextView = null;
        target.mPhoneInputView = null;
        target.mEmailInputView = null;
        target.mUpdateProfileButton = null;
        target.mConfirmPhoneButton = null;

        // Listeners are detached through this object's own references, because the fragment fields
        // above are already null and two of these buttons never had a fragment field.
        firstNameRoView.setOnClickListener(null);
        firstNameRoView = null;
        lastNameRoView.setOnClickListener(null);
        lastNameRoView = null;
        updateProfileButtonView.setOnClickListener(null);
        updateProfileButtonView = null;
        confirmPhoneButtonView.setOnClickListener(null);
        confirmPhoneButtonView = null;
        changePasswordButtonView.setOnClickListener(null);
        changePasswordButtonView = null;
        signOutButtonView.setOnClickListener(null);
        signOutButtonView = null;
        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        // Each watcher is removed from its view before either reference is dropped; the removal
        // needs both the view and the original watcher instance.
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;
    }
}
