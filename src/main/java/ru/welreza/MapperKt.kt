package ru.welreza
