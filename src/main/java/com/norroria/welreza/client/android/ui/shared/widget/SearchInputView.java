/*
 * Search field built on ClearProgressView. It supplies an EditText as the input, taken from a
 * layout named by the inputLayout attribute or else from a default layout, and applies text and
 * hint colors from the resource ids the base class read. It skips the underline background and
 * requests sentence capitalization for plain text input. Its width follows the collapsible action
 * view state: collapsed it measures normally, expanded it takes the full width offered. A static
 * resolver, chosen once by device manufacturer, is applied to the EditText after XML inflation.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.view.CollapsibleActionView;

import com.norroria.welreza.client.android.R;

/**
 * Элемент ввода поискового запроса
 */
public final class SearchInputView extends ClearProgressView implements CollapsibleActionView {

    private interface ActionModeResolver {
        void resolve(EditText editText);
    }

    private static class ActionModeResolverImpl implements ActionModeResolver {
        @Override
        public void resolve(EditText editText) {
            editText.setCustomSelectionActionModeCallback(SearchInputView.getActionModeCallback());
        }
    }

    private static class ActionModeResolverImplM implements ActionModeResolver {
        @Override
        public void resolve(EditText editText) {
        }
    }

    private static class ActionModeResolverImplMeizu implements ActionModeResolver {
        @Override
        public void resolve(EditText editText) {
        }
    }

    /**
     * Chosen once per process in the static block; every instance shares it.
     */
    private static ActionModeResolver actionModeResolver;

    private static final ActionMode.Callback actionModeCallback;

    static {
        // Build.MANUFACTURER is compared case-sensitively, so only that exact spelling selects the
        // Meizu resolver.
        if (Build.MANUFACTURER.equals("Meizu"))
            actionModeResolver = new ActionModeResolverImplMeizu();
        else
            actionModeResolver = new ActionModeResolverImplM();

        // Returning false from onCreateActionMode makes the framework abort the action mode, so a
        // text field given this callback shows no selection menu.
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
    }

    /**
     * Assigned inside createInputView, which the base constructor calls before this class's field
     * initializers run; it must have no initializer, or the inflated view would be overwritten
     * with null.
     */
    private EditText editText;
    /**
     * Its initializer runs after the base constructor, so it is true once construction ends.
     */
    private boolean wrapContentWidth = true;

    public SearchInputView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        super(context, attrs);
    }

    static ActionMode.Callback getActionModeCallback() {
        return actionModeCallback;
    }

    @Override
    public void onActionViewExpanded() {
        // Expanded in an action bar, the view fills the width offered from the next measure pass.
        wrapContentWidth = false;
    }

    @Override
    public void onActionViewCollapsed() {
        wrapContentWidth = true;
    }

    /**
     * Фон с подчёркиванием не используется
     */
    @Override
    protected void initUnderlineBackground(Context context) {
        // do nothing
    }

    /**
     * Возвращает поле ввода
     */
    @NonNull
    public EditText getEditText() {
        return editText;
    }

    /**
     * Возвращает подсказку поля ввода
     */
    @NonNull
    @Override
    public CharSequence getHint() {
        return editText.getHint();
    }

    @NonNull
    @Override
    public TextView getInputView() {
        return editText;
    }

    /**
     * Возвращает текст поля ввода
     */
    @NonNull
    @Override
    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        // The base call creates editText and reads the color ids, so everything below must run
        // after it.
        super.initView(context, attrs);

        // Centers the right container vertically; the cast requires rightContent to sit in a
        // LinearLayout.
        final LayoutParams layoutParams = (LayoutParams) rightContent.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        // textColor and textHintColor hold resource ids, resolved here to colors.
        editText.setTextColor(getResources().getColor(textColor));
        editText.setHintTextColor(getResources().getColor(textHintColor));
    }

    /**
     * Создает поле ввода
     *
     * @param context Контекст
     * @param attrs   Аттрибуты
     * @return Поле ввода
     */
    @Override
    protected View createInputView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // A layout id of 0 means the attribute is absent; the root of a named layout must be
            // an EditText for the cast.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressInput);
            int layout = array.getResourceId(R.styleable.ClearProgressInput_inputLayout, 0);

            if (layout != 0) {
                // Inflated with this as parent but not attached, which gives it LinearLayout
                // params that the base class then adjusts.
                editText = (EditText) LayoutInflater.from(context).inflate(layout, this, false);
            }

            array.recycle();
        }

        if (editText == null) {
            editText = (EditText) LayoutInflater.from(context)
                    .inflate(R.layout.layout_cleanable_edit_text_search, this, false);
        }

        return editText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate is called only for views inflated from XML, so code-built instances
        // never run the resolver.
        actionModeResolver.resolve(editText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Expanded mode turns the offered width into an exact one: an AT_MOST 720 spec becomes
        // EXACTLY 720, so the view fills it instead of wrapping its content.
        if (isWrapContentWidth()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Устанавливает подсказку поля ввода
     */
    @Override
    public void setHint(@Nullable CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * Ставит текущую позицию курсора
     *
     * @param index позиция курсора
     */
    @Override
    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * Устанавливает текст поля ввода
     *
     * @param text Текст
     */
    @Override
    public void setText(@Nullable CharSequence text) {
        editText.setText(text);
    }

    /**
     * Устанавливает значение поля ввода
     *
     * @param text Новое значение
     */
    @Override
    public void setTextKeepState(@Nullable CharSequence text) {
        editText.setTextKeepState(text);
    }

    public boolean isWrapContentWidth() {
        return wrapContentWidth;
    }

    @Override
    public void setText(@StringRes int resid) {
        editText.setText(resid);
    }
}
