/*
 * Draws a styled notification bar inside a Material SnackbarHost bound to the given
 * SnackbarHostState, so the content is composed only while that state holds a snackbar to show.
 * The text on screen is the `text` parameter, not the message carried by the host state. The
 * background comes from the SnackBarType, and a Card wraps a ConstraintLayout with an optional
 * leading icon, the text and an optional trailing action. The text's constraints depend on whether
 * an icon and an action label are present. The action becomes either a TextButton or a
 * ButtonSmall, and both call onAction when it is set.
 */
package ru.welreza.design.compose.library.view.snackbar

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.common.corner8Dp
import ru.welreza.design.compose.library.common.subheadSetter
import ru.welreza.design.compose.library.theming.defaultActionColor
import ru.welreza.design.compose.library.theming.defaultBackgroundColor
import ru.welreza.design.compose.library.theming.defaultContentColor
import ru.welreza.design.compose.library.theming.errorBackgroundColor
import ru.welreza.design.compose.library.theming.successBackgroundColor
import ru.welreza.design.compose.library.view.button.ButtonPalette
import ru.welreza.design.compose.library.view.button.ButtonSmall

/**
 * Всплывающие плашки.
 *
 * @param state состояние появления плашки
 * @param modifier модификатор компоновки
 * @param text текст уведомления
 * @param icon иконка в начале плашки
 * @param snackBarType тип плашки
 * @param actionLabel текст для действия
 * @param contentColor цвет для контента
 * @param actionColor цвет действия
 * @param useTextButton включить использование текстовой кнопки или outlined
 * @param onAction обработчик клика по действию
 */
@Composable
fun Snackbar(
    state: SnackbarHostState,
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    snackBarType: SnackBarType,
    actionLabel: String? = null,
    contentColor: Color = defaultContentColor(),
    actionColor: Color = defaultActionColor(),
    useTextButton: Boolean = false,
    onAction: (() -> Unit)? = null,

) {
    // The 48dp minimum height applies to the host as a whole, not to the Card inside it.
    val snackbarModifier = modifier.defaultMinSize(minHeight = 48.dp)

    // The when is used as a value, so every SnackBarType needs its own branch here.
    val backgroundColor: Color = when (snackBarType) {
        SnackBarType.DEFAULT -> defaultBackgroundColor()
        SnackBarType.ERROR -> errorBackgroundColor()
        SnackBarType.SUCCESS -> successBackgroundColor()
    }

    SnackbarHost(
        hostState = state,
        modifier = snackbarModifier
    ) {
        // The card is inset by 16dp at the sides and bottom but not at the top, and has no
        // elevation.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            shape = corner8Dp,
            backgroundColor = backgroundColor,
            elevation = 0.dp
        ) {
            ConstraintLayout {
                // All three references are always created, even when the icon or action is absent.
                // The text constraints read iconRef or actionRef only when the matching value is
                // non-null.
                val (iconRef, textRef, actionRef) = createRefs()

                // The icon box is 56dp wide, and the 16dp horizontal padding on each side leaves
                // 24dp for the glyph (56 − 32 = 24). That padding also spaces the text from the
                // icon.
                icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = "",
                        modifier = Modifier
                            .size(width = 56.dp, height = 24.dp)
                            .constrainAs(iconRef) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(horizontal = 16.dp),
                        tint = defaultContentColor()
                    )
                }

                val textStyle = caption(defaultContentColor())
                // The constraint block is remembered and keyed on the icon, the action label and
                // their references, so it is rebuilt only when the layout around the text changes.
                // Without an icon, the text starts 16dp from the parent edge. With one, it starts
                // right at the icon's end.
                val modifierText = remember<ConstrainScope.() -> Unit>(icon, iconRef, actionLabel, actionRef) {
                    {
                        this.top.linkTo(parent.top)
                        this.bottom.linkTo(parent.bottom)
                        when (icon) {
                            null -> this.start.linkTo(parent.start, margin = 16.dp)
                            else -> this.start.linkTo(iconRef.end)
                        }
                        // With an action label, the text ends 16dp before the action. Otherwise it
                        // runs to the parent's end.
                        when (actionLabel) {
                            null -> this.end.linkTo(parent.end)
                            else -> this.end.linkTo(actionRef.start, margin = 16.dp)
                        }
                        // fillToConstraints makes the text as wide as the space between its two
                        // anchors, so long text wraps instead of running under the action.
                        this.width = Dimension.fillToConstraints

                    }
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .constrainAs(textRef, modifierText)
                        .padding(vertical = 16.dp),
                    style = textStyle
                )

                // No action is drawn without a label. If onAction is null, a click does nothing.
                actionLabel?.let {
                    // The TextButton sits 8dp from the edge and styles its label with
                    // subheadSetter(actionColor). The ButtonSmall sits 16dp from the edge, with
                    // contentColor as its background and actionColor as its foreground. That
                    // palette is the only place contentColor is used.
                    when (useTextButton) {
                        true -> TextButton(
                            modifier = Modifier.constrainAs(actionRef) {
                                end.linkTo(parent.end, margin = 8.dp)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                            onClick = { onAction?.invoke() }
                        ) {
                            Text(text = actionLabel, style = subheadSetter(actionColor))
                        }

                        else -> ButtonSmall(
                            text = actionLabel,
                            onClick = { onAction?.invoke() },
                            modifier = Modifier.constrainAs(actionRef) {
                                end.linkTo(parent.end, margin = 16.dp)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                            null,
                            palette = ButtonPalette(
                                backgroundColor = contentColor,
                                foregroundColor = actionColor
                            ),
                            iconContentDescription = actionLabel
                        )
                    }
                }
            }
        }
    }
}
