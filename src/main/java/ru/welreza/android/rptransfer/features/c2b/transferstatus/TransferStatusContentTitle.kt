package ru.welreza.android.rptransfer.features.c2b.transferstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderRoot

// Panel header with the transfer status title
internal val TransferStatusContentTitle: @Composable () -> Unit = {
    PanelHeaderRoot(stringResource(R.string.dt_transfer_status_title))
}
