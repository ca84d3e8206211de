package ru.welreza.android.protocols;

public final class BuildConfig {
}
