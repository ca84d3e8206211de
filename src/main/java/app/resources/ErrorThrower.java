/*
 * Always throws IllegalArgumentException for any resource, ignoring the argument passed in.
 */
package app.resources;

public abstract class ErrorThrower {

  public static void fail(
      Object resource) {
    throw new IllegalArgumentException();
  }
}
