// Stand-in for the Icepick library's runtime (icepick.Icepick), which the registry doesn't serve:
// finds the target's $$Icepick class (the project's own files) and runs it.
package icepick;

import android.os.Bundle;

/** Saves and restores the @State fields of an object through its class's $$Icepick injector. */
public final class Icepick {

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target);
        if (injector != null) injector.save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target);
        if (injector != null && state != null) injector.restore(target, state);
    }

    /** The injector of the nearest class in the target's hierarchy that has one; null if none. */
    @SuppressWarnings("unchecked")
    private static <T> Injector.Object<T> injectorFor(T target) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                return (Injector.Object<T>) Class.forName(cls.getName() + "$$Icepick", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no injector on this level: try the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the injector of " + cls.getName(), e);
            }
        }
        return null;
    }
}
