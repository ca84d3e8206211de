package ru.welreza.android.utils
