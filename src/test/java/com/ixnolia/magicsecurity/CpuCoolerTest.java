/*
 * Robolectric test of the CPU cooler flow. After 1500 ms the random text view must show its words
 * and the cooling screen must open. That screen's bar must reach 100, and its done button must
 * open the main screen.
 */
package com.ixnolia.magicsecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Test
    public void coolerShowsTheWordsAndTheCooling() {
        Cpu_cooler cooler = Robolectric.buildActivity(Cpu_cooler.class).setup().get();
        // Idling 1500 ms lets the task that onCreate posted with that delay run.
        MainScreenTest.idle(1500);

        assertEquals(2, cooler.randomTextView.getChildCount());
        assertEquals("junk", ((TextView) cooler.randomTextView.getChildAt(0)).getText().toString());
        Intent intent = shadowOf(cooler).getNextStartedActivity();
        assertEquals(RefreshProgressActivity.class.getName(), intent.getComponent().getClassName());

        RefreshProgressActivity refresh = Robolectric.buildActivity(RefreshProgressActivity.class, intent).setup().get();
        // 3500 ms outlasts the 3000 ms fill animation, so the bar ends at 100.
        MainScreenTest.idle(3500);
        assertEquals(100, refresh.progressBar.getProgress());
        refresh.findViewById(R.id.btn_done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(refresh).getNextStartedActivity().getComponent().getClassName());
    }
}
