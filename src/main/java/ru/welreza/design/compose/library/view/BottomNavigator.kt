/*
 * Draws a bottom navigation bar with one entry per BottomItem, in list order, using theme colors.
 * Selection is read from each item's flag and never changed here. Taps only report the item's key
 * to the caller, who must supply updated items to move the highlight.
 */
package ru.welreza.design.compose.library.view

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.welreza.design.compose.library.common.overline
import ru.welreza.design.compose.library.theming.navigationBackgroundColor
import ru.welreza.design.compose.library.theming.navigationContentColor
import ru.welreza.design.compose.library.theming.selectedItemColor
import ru.welreza.design.compose.library.theming.unselectedItemColor

@Composable
fun BottomNavigator(
    items: ImmutableList<BottomItem>,
    onClick: ((key: Any) -> Unit)?,
) {
    BottomNavigation(
        backgroundColor = navigationBackgroundColor(),
        contentColor = navigationContentColor(),
    ) {
        // The animateColorAsState call sits inside this loop without a key, so each animation is
        // remembered by the item's position in the list, not by its key.
        items.forEach { item ->
            // Label color fades between the selected and the content color
            val color = animateColorAsState(if (item.selected) selectedItemColor() else navigationContentColor())
            // The icon's tint follows selectedContentColor or unselectedContentColor. The label
            // style is given the animated color through overline, so an unselected label uses the
            // content color rather than unselectedItemColor.
            BottomNavigationItem(
                selected = item.selected,
                onClick = {
                    if (onClick != null) {
                        // With a null onClick the items stay tappable but nothing happens.
                        // Otherwise the item's key is passed back exactly as given, whatever its
                        // type.
                        onClick(item.key)
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                },
                modifier = Modifier.wrapContentHeight(),
                label = {
                    Text(
                        text = item.text,
                        style = overline(color.value),
                    )
                },
                alwaysShowLabel = true,
                selectedContentColor = selectedItemColor(),
                unselectedContentColor = unselectedItemColor(),
            )
        }
    }
}
