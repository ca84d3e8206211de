/*
 * Renders one recipient as a clickable cell with a fixed icon, the title, and two subtitle lines
 * built from the name and account. All of these are handed to cellMultiSubtitleText along with the
 * unchanged click callback.
 */
package ru.welreza.android.rptransfer.features.c2b.recipientchoose

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.design.compose.library.theming.iconColor
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.cell.cellMultiSubtitleText
import ru.welreza.mobileapp.design.icons.R

@Composable
fun RecipientListItem(
    title: String,
    subtitleName: String,
    subtitleAccount: String,
    onClick: () -> Unit
) {
    // The order sets the display order: the name line comes first, then the account number after a
    // fixed prefix.
    val subtitle = persistentListOf(
        subtitleName,
        "р/сч: $subtitleAccount"
    )

    cellMultiSubtitleText(
        title = title,
        subtitles = subtitle,
        onClick = onClick,
        iconPayload = IconPayload(
            iconRes = R.drawable.ic24_map_home_work,
            contentDescription = title,
            iconTint = iconColor(),
        )
    )
}
