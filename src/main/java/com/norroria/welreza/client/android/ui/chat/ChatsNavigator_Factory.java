/*
 * Builds ChatsNavigator objects bound to a FragmentActivity. get() fetches the activity from the
 * held provider and passes it to the constructor through newInstance, producing a new navigator on
 * each call. Whether navigators are shared depends on the caller wrapping this factory, as the
 * chats component does with DoubleCheck.
 */
package com.norroria.welreza.client.android.ui.chat;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatsNavigator_Factory implements Factory<ChatsNavigator> {
    private final Provider<FragmentActivity> activityProvider;

    public ChatsNavigator_Factory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ChatsNavigator get() {
        return newInstance(activityProvider.get());
    }

    public static ChatsNavigator_Factory create(Provider<FragmentActivity> activityProvider) {
        return new ChatsNavigator_Factory(activityProvider);
    }

    public static ChatsNavigator newInstance(FragmentActivity activity) {
        return new ChatsNavigator(activity);
    }
}
