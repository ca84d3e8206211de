/*
 * Base class for a vertical text-input widget: a subclass supplies the input view, and this class
 * places it in an inflated row beside a clear button and progress indicator, with error and tip
 * text views below. A text watcher on the input drives both controls. In auto mode the clear
 * button shows only for non-empty text while enabled, and the error view shows while the text
 * still equals the snapshot taken by setTextWithError. The constructor does all wiring through
 * initView, so subclass overrides such as createInputView run before the subclass's own
 * constructor body and field initializers. Text, hint, error, tip and mode flags are saved to and
 * restored from a Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter;
import com.norroria.welreza.client.android.ui.shared.UnderlineStateListDrawable;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.android.utils.extensions.ImageViewKtKt;

public abstract class ClearProgressView extends LinearLayout implements View.OnClickListener {
    /**
     * When true, updateClearButton derives the clear button's visibility from the text and enabled
     * state; when false, callers show or hide it themselves.
     */
    protected boolean clearButtonAutoMode;
    ViewGroup mainContent;
    ViewGroup rightContent;
    TextView errorView;
    TextView tipView;
    AppCompatImageView clearButton;
    ProgressBar progressBar;
    /**
     * Цвет текста.
     */
    public int textColor;
    /**
     * Цвет текста подсказки.
     */
    public int textHintColor;

    /**
     * Read from attributes only; without attributes it stays false, so clearing then does not open
     * the keyboard.
     */
    private boolean openKeyboardOnClear;
    private boolean tipEnabled;
    private boolean errorEnabled;
    /**
     * Text snapshot taken by setTextWithError; the error view is shown only while the current text
     * equals it, and null means no error.
     */
    private String textWithError;
    private OnClearListener clearListener;
    /**
     * Only suppresses clear-button updates from the watcher; error visibility is still refreshed.
     */
    private boolean textWatcherPaused = false;

    /**
     * Delegates with defStyleAttr 0; the checked exception comes from initView and propagates to
     * callers.
     */
    public ClearProgressView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        this(context, attrs, 0);
    }

    /**
     * Setting null text fires the text watcher, so in auto mode the clear button hides before the
     * listener is notified. The keyboard request is posted, so it runs after the current click
     * handling returns.
     */
    private void performClear() {
        setText(null);
        if (openKeyboardOnClear) {
            post(this::openKeyboard);
        }
        OnClearListener listener = clearListener;
        if (listener != null) {
            listener.onClear();
        }
    }

    @Nullable
    private UnderlineStateListDrawable getUnderlinedBackground() {
        // Prefers this view's own background when it is an UnderlineStateListDrawable, otherwise
        // falls back to mainContent's; returns null when neither is one, and callers then skip
        // underline updates.
        final Drawable drawable = super.getBackground();
        Drawable bg = (drawable == null || !(drawable instanceof UnderlineStateListDrawable))
                ? mainContent.getBackground() : drawable;

        return (bg instanceof UnderlineStateListDrawable) ? (UnderlineStateListDrawable) bg : null;
    }

    /**
     * Walks the tree depth-first, enabling nested children before their group; the parent passed
     * in is not changed here.
     */
    private static void setChildrenEnabled(ViewGroup parent, boolean enabled) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
            child.setEnabled(enabled);
        }
    }

    private void openKeyboard() {
        AppUtils.showKeyboard(getInputView());
    }

    /**
     * Marks this view activated while the input has focus, so activated-state drawables react,
     * then forwards the input's focus change to any listener set on this container.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        setActivated(hasFocus);
        View.OnFocusChangeListener listener = getOnFocusChangeListener();
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * In manual mode nothing changes. Example: text "ab" while enabled shows the button; emptying
     * the text or disabling the view hides the button, progress bar and right container.
     */
    private void updateClearButton() {
        if (!clearButtonAutoMode) {
            return;
        }

        if (getText().length() == 0 || !isEnabled()) {
            hideClearControls();
        } else {
            showClearButton();
        }
    }

    private void setClearButtonAutoMode(boolean clearButtonAutoMode) {
        this.clearButtonAutoMode = clearButtonAutoMode;
    }

    public void addTextWatcher(TextWatcher watcher) {
        getInputView().addTextChangedListener(watcher);
    }

    /**
     * Called near the end of initView; SearchInputView overrides it with a no-op, leaving no
     * underline.
     */
    protected void initUnderlineBackground(Context context) {
        UnderlineStateListDrawable background = new UnderlineStateListDrawable(context);
        mainContent.setBackground(background);
    }

    /**
     * Возвращает фон компонента, а если он не задан - фон основного контейнера
     */
    @Override
    public Drawable getBackground() {
        // Unlike getUnderlinedBackground, returns any non-null own background whatever its type.
        final Drawable drawable = super.getBackground();
        return (drawable == null) ? mainContent.getBackground() : drawable;
    }

    /**
     * Возвращает подсказку поля ввода
     */
    @NonNull
    public abstract CharSequence getHint();

    /**
     * Возвращает поле ввода
     */
    @NonNull
    public abstract TextView getInputView();

    /**
     * Возвращает текст поля ввода
     */
    @NonNull
    public abstract CharSequence getText();

    /**
     * Hides the whole right container too, so progress shown by setProgressVisible disappears as
     * well.
     */
    public void hideClearControls() {
        UiUtils.hide(clearButton);
        UiUtils.hide(progressBar);
        UiUtils.hide(rightContent);
    }

    /**
     * Later steps call setHint and getInputView, which need the input that createInputView builds
     * here, so that call must stay ahead of them.
     */
    protected void initView(Context context, AttributeSet attrs) throws NoSuchFieldException {

        clearButtonAutoMode = true;

        // Inflates with this as parent and attaches, so the layout's children become children of
        // this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_clear_progress, this);

        mainContent = (ViewGroup) findViewById(R.id.main_content);
        rightContent = (ViewGroup) findViewById(R.id.right_content);
        errorView = (TextView) findViewById(R.id.clear_error);
        tipView = (TextView) findViewById(R.id.clear_tip);
        clearButton = (AppCompatImageView) findViewById(R.id.clear_progress_btn);
        progressBar = (ProgressBar) findViewById(R.id.clear_progress_indicator);

        // добавляем основную форму ввода
        View mainView = createInputView(context, attrs);
        // The cast requires the input view to carry LinearLayout params, which a subclass gets by
        // inflating with a LinearLayout parent without attaching. Weight 1 with width 0 lets the
        // input take all row width left after the right container.
        LayoutParams layoutParams = (LayoutParams) mainView.getLayoutParams();
        layoutParams.weight = 1;
        layoutParams.width = 0;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        // Index 0 keeps the input before the right container already in mainContent.
        mainContent.addView(mainView, 0, layoutParams);

        // Without attributes none of the defaults below apply: openKeyboardOnClear stays false,
        // the color ids stay 0, and no icon, hint, id, error or tip text is set, while auto mode
        // stays true from above.
        if (attrs != null) {
            final TypedArray treeAttrs = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressView);
            int clearDrawable = treeAttrs.getResourceId(R.styleable.ClearProgressView_clearDrawable, R.drawable.ic18_action_close);
            int clearDrawableColor = treeAttrs.getResourceId(R.styleable.ClearProgressView_clearDrawableTint, R.color.grayscale_stone);
            ImageViewKtKt.setImageResourceWithTint(clearButton, clearDrawable, clearDrawableColor);
            clearButtonAutoMode = treeAttrs.getBoolean(R.styleable.ClearProgressView_clearButtonAutoMode, true);

            openKeyboardOnClear = treeAttrs.getBoolean(R.styleable.ClearProgressView_openKeyboardOnClear, true);

            // Each lookup has a default, so with attributes present these ids are always set.
            textColor = treeAttrs.getResourceId(R.styleable.ClearProgressView_textColor, R.color.grayscale_carbon);
            textHintColor = treeAttrs.getResourceId(R.styleable.ClearProgressView_textHintColor, R.color.grayscale_stone);

            String inputHint = treeAttrs.getString(R.styleable.ClearProgressView_inputHint);

            if (inputHint != null) {
                setHint(inputHint);
            }

            int inputId = treeAttrs.getResourceId(R.styleable.ClearProgressView_inputId, -1);

            if (inputId != -1) {
                getInputView().setId(inputId);
            }


            String errorHint = treeAttrs.getString(R.styleable.ClearProgressView_errorHint);
            if (errorHint != null) {
                errorView.setText(errorHint);
            }

            String tipText = treeAttrs.getString(R.styleable.ClearProgressView_tipText);
            if (tipText != null) {
                tipView.setText(tipText);
            }

            // Tip is applied before error enablement; updateErrorVisibility later uses tipEnabled
            // to choose INVISIBLE over GONE.
            setTipEnable(treeAttrs.getBoolean(R.styleable.ClearProgressView_tipEnable, false));

            setErrorEnable(treeAttrs.getBoolean(R.styleable.ClearProgressView_errorEnable, false));

            treeAttrs.recycle();
        }

        // Replaces any focus listener the input had; focus changes are forwarded through
        // onFocusChanged instead.
        getInputView().setOnFocusChangeListener(this::onFocusChanged);

        // Runs after every edit, including programmatic setText calls, keeping the clear button
        // and error view in step with the text.
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedInternal();
            }
        };

        addTextWatcher(textWatcherAdapter);

        clearButton.setOnClickListener(this);

        // Must precede updateErrorVisibility so the underline receives the initial error state.
        initUnderlineBackground(context);

        // Sets the initial error and clear-control visibility for the text present now.
        updateErrorVisibility();
        updateClearButton();
    }

    /**
     * Создает поле ввода
     *
     * @param context Контекст
     * @param attrs   Аттрибуты
     * @return Поле ввода
     */
    protected abstract View createInputView(Context context, AttributeSet attrs);

    /**
     * Обрабатывает нажатие кнопки сброса текста
     */
    protected void onClearClicked() {
        performClear();
    }

    /**
     * Error visibility is refreshed even while the watcher is paused.
     */
    protected void onTextChangedInternal() {
        if (!textWatcherPaused) {
            updateClearButton();
        }
        updateErrorVisibility();
    }

    @Override
    public void onClick(View v) {
        onClearClicked();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A non-Bundle state was not produced by this class's onSaveInstanceState and goes
        // straight to the parent.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // setText fires the watcher before textWithError and the flags are restored, so the final
        // updateErrorVisibility call recomputes with the restored values.
        setText(bundle.getCharSequence("inputText"));
        setHint(bundle.getCharSequence("inputHint"));
        errorView.setText(bundle.getCharSequence("errorText"));
        textWithError = bundle.getString("textWithError");
        setClearButtonAutoMode(bundle.getBoolean("autoMode"));
        setErrorEnable(bundle.getBoolean("errorEnable"));
        tipView.setText(bundle.getCharSequence("tipText"));
        setTipEnable(bundle.getBoolean("tipEnable"));
        updateErrorVisibility();
        // The parent's own state is unwrapped last from the "super" key.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state together with this widget's fields; the keys must match those
        // read in onRestoreInstanceState.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putCharSequence("inputText", getText());
        bundle.putCharSequence("inputHint", getHint());
        bundle.putBoolean("autoMode", clearButtonAutoMode);
        bundle.putCharSequence("errorText", errorView.getText());
        bundle.putBoolean("errorEnable", errorEnabled);
        bundle.putString("textWithError", textWithError);
        bundle.putBoolean("tipEnable", tipEnabled);
        bundle.putCharSequence("tipText", tipView.getText());

        return bundle;
    }

    public void removeTextWatcher(TextWatcher watcher) {
        getInputView().removeTextChangedListener(watcher);
    }

    /**
     * Устанавливает значение поля ввода
     *
     * @param text Новое значение
     */
    public abstract void setText(@Nullable CharSequence text);

    /**
     * Устанавливает значение поля ввода
     *
     * @param id Id строки
     */
    public abstract void setText(@StringRes int id);

    /**
     * Устанавливает значение поля ввода
     * с сохранением позиции курсора и выделения
     *
     * @param text Новое значение
     */
    public abstract void setTextKeepState(@Nullable CharSequence text);

    /**
     * Обновляет видимость поля ошибки
     *
     * @return Нужно ли показать поле ошибки
     */
    protected boolean updateErrorVisibility() {
        // With errors disabled, neither the error view nor the underline is touched and false is
        // returned. Example: after setTextWithError(true) on "abc", typing "abcd" hides the error,
        // and deleting back to "abc" shows it again.
        if (!errorEnabled) return false;

        boolean same = TextUtils.equals(getText(), textWithError);
        if (same) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the error row's space when a tip is enabled; otherwise GONE
            // collapses it.
            errorView.setVisibility(tipEnabled ? View.INVISIBLE : View.GONE);
        }

        UnderlineStateListDrawable underlinedBackground = getUnderlinedBackground();
        if (underlinedBackground != null)
            underlinedBackground.updateErrorState(same);

        return same;
    }

    /**
     * Устанавливает ошибку
     */
    public void setError(@Nullable CharSequence error) {
        errorView.setText(error);
    }

    /**
     * Устанавливает ошибку
     */
    public void setError(@StringRes int error) {
        errorView.setText(error);
    }

    /**
     * Устанавливает цвет ошибки
     */
    public void setErrorColor(@ColorInt int color) {
        // Colors both the error text and, when present, the underline's error state.
        errorView.setTextColor(color);

        UnderlineStateListDrawable underlinedBackground = getUnderlinedBackground();
        if (underlinedBackground != null)
            underlinedBackground.setErrorColor(color);
    }

    /**
     * Устанавливает флаг разрешения показа ошибки
     */
    public void setErrorEnable(boolean errorEnable) {
        // Only stores the flag; visibility is not refreshed until the next text change or
        // setTextWithError.
        this.errorEnabled = errorEnable;
    }

    /**
     * Устанавливает hint
     */
    public abstract void setHint(@Nullable CharSequence hint);

    /**
     * @param imeOptions Опции
     * @see TextView#setImeOptions(int)
     */
    public void setImeOptions(int imeOptions) {
        getInputView().setImeOptions(imeOptions);
    }

    /**
     * @see TextView#setOnEditorActionListener(TextView.OnEditorActionListener)
     */
    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        getInputView().setOnEditorActionListener(listener);
    }

    /**
     * Ставит текущую позицию курсора
     *
     * @param index позиция курсора
     */
    public abstract void setSelection(int index);

    /**
     * Показывает кнопку очистки
     */
    public void showClearButton() {
        // Ignores auto mode, but in auto mode the next text change may hide the button again.
        UiUtils.hide(progressBar);
        UiUtils.show(clearButton);
        UiUtils.show(rightContent);
    }

    /**
     * Устанавливает слушателя очистки
     *
     * @param listener Слушатель
     */
    public void setClearListener(@Nullable OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabled state is applied to every descendant; re-enabling re-derives the clear button
        // from the text, while disabling hides the controls in either mode.
        setChildrenEnabled(this, enabled);
        if (enabled) {
            updateClearButton();
        } else {
            hideClearControls();
        }
    }

    /**
     * Устанавливает текст подсказки
     *
     * @param tip Текст
     */
    public void setTip(@Nullable CharSequence tip) {
        tipView.setText(tip);
    }

    /**
     * Устанавливает текст подсказки
     *
     * @param tipId Id строки
     */
    public void setTip(@StringRes int tipId) {
        tipView.setText(tipId);
    }

    /**
     * Устанавливает флаг разрешения показа подсказки
     */
    public void setTipEnable(boolean tipEnable) {
        this.tipEnabled = tipEnable;
        // Unlike setErrorEnable, this changes tip visibility immediately.
        if (tipEnable) UiUtils.show(tipView); else UiUtils.hide(tipView);
    }

    /**
     * Запоминает текущий текст как ошибочный либо сбрасывает его
     *
     * @param hasError нужно ли показывать ошибку
     */
    public void setTextWithError(boolean hasError) {
        // Ignored entirely while errors are disabled, so enable errors first. The text is copied
        // to a String so later edits to the input do not alter the snapshot.
        if (!errorEnabled) return;

        textWithError = hasError ? getText().toString() : null;
        updateErrorVisibility();
    }

    /**
     * Устанавливает видимость индикатора загрузки
     */
    public void setProgressVisible(boolean visible) {
        // Showing progress takes the clear button's place in the right container. Hiding it lets
        // updateClearButton restore the clear button; in manual mode that call does nothing, so
        // the right container stays visible with the button still hidden.
        if (visible) {
            UiUtils.hide(clearButton);
            UiUtils.show(progressBar);
            UiUtils.show(rightContent);
        } else {
            UiUtils.hide(progressBar);
            updateClearButton();
        }
    }

    public ClearProgressView(Context context, AttributeSet attrs, int defStyleAttr) throws NoSuchFieldException {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Animates layout changes as children of this view appear or disappear.
        setLayoutTransition(new LayoutTransition());

        // Lets children draw outside their own bounds.
        setClipChildren(false);

        // Runs last, after the layout setup above; as a virtual call, subclass overrides run
        // before the subclass's fields are initialized.
        initView(context, attrs);
    }

    /**
     * Событие о нажатии на кнопку очистки
     */
    public interface OnClearListener {

        /**
         * Событие о нажатии на кнопку очистки
         */
        void onClear();

    }

}
