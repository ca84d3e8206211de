package ru.welreza.android.repository;

public final class R
{
}
