package org.litepal.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class DataSupportTest {

    /** Shaped like the notification cleaner's app row. */
    public static class AppRow extends DataSupport {
        private long id;
        private String packageName;
        private boolean isWhite;
        @Column(ignore = true)
        public String notStored;

        public AppRow() {
        }

        AppRow(String packageName, boolean isWhite) {
            this.packageName = packageName;
            this.isWhite = isWhite;
            this.notStored = "x";
        }
    }

    @Test
    public void storesQueriesUpdatesAndDeletesRows() {
        DataSupport.saveAll(Arrays.asList(new AppRow("a.b", false), new AppRow("c.d", true)));

        List<AppRow> all = DataSupport.findAll(AppRow.class);
        assertEquals(2, all.size());
        assertEquals("a.b", all.get(0).packageName);
        assertTrue(all.get(0).id > 0);
        assertNull(all.get(0).notStored);

        ContentValues values = new ContentValues();
        values.put("isWhite", true);
        assertEquals(1, DataSupport.updateAll(AppRow.class, values, "packageName = ?", "a.b"));
        assertTrue(DataSupport.where("packageName = ?", "a.b").find(AppRow.class).get(0).isWhite);

        assertEquals(1, DataSupport.deleteAll(AppRow.class, "packageName = ?", "c.d"));
        assertEquals(1, DataSupport.findAll(AppRow.class).size());
        assertFalse(DataSupport.where("packageName = ?", "c.d").find(AppRow.class).iterator().hasNext());
    }
}
