package ru.welreza.core.utils
