/*
 * Extends Glide's request manager so the builders it hands out are typed as GlideRequest. c
 * constructs GlideRequest instances with this manager as their owner, and y routes every options
 * object through GlideOptions before storing it.
 */
package ru.welreza.android.data.http.client;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} that creates {@link GlideRequest} instances and stores its options
 * as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public GlideRequest d() {
    return (GlideRequest) super.d();
  }

  @Override
  public GlideRequest i() {
    return (GlideRequest) super.i();
  }

  /**
   * Not an override: exposes the superclass p under a readable name with the narrowed return type.
   */
  public GlideRequest defaultRequest() {
    return (GlideRequest) super.p();
  }

  @Override
  public GlideRequest k() {
    return (GlideRequest) super.k();
  }

  @Override
  public GlideRequest t(String value) {
    return (GlideRequest) super.t(value);
  }

  @Override
  public GlideRequest m() {
    return (GlideRequest) super.m();
  }

  @Override
  public GlideRequest c(Class resourceClass) {
    return new GlideRequest<>(b, this, resourceClass, c);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void y(RequestOptions toSet) {
    // Options that are already GlideOptions are stored as given; anything else is passed through b
    // on a new GlideOptions and that result is stored.
    if (toSet instanceof GlideOptions) {
      super.y(toSet);
    } else {
      super.y(new GlideOptions().b(toSet));
    }
  }

}
