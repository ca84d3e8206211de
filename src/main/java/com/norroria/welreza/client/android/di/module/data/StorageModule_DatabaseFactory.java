/*
 * Connects StorageModule's database method to the dependency graph as a Factory of Database. The
 * constructor and create only store the module and the providers, so nothing is resolved when the
 * factory is built. Each get passes the resolved values to the static provideDatabase, which calls
 * the module and rejects a null result. The Singleton scope appears here only as annotation
 * metadata: get keeps no instance, so every call reaches the module again.
 */
package com.norroria.welreza.client.android.di.module.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.migrators.MigratorV47V48;
import ru.welreza.storage.migrators.MigratorV48V49;
import ru.welreza.storage.migrators.MigratorV49V50;
import ru.welreza.storage.migrators.MigratorV50V51;
import ru.welreza.storage.migrators.MigratorV51V52;
import ru.welreza.storage.migrators.MigratorV52V53;
import ru.welreza.storage.migrators.MigratorV53V54;
import ru.welreza.storage.migrators.MigratorV54V55;
import ru.welreza.storage.migrators.MigratorV55V56;
import ru.welreza.storage.migrators.MigratorV56V57;
import ru.welreza.storage.migrators.MigratorV57V58;
import ru.welreza.storage.migrators.MigratorV58V59;
import ru.welreza.storage.migrators.MigratorV60V61;
import ru.welreza.storage.migrators.MigratorV61V62;
import ru.welreza.storage.room.Database;

/**
 * Supplies the Room database from StorageModule.provideDatabase, with the context and every
 * migrator taken from their providers on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageModule_DatabaseFactory implements Factory<Database> {
  /**
   * Module whose provideDatabase builds the database; it is not null-checked here, so a null
   * module surfaces as a NullPointerException on the first get.
   */
  private final StorageModule module;

  /**
   * Read again on every get, so the database call receives whatever context the provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  /**
   * One provider per migration step. Each migrator has its own type, so swapping two of them in a
   * parameter list or an argument list fails to compile instead of passing the wrong step.
   */
  private final Provider<MigratorV47V48> migratorV47V48Provider;

  private final Provider<MigratorV48V49> migratorV48V49Provider;

  private final Provider<MigratorV49V50> migratorV49V50Provider;

  private final Provider<MigratorV50V51> migratorV50V51Provider;

  private final Provider<MigratorV51V52> migratorV51V52Provider;

  private final Provider<MigratorV52V53> migratorV52V53Provider;

  private final Provider<MigratorV53V54> migratorV53V54Provider;

  private final Provider<MigratorV54V55> migratorV54V55Provider;

  private final Provider<MigratorV55V56> migratorV55V56Provider;

  private final Provider<MigratorV56V57> migratorV56V57Provider;

  private final Provider<MigratorV57V58> migratorV57V58Provider;

  private final Provider<MigratorV58V59> migratorV58V59Provider;

  private final Provider<MigratorV60V61> migratorV60V61Provider;

  private final Provider<MigratorV61V62> migratorV61V62Provider;

  /**
   * Only assigns fields: no provider is called and nothing is checked, so a null provider fails
   * later, in get.
   */
  public StorageModule_DatabaseFactory(StorageModule module,
      Provider<Context> contextProvider,
      Provider<MigratorV47V48> migratorV47V48Provider,
      Provider<MigratorV48V49> migratorV48V49Provider,
      Provider<MigratorV49V50> migratorV49V50Provider,
      Provider<MigratorV50V51> migratorV50V51Provider,
      Provider<MigratorV51V52> migratorV51V52Provider,
      Provider<MigratorV52V53> migratorV52V53Provider,
      Provider<MigratorV53V54> migratorV53V54Provider,
      Provider<MigratorV54V55> migratorV54V55Provider,
      Provider<MigratorV55V56> migratorV55V56Provider,
      Provider<MigratorV56V57> migratorV56V57Provider,
      Provider<MigratorV57V58> migratorV57V58Provider,
      Provider<MigratorV58V59> migratorV58V59Provider,
      Provider<MigratorV60V61> migratorV60V61Provider,
      Provider<MigratorV61V62> migratorV61V62Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.migratorV47V48Provider = migratorV47V48Provider;
    this.migratorV48V49Provider = migratorV48V49Provider;
    this.migratorV49V50Provider = migratorV49V50Provider;
    this.migratorV50V51Provider = migratorV50V51Provider;
    this.migratorV51V52Provider = migratorV51V52Provider;
    this.migratorV52V53Provider = migratorV52V53Provider;
    this.migratorV53V54Provider = migratorV53V54Provider;
    this.migratorV54V55Provider = migratorV54V55Provider;
    this.migratorV55V56Provider = migratorV55V56Provider;
    this.migratorV56V57Provider = migratorV56V57Provider;
    this.migratorV57V58Provider = migratorV57V58Provider;
    this.migratorV58V59Provider = migratorV58V59Provider;
    this.migratorV60V61Provider = migratorV60V61Provider;
    this.migratorV61V62Provider = migratorV61V62Provider;
  }

  @Override
  public Database get() {
    // Arguments are evaluated left to right, so the context provider runs first and the migrators
    // follow in step order. If any provider throws, the module is never called and the exception
    // reaches the caller. For example, a failing migratorV50V51Provider stops the call after the
    // context and three migrators were already resolved.
    return provideDatabase(module, contextProvider.get(), migratorV47V48Provider.get(), migratorV48V49Provider.get(), migratorV49V50Provider.get(), migratorV50V51Provider.get(), migratorV51V52Provider.get(), migratorV52V53Provider.get(), migratorV53V54Provider.get(), migratorV54V55Provider.get(), migratorV55V56Provider.get(), migratorV56V57Provider.get(), migratorV57V58Provider.get(), migratorV58V59Provider.get(), migratorV60V61Provider.get(), migratorV61V62Provider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor, which it calls without adding
   * any checks.
   */
  public static StorageModule_DatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider,
      Provider<MigratorV47V48> migratorV47V48Provider,
      Provider<MigratorV48V49> migratorV48V49Provider,
      Provider<MigratorV49V50> migratorV49V50Provider,
      Provider<MigratorV50V51> migratorV50V51Provider,
      Provider<MigratorV51V52> migratorV51V52Provider,
      Provider<MigratorV52V53> migratorV52V53Provider,
      Provider<MigratorV53V54> migratorV53V54Provider,
      Provider<MigratorV54V55> migratorV54V55Provider,
      Provider<MigratorV55V56> migratorV55V56Provider,
      Provider<MigratorV56V57> migratorV56V57Provider,
      Provider<MigratorV57V58> migratorV57V58Provider,
      Provider<MigratorV58V59> migratorV58V59Provider,
      Provider<MigratorV60V61> migratorV60V61Provider,
      Provider<MigratorV61V62> migratorV61V62Provider) {
    return new StorageModule_DatabaseFactory(module, contextProvider, migratorV47V48Provider, migratorV48V49Provider, migratorV49V50Provider, migratorV50V51Provider, migratorV51V52Provider, migratorV52V53Provider, migratorV53V54Provider, migratorV54V55Provider, migratorV55V56Provider, migratorV56V57Provider, migratorV57V58Provider, migratorV58V59Provider, migratorV60V61Provider, migratorV61V62Provider);
  }

  /**
   * Takes already resolved values, so the database can be built from the module without any
   * providers.
   */
  public static Database provideDatabase(StorageModule instance,
      Context context,
      MigratorV47V48 migratorV47V48,
      MigratorV48V49 migratorV48V49,
      MigratorV49V50 migratorV49V50,
      MigratorV50V51 migratorV50V51,
      MigratorV51V52 migratorV51V52,
      MigratorV52V53 migratorV52V53,
      MigratorV53V54 migratorV53V54,
      MigratorV54V55 migratorV54V55,
      MigratorV55V56 migratorV55V56,
      MigratorV56V57 migratorV56V57,
      MigratorV57V58 migratorV57V58,
      MigratorV58V59 migratorV58V59,
      MigratorV60V61 migratorV60V61,
      MigratorV61V62 migratorV61V62) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out a null Database.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, migratorV47V48, migratorV48V49, migratorV49V50, migratorV50V51, migratorV51V52, migratorV52V53, migratorV53V54, migratorV54V55, migratorV55V56, migratorV56V57, migratorV57V58, migratorV58V59, migratorV60V61, migratorV61V62));
  }
}
