package com.zaltano.clean.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavigationBarTest {

    @Test
    public void pageChangesAndTapsSelectOneTab() {
        BottomNavigationBar bar = new BottomNavigationBar(RuntimeEnvironment.getApplication(), null);
        List<Integer> selected = new ArrayList<>();
        bar.setOnItemSelectedListener(selected::add);
        bar.setupItems(new int[]{R.string.h1_tab_home, R.string.h1_tab_tools, R.string.h1_tab_me},
                null, null, new boolean[]{false, true, false});

        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertEquals(android.view.View.VISIBLE, bar.getChildAt(1).findViewById(R.id.sl).getVisibility());

        bar.onPageSelected(2);
        assertEquals(2, bar.getSelectedItemIndex());
        assertFalse(bar.getChildAt(0).isSelected());
        assertTrue(bar.getChildAt(2).isSelected());

        bar.getChildAt(1).performClick();
        assertEquals(1, bar.getSelectedItemIndex());
        bar.getChildAt(1).performClick();
        assertEquals(List.of(0, 2, 1), selected);
    }
}
