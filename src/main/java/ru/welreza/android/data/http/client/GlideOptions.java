/*
 * Extends Glide's request options so each overridden chained setter returns the GlideOptions type
 * instead of the base type. Every override calls the superclass method with the same arguments and
 * casts its return value, adding no behaviour of its own.
 */
package ru.welreza.android.data.http.client;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose chained calls return {@link GlideOptions}.
 *
 * @see RequestOptions
 * @see BaseRequestOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * The cast is checked at run time: if the superclass returns something that is not a
   * GlideOptions, a ClassCastException is thrown instead. The same holds for every override in
   * this class.
   */
  @Override
  public GlideOptions T() {
    return (GlideOptions) super.T();
  }

  @Override
  public GlideOptions U() {
    return (GlideOptions) super.U();
  }

  @Override
  public GlideOptions X(int width, int height) {
    return (GlideOptions) super.X(width, height);
  }

  @Override
  public GlideOptions Y(Drawable drawable) {
    return (GlideOptions) super.Y(drawable);
  }

  @Override
  public GlideOptions Z(Priority priority) {
    return (GlideOptions) super.Z(priority);
  }

  @Override
  public GlideOptions e0(Option option, Object value) {
    return (GlideOptions) super.e0(option, value);
  }

  @Override
  public GlideOptions f0(Key key) {
    return (GlideOptions) super.f0(key);
  }

  @Override
  public GlideOptions g0(float value) {
    return (GlideOptions) super.g0(value);
  }

  @Override
  public GlideOptions h0(boolean flag) {
    return (GlideOptions) super.h0(flag);
  }

  @Override
  public GlideOptions i0(Transformation transformation) {
    return (GlideOptions) super.i0(transformation);
  }

  @Override
  public GlideOptions m0(boolean flag) {
    return (GlideOptions) super.m0(flag);
  }

  /**
   * GlideRequests wraps non-GlideOptions options through this override, so its cast result is what
   * that wrapping stores.
   */
  @Override
  public GlideOptions b(BaseRequestOptions options) {
    return (GlideOptions) super.b(options);
  }

  @Override
  public GlideOptions h() {
    return (GlideOptions) super.h();
  }

  /**
   * Narrows the Cloneable copy to GlideOptions; the copy itself is made by the superclass.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions j(Class resourceClass) {
    return (GlideOptions) super.j(resourceClass);
  }

  @Override
  public GlideOptions k(DiskCacheStrategy strategy) {
    return (GlideOptions) super.k(strategy);
  }

  @Override
  public GlideOptions l(DownsampleStrategy strategy) {
    return (GlideOptions) super.l(strategy);
  }

  @Override
  public GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @Override
  public GlideOptions R(boolean flag) {
    return (GlideOptions) super.R(flag);
  }

  @Override
  public GlideOptions S() {
    return (GlideOptions) super.S();
  }
}
