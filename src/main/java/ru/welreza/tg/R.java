package ru.welreza.tg;

public final class R {}
