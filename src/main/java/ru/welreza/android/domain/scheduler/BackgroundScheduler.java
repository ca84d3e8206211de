package ru.welreza.android.domain.scheduler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Помечает, что запускается на фоновом потоке
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundScheduler {
}
