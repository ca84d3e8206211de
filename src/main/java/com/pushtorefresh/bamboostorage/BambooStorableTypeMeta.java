package com.pushtorefresh.bamboostorage;

import android.support.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used for describing meta for BambooStorableType.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BambooStorableTypeMeta {

    /**
     * This is the column name used when a type's annotation leaves internalIdFieldName unset.
     * RUNTIME retention keeps the annotation readable through reflection.
     */
    String DEFAULT_INTERNAL_ID_FIELD_NAME = "_id";

    /**
     * @return path to the content, path in the DB.
     */
    @NonNull
    String contentPath();

    /**
     * @return name of the internal ID field (internal_id, _id etc.) in the DB.
     */
    @NonNull
    String internalIdFieldName() default DEFAULT_INTERNAL_ID_FIELD_NAME;
}
