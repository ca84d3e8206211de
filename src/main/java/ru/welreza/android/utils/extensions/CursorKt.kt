package ru.welreza.android.utils.extensions
