/*
 * Supplies a Material TextInputLayout wrapping an EditText as the input view of a
 * ClearProgressView. createInputView builds the pair, taking the EditText from the layout named by
 * the inputLayout attribute or from a default layout. initView then reads the hint flag and the
 * length limit. Text setters switch hint animation off for the change while the view is not shown.
 * Error visibility switches the hint text appearance and reapplies the error color kept by
 * HintHelper.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;

public class ClearProgressInputView extends ClearProgressView {

    protected TextInputLayout inputLayout;

    @SuppressWarnings("WeakerAccess")
    protected EditText editText;

    /**
     * Holds the error color used for the hint; it is created at the start of initView.
     */
    private HintHelper hintHelper;

    public ClearProgressInputView(Context context, @Nullable AttributeSet attrs) throws NoSuchFieldException {
        super(context, attrs);
    }

    public ClearProgressInputView(Context context, AttributeSet attrs, int defStyleAttr) throws NoSuchFieldException {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the hint_padding dimension to the top padding so typed text sits below the floating
     * hint. Inserts at index 0 so the EditText comes before any other children of the layout.
     * Calling this twice on one view would add the padding twice.
     */
    private void addInputView(EditText editText) {
        editText.setPadding(
                editText.getPaddingLeft(),
                editText.getPaddingTop() + getResources().getDimensionPixelSize(R.dimen.hint_padding),
                editText.getPaddingRight(),
                editText.getPaddingBottom()
        );
        inputLayout.addView(editText, 0);
    }

    private void disableHintAnimation() {
        // Only a view that is not shown loses the animation, so its hint jumps straight to its
        // final place; a shown view keeps animating.
        if (!isShown()) {
            inputLayout.setHintAnimationEnabled(false);
        }
    }

    private void enableHintAnimation() {
        inputLayout.setHintAnimationEnabled(true);
    }

    @NonNull
    public EditText getEditText() {
        return editText;
    }

    @Override
    @NonNull
    public CharSequence getHint() {
        CharSequence hint = inputLayout.getHint();
        // TextInputLayout can return null here, which is mapped to an empty string to keep the
        // NonNull contract.
        return hint == null ? "" : hint;
    }

    @Override
    @NonNull
    public TextView getInputView() {
        return editText;
    }

    @Override
    @NonNull
    public CharSequence getText() {
        return editText.getText();
    }

    @CallSuper
    @Override
    protected void initView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        // Created before delegating to the base, so it already exists if base initialisation
        // reaches setErrorColor or updateErrorVisibility.
        hintHelper = new HintHelper();

        super.initView(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressInputView);
            inputLayout.setHintEnabled(typedArray.getBoolean(R.styleable.ClearProgressInputView_enableHint, true));
            // A missing maxLength reads as 0, which setMaxLength treats as no limit.
            setMaxLength(typedArray.getInt(R.styleable.ClearProgressInputView_maxLength, 0));
            typedArray.recycle();
        }
    }

    @Override
    protected View createInputView(Context context, AttributeSet attrs) {
        inputLayout = (TextInputLayout)LayoutInflater.from(context).inflate(R.layout.layout_clear_progress_default_input_view, this, false);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressInput);
            @LayoutRes int inputLayoutId = typedArray.getResourceId(R.styleable.ClearProgressInput_inputLayout, 0);
            if (inputLayoutId != 0) {
                // The root of the custom layout must be an EditText, or this cast throws
                // ClassCastException.
                editText = (EditText) LayoutInflater.from(context).inflate(inputLayoutId, this, false);
                addInputView(editText);
            }
            typedArray.recycle();
        }
        // Still null when there are no attributes or no inputLayout attribute. The default
        // EditText is inflated against inputLayout so its layout params come from that parent.
        if (editText == null) {
            // default, if none specific
            editText = (EditText) LayoutInflater.from(context).inflate(R.layout.layout_clear_progress_default_edit_text, inputLayout, false);
            addInputView(editText);
        }

        return inputLayout;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Вернуть курсор в конец строки
        editText.setSelection(getText().length());
    }

    @Override
    protected boolean updateErrorVisibility() {
        boolean errorShow = super.updateErrorVisibility();
        inputLayout.setHintTextAppearance(errorShow ?
                R.style.RPHintAppearance_Error:
                R.style.RPHintAppearance_Common);
        if (errorShow) {
            // Runs after the appearance switch so the color given to setErrorColor is applied
            // last.
            hintHelper.reapplyErrorColor(inputLayout);
        }
        return errorShow;
    }

    @Override
    public void setErrorColor(int color) {
        super.setErrorColor(color);
        hintHelper.setErrorColor(inputLayout, color);
    }

    @Override
    public void setHint(@Nullable CharSequence hint) {
        inputLayout.setHint(hint);
    }

    @Override
    @SuppressLint("NewApi")
    public void setImportantForAutofill(int mode) {
        // Passed to the EditText and its TextInputLayout before the base view, so each level
        // carries the same autofill mode.
        editText.setImportantForAutofill(mode);
        inputLayout.setImportantForAutofill(mode);
        super.setImportantForAutofill(mode);
    }

    public void setMaxLength(int length) {
        // Both branches replace every filter on the EditText, including any set in its layout. For
        // example, setMaxLength(10) installs a single LengthFilter capping input at 10 characters,
        // and setMaxLength(0) leaves no filter at all.
        if (length == 0) {
            editText.setFilters(new InputFilter[]{});
        } else {
            InputFilter[] FilterArrayWithLength=new InputFilter[1];
            FilterArrayWithLength[0]=new InputFilter.LengthFilter(length);
            editText.setFilters(FilterArrayWithLength);
        }
    }

    @Override
    public void setSelection(int start) {
        editText.setSelection(start);
    }

    @Override
    public void setText(@StringRes int text) {
        // Animation is switched back on right after, so only this one text change is affected.
        disableHintAnimation();
        editText.setText(text);
        enableHintAnimation();
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        disableHintAnimation();
        editText.setText(text);
        enableHintAnimation();
    }

    @Override
    public void setTextKeepState(@Nullable CharSequence text) {
        editText.setTextKeepState(text);

        // a focused field with the cursor at the start gets the cursor moved to the end
        if (editText.hasFocus() && editText.getSelectionStart() + editText.getSelectionEnd() == 0) {
            editText.setSelection(editText.getText().length());
        }
    }
}
