package ru.welreza.barcodescannerview;

public final class BuildConfig {
}
