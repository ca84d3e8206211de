package ru.welreza.design.compose.library.common
