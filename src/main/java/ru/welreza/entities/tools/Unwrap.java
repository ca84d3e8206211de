/*
 * Marks a method with one required string value, kept at runtime so reflection can read it.
 */
package ru.welreza.entities.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Unwrap {
    String value();
}
