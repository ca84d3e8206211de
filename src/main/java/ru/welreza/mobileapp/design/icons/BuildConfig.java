package ru.welreza.mobileapp.design.icons;

public final class BuildConfig {

}
