/*
 * Four change states, plus the string key EXTRA_STATUS holding "status".
 */
package ru.ralveno.data.models.operation;

public enum Status {
    CREATED, DELETED, UPDATED, NONE;
    public static final String EXTRA_STATUS = "status";
}
