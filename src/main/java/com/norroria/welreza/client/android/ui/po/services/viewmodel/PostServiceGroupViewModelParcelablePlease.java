/*
 * Static parcel read and write for the services list, both delegating to a fresh
 * PostServicesBagger so the two sides share one format.
 */
package com.norroria.welreza.client.android.ui.po.services.viewmodel;

import android.os.Parcel;

public class PostServiceGroupViewModelParcelablePlease {

  public static void readFromParcel(PostServiceGroupViewModel target, Parcel source) {
    target.services = new PostServicesBagger().read(source);
  }

  public static void writeToParcel(PostServiceGroupViewModel target, Parcel dest, int flags) {
    new PostServicesBagger().write(target.services, dest, flags);
  }
}
