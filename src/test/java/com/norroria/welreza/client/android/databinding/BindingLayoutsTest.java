/*
 * Uses Robolectric to inflate every view binding found in this package's class directory and to
 * check how bindings fail and nest. bindingClasses lists the classes whose names end in Binding,
 * and inflateMethod picks each one's static inflate. The main test then calls that method by
 * reflection into a FrameLayout, collecting root causes rather than stopping at the first error.
 * Two more tests use ListItemBonusHistorySummaryBinding directly: bind on an empty layout must
 * fail naming the missing id, and its two included layouts must each get their own root.
 */
package com.norroria.welreza.client.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each built binding inflates its layout and finds every view that it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * A MaterialComponents theme wraps the application so that Material widgets in the layouts can
     * resolve the theme attributes they need during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void everyBuiltBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> type : bindingClasses()) {
            Method inflate = inflateMethod(type);
            if (inflate == null) continue;
            FrameLayout parent = new FrameLayout(context);
            try {
                // Layouts with a merge root have only the two-argument inflate, which attaches to
                // the parent; the others get the three-argument form, called here with attach
                // false.
                ViewBinding binding = (ViewBinding) (inflate.getParameterCount() == 3
                        ? inflate.invoke(null, inflater, parent, false)
                        : inflate.invoke(null, inflater, parent));
                assertNotNull(binding.getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the inflation error, so the code follows getCause to the
                // deepest exception and puts that in the report.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Guards against a scan that finds few or no classes, which would let the empty-failures
        // check pass without inflating anything.
        assertTrue(inflated > 50);
    }

    @Test
    public void aMissingViewIsNamedByItsId() {
        try {
            // An empty LinearLayout lacks every bound id, so bind throws at the first required
            // view, bonuses_received.
            ListItemBonusHistorySummaryBinding.bind(new LinearLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: "
                    + "com.norroria.welreza.client.android:id/bonuses_received", e.getMessage());
        }
    }

    @Test
    public void nestedLayoutsBindTheirOwnViews() {
        ListItemBonusHistorySummaryBinding binding = ListItemBonusHistorySummaryBinding.inflate(
                LayoutInflater.from(context), new FrameLayout(context), false);
        assertTrue(binding.bonusesReceived.getRoot() != binding.bonusesSpent.getRoot());
        assertEquals(binding.bonusesSpent.getRoot(), binding.bonusesSpent.title.getParent());
    }

    private static Method inflateMethod(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (!m.getName().equals("inflate")) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 3 && p[1] == ViewGroup.class && p[2] == boolean.class) return m;
            if (p.length == 2 && p[1] == ViewGroup.class) return m;
        }
        return null;
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        List<Class<?>> out = new ArrayList<>();
        java.util.Enumeration<java.net.URL> dirs =
                ClassLoader.getSystemClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            java.net.URL url = dirs.nextElement();
            // Only directories are listed; a matching package inside a jar is skipped.
            if (!url.getProtocol().equals("file")) continue;
            for (String name : new File(url.toURI()).list()) {
                if (name.endsWith("Binding.class")) {
                    // Cutting the six characters of .class turns FooBinding.class into the class
                    // name FooBinding.
                    out.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                }
            }
        }
        return out;
    }
}
