package ru.welreza.android.rptransfer;

public final class BuildConfig {
}
