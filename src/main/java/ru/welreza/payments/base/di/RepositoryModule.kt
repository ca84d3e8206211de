package ru.welreza.payments.base.di

import dagger.Module

/**
 * Модуль объявления репозиториев
 */
@Module
abstract class RepositoryModule
