/*
 * Provides PostalCodeEntityMapper instances for dependency injection. get calls the no-argument
 * constructor, then lets the members injector fill the new instance before it is returned. The
 * static create method wraps the constructor.
 */
package ru.welreza.android.data.mapper.entity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostalCodeEntityMapper_Factory implements Factory<PostalCodeEntityMapper> {
  private final MembersInjector<PostalCodeEntityMapper> postalCodeEntityMapperMembersInjector;

  public PostalCodeEntityMapper_Factory(MembersInjector<PostalCodeEntityMapper> postalCodeEntityMapperMembersInjector) {  
    // The assert guards against a null injector only when assertions are enabled. Otherwise a null
    // would first fail inside get.
    assert postalCodeEntityMapperMembersInjector != null;
    this.postalCodeEntityMapperMembersInjector = postalCodeEntityMapperMembersInjector;
  }

  @Override
  public PostalCodeEntityMapper get() {  
    PostalCodeEntityMapper instance = new PostalCodeEntityMapper();
    postalCodeEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostalCodeEntityMapper> create(MembersInjector<PostalCodeEntityMapper> postalCodeEntityMapperMembersInjector) {  
      return new PostalCodeEntityMapper_Factory(postalCodeEntityMapperMembersInjector);
  }
}
