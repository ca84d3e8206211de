package ru.welreza.feature.mobileads.impl;

public final class BuildConfig {}
