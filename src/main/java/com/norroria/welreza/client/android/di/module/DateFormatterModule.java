/*
 * Registers one singleton DateFormatter per pattern, each bound under a @Named key that is exactly
 * the pattern string passed to DateFormatterImpl, so an injection site picks a format by naming
 * its pattern.
 */
package com.norroria.welreza.client.android.di.module;

import com.norroria.welreza.client.android.base.date.DateFormatterImpl;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.welreza.android.domain.date.DateFormatter;

@dagger.Module
public class DateFormatterModule {

    /**
     * Within one component the first request creates the formatter, and later requests for the
     * same name receive that same instance.
     */
    @Provides
    @Named("yyyy-MM-dd'T'HH:mm:ss.SSS")
    @Singleton
    DateFormatter provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSS() {
        return new DateFormatterImpl("yyyy-MM-dd'T'HH:mm:ss.SSS");
    }

    @Provides
    @Named("yyyy-MM-dd'T'HH:mm:ss")
    @Singleton
    DateFormatter provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS() {
        return new DateFormatterImpl("yyyy-MM-dd'T'HH:mm:ss");
    }

    @Provides
    @Named("HH:mm:ss.SSS")
    @Singleton
    DateFormatter provideDateFormatter_HH_MM_SS_SSS() {
        return new DateFormatterImpl("HH:mm:ss.SSS");
    }

    @Provides
    @Named("yyyy-MM-dd")
    @Singleton
    DateFormatter provideDateFormatter_YYYY_MM_DD() {
        return new DateFormatterImpl("yyyy-MM-dd");
    }

    @Provides
    @Named("HH:mm")
    @Singleton
    DateFormatter provideDateFormatter_HH_MM() {
        return new DateFormatterImpl("HH:mm");
    }

    @Provides
    @Named("d MMMM")
    @Singleton
    DateFormatter provideDateFormatter_D_MMMM() {
        return new DateFormatterImpl("d MMMM");
    }

    @Provides
    @Named("d\u00A0MMMM")
    @Singleton
    DateFormatter provideDateFormatter_D_U00A0_MMMM() {
        return new DateFormatterImpl("d\u00A0MMMM");
    }

    /**
     * Both separators, after the day and after the comma, are no-break spaces, so the name has to
     * be written with both escapes to resolve.
     */
    @Provides
    @Named("d\u00A0MMMM,\u00A0HH:mm")
    @Singleton
    DateFormatter provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MM() {
        return new DateFormatterImpl("d\u00A0MMMM,\u00A0HH:mm");
    }

    @Provides
    @Named("d.MM")
    @Singleton
    DateFormatter provideDateFormatter_D_MM() { return new DateFormatterImpl("d.MM"); }

    @Provides
    @Named("dd.MM HH:mm")
    @Singleton
    DateFormatter provideDateFormatter_DD_MM_HH_MM() { return new DateFormatterImpl("dd.MM HH:mm"); }

    @Provides
    @Named("dd MMMM yyyy")
    @Singleton
    DateFormatter provideDateFormatter_DD_MMMM_YYYY() {
        return new DateFormatterImpl("dd MMMM yyyy");
    }

    /**
     * The name and pattern contain a real line break between day and month, so an injection site
     * must write the key with \n to match this binding.
     */
    @Provides
    @Named("dd\nMMMM")
    @Singleton
    DateFormatter provideDateFormatter_DD_MMMM() {
        return new DateFormatterImpl("dd\nMMMM");
    }
}
