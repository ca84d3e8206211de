package ru.welreza.mobileapp.widget

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import ru.welreza.mobileapp.design.R
import ru.welreza.mobileapp.utils.applyColorFilter

/**
 * Кастомные снекбары. По-умолчанию использует стиль [Style.DEFAULT]
 */
class Snackbar(
    parent: ViewGroup,
    content: CustomSnackbarLayout
) : BaseTransientBottomBar<Snackbar>(parent, content, content) {

    enum class Style {
        DEFAULT,
        SUCCESS,
        ERROR
    }

    private var style: Style = Style.DEFAULT

    /**
     * The base class wraps the content in its own view, so the custom layout is expected as child
     * 0; the cast fails if anything else sits first.
     */
    private val layoutView: CustomSnackbarLayout
        get() = view.getChildAt(0) as CustomSnackbarLayout

    init {
        // Clears the wrapper's own background and padding, so only contentLayout's background and
        // spacing show; the colored background comes from setStyle.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Задаёт иконку сообщения
     *
     * @param iconRes Id ресурса изображения
     * @return Snackbar в качестве обратного вызова
     */
    fun setIconRes(@DrawableRes iconRes: Int): Snackbar  {
        return setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    /**
     * Задаёт иконку сообщения
     *
     * @param icon Изображение
     * @return Snackbar в качестве обратного вызова
     */
    fun setIcon(icon: Drawable?): Snackbar {
        if (icon != null && icon.bounds.isEmpty) {
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        }
        with(layoutView) {
            TextViewCompat.setCompoundDrawablesRelative(messageView, icon, null, null, null)
        }
        return this
    }

    /**
     * Задаёт текст и обработчик для кнопки действия
     *
     * @param actionText Текст кнопки действия
     * @param onClickListener Обработчик нажатия на кнопку
     * @return Snackbar в качестве обратного вызова
     */
    fun setAction(
        actionText: CharSequence?,
        onClickListener: View.OnClickListener?
    ): Snackbar {

        val actionView = layoutView.actionView

        // An action needs both non-empty text and a listener; otherwise the button is hidden and
        // any earlier listener is dropped, so calling with nulls undoes a previous action.
        if (!TextUtils.isEmpty(actionText) && onClickListener != null) {
            actionView.visibility = View.VISIBLE
            actionView.text = actionText
            // The caller's listener runs first, then the snackbar dismisses with the action event.
            actionView.setOnClickListener {
                onClickListener.onClick(it)
                // Действие с кнопкой должно отменить анимацию
                dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION)
            }
        } else {
            // Не добавлять обработчик нажатий, если у нас нет действительных действий
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
        }

        return this
    }

    /**
     * Задаёт текст
     * @param message Сообщение
     * @return Snackbar в качестве обратного вызова
     */
    fun setMessage(message: CharSequence): Snackbar {
        with(layoutView) {
            messageView.text = message
        }
        return this
    }

    /**
     * Задаёт стиль оформления
     * @param style Стиль оформления
     * @return Snackbar в качестве обратного вызова
     */
    fun setStyle(@NonNull style: Style): Snackbar {

        this.style = style

        // Each style gives a background color and a content color; the content color tints both
        // the text and the icon.
        val (backgroundColorRes, contentColorRes) = when (style) {
            Style.DEFAULT -> Pair(
                R.color.design_snackbar_default_background,
                R.color.grayscale_blanc
            )
            Style.SUCCESS -> Pair(
                R.color.common_citron,
                R.color.constant_cotton
            )
            Style.ERROR -> Pair(
                R.color.common_cabernet,
                R.color.constant_cotton
            )
        }

        with(layoutView) {
            val backgroundDrawable = contentLayout.background
            // SRC_IN keeps the drawable's shape (its alpha) and replaces its colors with the style
            // color.
            backgroundDrawable.applyColorFilter(
                ContextCompat.getColorStateList(context, backgroundColorRes),
                PorterDuff.Mode.SRC_IN
            )

            val contentColorStateList = ContextCompat.getColorStateList(context, contentColorRes)
            messageView.setTextColor(contentColorStateList)
            // Tinting the compound drawables makes an icon from setIcon match the text color.
            TextViewCompat.setCompoundDrawableTintList(messageView, contentColorStateList)
        }

        return this
    }

    companion object {

        /**
         * Создаёт снекбар по переданной вью и передаёт ему переданные сообщение и стиль
         */
        fun makeWithText(view: View, message: CharSequence, @NonNull style: Style): Snackbar {

            // Throws when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout.
            val parentView = findSuitableParent(view)
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )

            // Not attached here: the base class adds the view itself, parentView only supplies
            // layout params.
            val customView = LayoutInflater
                .from(view.context)
                .inflate(
                    R.layout.design_snackbar_layout,
                    parentView,
                    false
                ) as CustomSnackbarLayout

            // setStyle always runs, so even DEFAULT snackbars get their background and text
            // colors.
            return Snackbar(parentView, customView).apply {
                setMessage(message)
                setStyle(style)
            }
        }

        /**
         * Создаёт снекбар по переданной вью и передаёт ему переданные сообщение и стиль
         */
        fun makeWithResource(
            view: View,
            @StringRes messageRes: Int,
            @NonNull style: Style = Style.DEFAULT
        ): Snackbar {

            // getText keeps styled spans from the string resource, unlike getString.
            val messageText = view.resources.getText(messageRes)

            return makeWithText(view, messageText, style)
        }

        /**
         * Walks up from the view itself. A CoordinatorLayout wins; the content FrameLayout stops
         * the search; otherwise the highest other FrameLayout seen is returned, or null if none
         * (including a null view).
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            var currentView = view
            var fallback: ViewGroup? = null

            do {
                if (currentView is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return currentView
                } else if (currentView is FrameLayout) {
                    // The walk ends here, so CoordinatorLayouts above the content view are never
                    // considered.
                    if (currentView.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return currentView
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = currentView
                    }
                }

                if (currentView != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = currentView.parent
                    // The topmost parent is not a View, which ends the walk.
                    currentView = if (parent is View) parent else null
                }
            } while (currentView != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }
    }

}
