package ru.welreza.guaranteeddelivery;

public final class BuildConfig {

}
