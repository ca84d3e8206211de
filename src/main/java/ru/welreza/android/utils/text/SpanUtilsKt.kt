package ru.welreza.android.utils.text
