package ru.elsator.mediation.mytarget;

public final class R {
    private R() {
    }
}
