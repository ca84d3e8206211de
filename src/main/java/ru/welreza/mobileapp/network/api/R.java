package ru.welreza.mobileapp.network.api;

public final class R {

}
