/*
 * Produces an EventsCalendarApi by passing the Retrofit from its provider to
 * CalendarEventModule.createEventsCalendarApi. The provider is read on every get() and this
 * factory holds no API instance of its own, so any reuse depends on the module or the provider.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.EventsCalendarApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarEventModule_ProvideApiFactory implements Factory<EventsCalendarApi> {
  private final CalendarEventModule module;

  private final Provider<Retrofit> provider;

  public CalendarEventModule_ProvideApiFactory(CalendarEventModule module,
      Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EventsCalendarApi get() {
    return provideEventsCalendarApi(module, provider.get());
  }

  public static CalendarEventModule_ProvideApiFactory create(CalendarEventModule module,
      Provider<Retrofit> provider) {
    return new CalendarEventModule_ProvideApiFactory(module, provider);
  }

  /**
   * Callable directly with a ready Retrofit. checkNotNullFromProvides rejects a null result from
   * the module with a NullPointerException.
   */
  public static EventsCalendarApi provideEventsCalendarApi(CalendarEventModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createEventsCalendarApi(retrofit));
  }
}
