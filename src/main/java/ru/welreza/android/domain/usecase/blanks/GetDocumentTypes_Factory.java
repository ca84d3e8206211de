/*
 * Dagger factory for GetDocumentTypes, which has no dependencies; each get() builds a new
 * instance.
 */
package ru.welreza.android.domain.usecase.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDocumentTypes_Factory implements Factory<GetDocumentTypes> {
    @Override
    public GetDocumentTypes get() {
        return newInstance();
    }

    public static GetDocumentTypes newInstance() {
        return new GetDocumentTypes();
    }

    /**
     * Holder idiom: JVM class initialization creates INSTANCE exactly once, the first time
     * InstanceHolder is accessed.
     */
    private static final class InstanceHolder {
        static final GetDocumentTypes_Factory INSTANCE = new GetDocumentTypes_Factory();
    }
}
