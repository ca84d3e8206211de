/*
 * Hands Dagger new ConsolidatedChooserServiceImpl objects. With no dependencies to hold, the
 * factory is stateless, so create returns the same shared factory every time.
 */
package ru.welreza.android.data.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsolidatedChooserServiceImpl_Factory implements Factory<ConsolidatedChooserServiceImpl> {
    @Override
    public ConsolidatedChooserServiceImpl get() {
        return newInstance();
    }

    public static ConsolidatedChooserServiceImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConsolidatedChooserServiceImpl newInstance() {
        return new ConsolidatedChooserServiceImpl();
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built on first use only, and class loading
     * makes that step thread-safe.
     */
    private static final class InstanceHolder {
        static final ConsolidatedChooserServiceImpl_Factory INSTANCE = new ConsolidatedChooserServiceImpl_Factory();
    }
}
