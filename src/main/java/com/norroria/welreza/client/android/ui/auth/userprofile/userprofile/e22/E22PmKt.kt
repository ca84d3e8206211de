package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.e22
