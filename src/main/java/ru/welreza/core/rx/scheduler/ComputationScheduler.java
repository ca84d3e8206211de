/*
 * Runtime-retained qualifier annotation that separates one same-typed binding from the others at
 * injection.
 */
package ru.welreza.core.rx.scheduler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ComputationScheduler {
}
