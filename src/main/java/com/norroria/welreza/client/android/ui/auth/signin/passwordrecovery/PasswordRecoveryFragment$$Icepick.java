/*
 * Saves and restores the fragment's mInsertedEmail field through a Bundle, so the last email
 * inserted from the clipboard survives recreation. restore does nothing when there is no saved
 * state, and both methods chain to the parent injector so superclass state is handled as well.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PasswordRecoveryFragment$$Icepick<T extends PasswordRecoveryFragment> extends Injector.Object<T> { 
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery.PasswordRecoveryFragment$$Icepick.", PasswordRecoveryFragment$$Icepick.BUNDLERS);



  @Override public void restore(T target, Bundle state) { 
    if (state == null) return;
    target.mInsertedEmail = H.getString(state, "mInsertedEmail");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) { 
    super.save(target, state);
    H.putString(state, "mInsertedEmail", target.mInsertedEmail);
  }
}
