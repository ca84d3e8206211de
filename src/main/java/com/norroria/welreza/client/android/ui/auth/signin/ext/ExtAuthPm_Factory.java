/*
 * Supplies ExtAuthPm instances that need no dependencies; get() and newInstance() both call the
 * no-argument constructor.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ExtAuthPm_Factory implements Factory<ExtAuthPm> {
    /**
     * @功能 静态创建方法。
     * @返回 {@link ExtAuthPm} 的非空新实例。
     */
    public static ExtAuthPm newInstance() {
        return new ExtAuthPm();
    }

    @Override
    public ExtAuthPm get() {
        // No caching: every get() returns a distinct instance, so any sharing must be arranged by
        // the caller.
        return newInstance();
    }

    private static final class InstanceHolder {
        static final ExtAuthPm_Factory instance = new ExtAuthPm_Factory();
    }
}
