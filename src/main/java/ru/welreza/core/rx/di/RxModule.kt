package ru.welreza.core.rx.di

import dagger.Module

@Module
interface RxModule
