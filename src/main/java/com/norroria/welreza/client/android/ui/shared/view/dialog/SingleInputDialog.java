/*
 * Base class for an alert dialog with one text input, configured by @Arg fields for the content
 * layout, the input's view id, the title, both button labels and an optional regular expression.
 * onCreateDialog inflates the content, finds the EditText, lets subclasses adjust it through
 * onInputCreated, and wires both buttons to this class's onClick. While the dialog is resumed it
 * watches the text, and when a pattern was given it enables the positive button only for input
 * that matches the pattern in full. Subclasses receive the trimmed text in onConfirmed, a call to
 * onCancelled for other buttons, and onDismiss when isConfigurationChanging reports false.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import icepick.Icepick;

import java.util.regex.Pattern;

public abstract class SingleInputDialog extends BaseDialogFragment implements DialogInterface.OnClickListener, TextWatcher {

    // ------------------------------------------------ //
    // arguments section
    // ------------------------------------------------ //
    @Arg
    @LayoutRes
    private int mInputLayoutResId;
    /**
     * Id of the EditText inside the inflated content layout; the lookup runs on that layout, not
     * on the activity.
     */
    @Arg
    @IdRes
    private int mInputResId;
    @Arg
    private CharSequence mTitle;
    @Arg
    private CharSequence mConfirmButtonLabel;
    @Arg
    private CharSequence mCloseButtonLabel;
    /**
     * Optional; when it is null, afterTextChanged never changes the positive button.
     */
    @Arg(required = false)
    private String mInputPattern;

    // ------------------------------------------------ //
    // widgets section
    // ------------------------------------------------ //
    private EditText mInputView;

    // ------------------------------------------------ //
    // other vars section
    // ------------------------------------------------ //
    private Pattern mInputPatternCompiled;

    // ------------------------------------------------ //
    // event process starting section
    // ------------------------------------------------ //
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pattern is compiled once here and reused on every text change.
        if (mInputPattern != null) {
            mInputPatternCompiled = Pattern.compile(mInputPattern);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while the dialog is resumed and detached in onPause, so
        // text changes while paused do not toggle the button.
        mInputView.addTextChangedListener(this);
    }

    @Override
    public void onPause() {
        // The listener is removed before the superclass pause runs.
        mInputView.removeTextChangedListener(this);
        super.onPause();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RPTheme_Dialog);

        // Both buttons report to onClick below, which tells them apart by its which argument.
        builder.setPositiveButton(mConfirmButtonLabel, this);
        builder.setNegativeButton(mCloseButtonLabel, this);

        // inflating title layout
        final TypefaceTextView titleView = (TypefaceTextView) inflater.inflate(R.layout.layout_dialog_title, null);

        // inflating content layout
        final View contentView = inflater.inflate(mInputLayoutResId, null);
        // mInputView is assigned here, so getInputView returns null before this runs unless
        // setInputView was called.
        mInputView = ButterKnife.findById(contentView, mInputResId);

        // The hook runs before the dialog is built, so a subclass can set hints, input types or
        // initial text on the input.
        onInputCreated(mInputView);

        titleView.setText(mTitle);
        builder.setCustomTitle(titleView);
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // When isConfigurationChanging reports true the subclass hook is skipped, while the
        // superclass dismiss handling always runs.
        if (!isConfigurationChanging()) {
            onDismiss();
        }
        super.onDismiss(dialog);
    }

    protected void onInputCreated(@NonNull final EditText inputView) {

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Every button other than the positive one, the negative button included, counts as a
        // cancel.
        if (which == Dialog.BUTTON_POSITIVE) {
            // The text is trimmed first; for example, "  abc " reaches onConfirmed as "abc".
            onConfirmed(getInputView().getText().toString().trim());
        } else {
            onCancelled();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (mInputPattern != null) {
            final Button button = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
            // matches() needs the whole text to match: with the pattern \d{4}, "1234" enables the
            // button and "12345" disables it.
            button.setEnabled(mInputPatternCompiled.matcher(s).matches());
        }
    }

    // ------------------------------------------------ //
    // setters section
    // ------------------------------------------------ //
    public void setInputLayoutResId(final int inputLayoutResId) {
        mInputLayoutResId = inputLayoutResId;
    }

    public void setInputResId(final int inputResId) {
        mInputResId = inputResId;
    }

    public void setTitle(final CharSequence title) {
        mTitle = title;
    }

    public void setConfirmButtonLabel(final CharSequence confirmButtonLabel) {
        mConfirmButtonLabel = confirmButtonLabel;
    }

    public void setCloseButtonLabel(final CharSequence closeButtonLabel) {
        mCloseButtonLabel = closeButtonLabel;
    }

    /**
     * The pattern is compiled in onCreate, so it has to be set before onCreate runs to take effect
     * there.
     */
    public void setInputPattern(final String inputPattern) {
        mInputPattern = inputPattern;
    }

    public void setInputPatternCompiled(final Pattern inputPatternCompiled) {
        mInputPatternCompiled = inputPatternCompiled;
    }

    public void setInputView(final EditText inputView) {
        mInputView = inputView;
    }

    // ------------------------------------------------ //
    // getters section
    // ------------------------------------------------ //
    public EditText getInputView() {
        // Null until onCreateDialog has run, unless setInputView supplied a view.
        return mInputView;
    }

    // ------------------------------------------------ //
    // other process section
    // ------------------------------------------------ //
    protected abstract void onConfirmed(@NonNull final String text);

    protected abstract void onCancelled();

    /**
     * Called from onDismiss(DialogInterface) only when no configuration change is reported.
     */
    protected abstract void onDismiss();

    // ------------------------------------------------ //
    // events section
    // ------------------------------------------------ //
    public static final class CancelledEvent {
    }
}
