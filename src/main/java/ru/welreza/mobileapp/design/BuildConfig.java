package ru.welreza.mobileapp.design;

public final class BuildConfig {

}
