/*
 * Declares an empty singleton-scoped class that has no fields or methods.
 */
package ru.welreza.android.data.storage.impl;

import javax.inject.Singleton;

@Singleton
public class SqlCompiledStatementHelper {}
