package ru.welreza.android.data.sp
