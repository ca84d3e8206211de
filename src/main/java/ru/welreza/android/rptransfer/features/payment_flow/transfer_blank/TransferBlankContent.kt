package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.theming.typography

/**
 * Row content that shows a fixed description text, padded 16dp horizontally and 12dp vertically,
 * in the body typography style.
 */
val contentLambda: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = stringResource(R.string.dt_transfer_blank_pub_off_desc),
        style = typography().body(),
    )
}
