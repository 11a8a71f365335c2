package core.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import core.applist.AppChangeListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSelectionManagerTest {
    private final List<String> heard = new ArrayList<>();
    private final AppChangeListener listener = new AppChangeListener() {
        @Override
        public void onAppAdded(String packageName) {
            heard.add("added " + packageName);
        }

        @Override
        public void onAppRemoved(String packageName) {
            heard.add("removed " + packageName);
        }

        @Override
        public void onAppUpdated(String packageName) {
            heard.add("updated " + packageName);
        }

        @Override
        public void onAppModified(String packageName) {
            heard.add("modified " + packageName);
        }
    };
    private final AppSelectionManager manager = AppSelectionManager.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        manager.removeListener(listener);
        for (String p : manager.getSelectedPackages()) {
            manager.deselect(p);
        }
    }

    @Test
    public void selectionKeepsTickOrderAndTellsOnlyOfChanges() {
        manager.addListener(listener);
        manager.addListener(listener);
        manager.select("b");
        manager.select("a");
        manager.select("b");
        manager.deselect("c");
        assertEquals(Arrays.asList("b", "a"), manager.getSelectedPackages());
        assertEquals(Arrays.asList("modified b", "modified a"), heard);
        assertTrue(manager.isSelected("a"));

        manager.deselect("b");
        assertEquals(Arrays.asList("a"), manager.getSelectedPackages());
        assertEquals("modified b", heard.get(2));
    }

    @Test
    public void uninstalledAppLeavesTheSelection() {
        manager.addListener(listener);
        manager.select("a");
        manager.markUninstalled("a");
        assertFalse(manager.isSelected("a"));
        assertTrue(manager.getSelectedPackages().isEmpty());
        assertEquals("removed a", heard.get(heard.size() - 1));
    }
}
