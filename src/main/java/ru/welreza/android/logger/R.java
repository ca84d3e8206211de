package ru.welreza.android.logger;

public final class R
{
}
