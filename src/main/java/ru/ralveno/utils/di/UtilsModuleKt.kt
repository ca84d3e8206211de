/*
 * Builds the utilities Koin module. It is not created eagerly and does not override definitions.
 */
@file:JvmName("UtilsModuleKt")

package ru.ralveno.utils.di

import org.koin.dsl.module

val utilsModule = module(
	createdAtStart = false,
	override = false,
	moduleDeclaration = UtilsModuleDefinition
)
