/*
 * Builds a labelled text input on Compose's BasicTextField with Material's decoration box, plus an
 * optional label above it and an optional footer below it. RPTextField keeps a focus flag that the
 * field's onFocusChanged sets. That flag and isError choose one animated color, which the label,
 * the footer icon tint and the footer caption all share. The trailing slot comes from
 * toComposable, which turns a TFTrail and its click callback into an icon or a text. The
 * decoration box gets no label, because the Column draws the label itself.
 */
package ru.welreza.design.compose.library.view.inputs.v1

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.common.label
import ru.welreza.design.compose.library.theming.errorColor
import ru.welreza.design.compose.library.theming.focusedColor
import ru.welreza.design.compose.library.theming.hintColor
import ru.welreza.design.compose.library.theming.rippleColor
import ru.welreza.design.compose.library.theming.unfocusedColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.inputs.textFieldDefaultContentPadding
import ru.welreza.design.compose.library.view.inputs.textFieldDefaultsColors
import ru.welreza.design.compose.library.view.inputs.textFieldErrorColors

/**
 * Text field with label
 *
 * @param value passes input text
 * @param onValueChange callback called to update a state for a text, which (value) user entered
 * @param textStyle a ready [TextStyle], e.g. from [body]. If its [TextStyle.color] is unspecified, the text color from [colors] is used
 * @param trail effect on composing trail view's (end of view) unit and click handling
 * @param footer supporting text, icon, arrangement of it
 */
@ExperimentalMaterialApi
@Composable
fun RPTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = body(),
    placeholder: String? = null,
    fillMaxWidth: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    label: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(
        bottomStart = ZeroCornerSize,
        bottomEnd = ZeroCornerSize
    ),
    colors: TextFieldColors =
        if (isError) textFieldErrorColors() else textFieldDefaultsColors(),
    contentPadding: PaddingValues = textFieldDefaultContentPadding(),
    trail: TFTrail? = null,
    trailAction: (() -> Unit)? = null,
    footer: Footer? = null
) {
    // Starts false on first composition and is written only by the field's focus listener. Each
    // change recomposes this function, so labelColor animates to the new target.
    var focusedState by remember { mutableStateOf(false) }
    // Error takes priority over focus. For example, a focused field with isError = true animates
    // to errorColor(). A field with neither animates to unfocusedColor().
    val labelColor = animateColorAsState(
        targetValue =
        if (isError) errorColor()
        else if (focusedState) focusedColor()
        else unfocusedColor(),
        label = ""
    )
    // A color set in textStyle wins over the colors set. For example, body() with no color leaves
    // Color.Unspecified here, so colors.textColor(enabled) supplies the color.
    val textColor =
        if (textStyle.color != Color.Unspecified) {
            textStyle.color
        } else {
            colors.textColor(enabled).value
        }
    // Merging a style that sets only color replaces the color and keeps every other attribute of
    // textStyle.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // The Column takes a fresh Modifier, and the caller's modifier is applied to the text field
    // instead. The 0.25 alpha while disabled dims the label, the field and the footer together.
    Column(
        modifier = Modifier
            .alpha(if (enabled) 1f else 0.25f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no label, neither the text nor its 4-unit spacer is emitted, so the field sits at
        // the top of the Column.
        if (label != null) {
            Text(
                text = label,
                style = label(color = labelColor.value)
            )
            VerticalSpacer(height = 4)
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = with(TextFieldDefaults) {
                // The background, indicator line, minimum size and focus listener are chained
                // after the caller's modifier. with(TextFieldDefaults) brings the indicatorLine
                // extension into scope. The BasicTextField, the indicator line and the decoration
                // box all share one interactionSource, so the focus and press state of this field
                // drives each of them.
                modifier
                    .background(
                        color = colors.backgroundColor(enabled).value,
                        shape = shape,
                    )
                    .indicatorLine(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                    .defaultMinSize(
                        minWidth = TextFieldDefaults.MinWidth,
                        minHeight = TextFieldDefaults.MinHeight
                    )
                    .onFocusChanged { focusState ->
                        focusedState = focusState.isFocused
                    }
            },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(isError).value),
            decorationBox = { innerTextField ->
                val placeholderComposable: @Composable (() -> Unit)? =
                    if (placeholder == null) null else {
                        {
                            // Built only when a placeholder string is given. Otherwise the
                            // decoration box receives null and has no placeholder slot to show.
                            Text(
                                text = placeholder,
                                modifier = when  {
                                    // The fillMaxWidth parameter affects only this placeholder
                                    // text. It does not affect the field's own width.
                                    fillMaxWidth -> Modifier.fillMaxWidth()
                                    else -> Modifier
                                },
                                textAlign = TextAlign.Start,
                                style = body(color = hintColor())
                            )
                        }
                    }

                TextFieldDefaults.TextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = null, // we make label outside
                    placeholder = placeholderComposable,
                    leadingIcon = leadingIcon,
                    trailingIcon = toComposable(trail, trailAction),
                    colors = colors,
                    contentPadding = contentPadding
                        ?: TextFieldDefaults.textFieldWithoutLabelPadding()
                )
            }
        )
        // The footer row fills the width, so footer.arrangement decides where the icon and caption
        // sit along it.
        if (footer != null) {
            VerticalSpacer(height = 4)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = footer.arrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The optional icon takes footer.text as its content description and the animated
                // label color as its tint. Its 4-unit spacer appears only together with the icon.
                if (footer.icon != null) {
                    // The icon is fixed at 18dp and is vertically centered against the caption by
                    // the row.
                    Icon(
                        painter = painterResource(footer.icon),
                        contentDescription = footer.text,
                        modifier = Modifier.size(18.dp),
                        tint = labelColor.value
                    )
                    HorizontalSpacer(width = 4)
                }
                // The caption uses the same animated color as the label, so error and focus
                // changes show here as well.
                Text(
                    text = footer.text,
                    style = caption(color = labelColor.value)
                )
            }
        }
    }
}

/**
 * Returns null when there is no trail, so the decoration box gets no trailing icon at all.
 * Otherwise it returns a lambda that branches on the concrete TFTrail type each time it is
 * composed. The same onClick is passed to resolveClickableModifier for both the icon kind and the
 * text kind.
 */
@Composable
private fun toComposable(
    trail: TFTrail?,
    onClick: (() -> Unit)?
): @Composable (() -> Unit)? = if (trail == null) null else {
    {
        // Smart casts on trail let each branch read the fields of its own subtype.
        when (trail) {
            is TFTrail.Icon -> {
                // The icon is shifted 12dp toward the end and drawn at 24dp, and it is tinted with
                // trail.color. It passes isActive = false to resolveClickableModifier, while the
                // text kind passes true.
                Icon(
                    painter = painterResource(trail.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(x = 12.dp)
                        .size(24.dp)
                        .resolveClickableModifier(
                            color = rippleColor(),
                            bounded = true,
                            onClick = onClick,
                            isActive = false
                        ),
                    tint = trail.color
                )
            }

            is TFTrail.Text -> {
                // The text trail ignores any color on the trail and always uses the hint color in
                // the body style. Its click handling is bounded and uses the theme's ripple color.
                Text(
                    text = trail.text,
                    modifier = Modifier
                        .resolveClickableModifier(
                            color = rippleColor(),
                            bounded = true,
                            onClick = onClick,
                            isActive = true
                        ),
                    style = body(color = hintColor())
                )
            }

            // other trail kinds draw nothing
            else -> {}
        }
    }
}
