/*
 * Empty abstract class with no members, used only as a common supertype.
 */
package app.sdk;

public abstract class BaseSdkComponent {
}
