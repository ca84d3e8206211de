package com.norroria.welreza.client.android.ui.auth.delegates
