package ru.welreza.entities;

public final class R {
}
