/*
 * Checks that AppInitializer's discovery from meta-data runs only the entries whose value equals
 * the androidx_startup string. It runs each initializer's dependencies first and each class only
 * once, and it returns cycles, failures and unknown class names as StartupException. Base records
 * every run in the static ran list. setUp resets the singleton and that list, so tests don't see
 * each other's runs.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transport.TransportHost;
import transport.TransportInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Records the class of each create call in order, shared by every initializer below.
     */
    static final List<Class> ran = new ArrayList<>();

    public static class Base implements Initializer {
        @Override
        public List dependencies() {
            return Collections.emptyList();
        }

        @Override
        public Object create(Context context) {
            ran.add(getClass());
            // The simple name becomes the value stored for the class in initialized.
            return getClass().getSimpleName();
        }
    }

    public static class First extends Base {
        @Override
        public List dependencies() {
            return List.of(Base.class);
        }
    }

    /**
     * Second inherits First's dependency on Base, so Base is needed twice but must run only once.
     */
    public static class Second extends First {
    }

    public static class CycleA extends Base {
        @Override
        public List dependencies() {
            return List.of(CycleB.class);
        }
    }

    public static class CycleB extends Base {
        @Override
        public List dependencies() {
            return List.of(CycleA.class);
        }
    }

    public static class Failing extends Base {
        @Override
        public Object create(Context context) {
            throw new IllegalStateException("broken");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final String startup = app.getString(com.openxar.zimrastudio.R.string.androidx_startup);

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a fresh initializer for each test.
        AppInitializer.instance = null;
        ran.clear();
    }

    /**
     * Each class name becomes a key with the given value, the same shape as the startup provider's
     * meta-data.
     */
    private static Bundle metaData(String value, Class... initializers) {
        Bundle bundle = new Bundle();
        for (Class initializer : initializers) {
            bundle.putString(initializer.getName(), value);
        }
        return bundle;
    }

    @Test
    public void appStartRunsTheListedInitializerOnce() {
        // Android creates the startup provider at app start; Robolectric on first acquiring it.
        app.getContentResolver().acquireContentProviderClient("com.openxar.zimrastudio.androidx-startup");
        AppInitializer initializer = AppInitializer.getInstance(app);
        // Only TransportInitializer is listed for the app, and its result is the host that it
        // started.
        assertEquals(List.of(TransportInitializer.class), new ArrayList<>(initializer.initialized.keySet()));
        assertSame(TransportHost.getInstance(), initializer.initialized.get(TransportInitializer.class));
    }

    @Test
    public void dependenciesRunFirstAndEachOnce() {
        AppInitializer initializer = AppInitializer.getInstance(app);
        Bundle bundle = metaData(startup, First.class, Second.class);
        bundle.putAll(metaData("something else", Failing.class));
        // Discovering the same bundle a second time must not run anything again.
        initializer.discoverComponents(bundle);
        initializer.discoverComponents(bundle);
        // Base, First and Second run once each; Failing is skipped because its value is not the
        // startup string.
        assertEquals(3, ran.size());
        // Base runs first, as the dependency of First.
        assertEquals(Base.class, ran.get(0));
        assertTrue(ran.containsAll(Arrays.asList(First.class, Second.class)));
        assertEquals("First", initializer.initialized.get(First.class));
    }

    @Test
    public void cyclesAndFailuresReachTheCallerWrapped() {
        StartupException cycle = assertThrows(StartupException.class,
                () -> new AppInitializer(app).discoverComponents(metaData(startup, CycleA.class)));
        assertTrue(cycle.getMessage().contains("Cycle detected"));
        StartupException failure = assertThrows(StartupException.class,
                () -> new AppInitializer(app).discoverComponents(metaData(startup, Failing.class)));
        // The initializer's own exception is kept as the cause.
        assertEquals("broken", failure.getCause().getMessage());
        Bundle missing = new Bundle();
        // startup.Missing is not declared in this test, and discovering it also ends in
        // StartupException.
        missing.putString("startup.Missing", startup);
        assertThrows(StartupException.class, () -> new AppInitializer(app).discoverComponents(missing));
    }
}
