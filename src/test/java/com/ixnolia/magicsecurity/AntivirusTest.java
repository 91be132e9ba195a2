/*
 * Robolectric tests for the antivirus demo. Files written to the emulated external storage must
 * all appear as rows, and the score and duration texts must match the scan. Both the result screen
 * and the back control must lead to the main screen.
 */
package com.ixnolia.magicsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import app.security.ui.model.JunkFileEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    /**
     * Creates the demo and calls MainScreenTest.idle(100) between checks until the demo has
     * started another activity, which the tests treat as the end of the scan.
     */
    AntiDemo runDemo() throws InterruptedException {
        AntiDemo demo = Robolectric.buildActivity(AntiDemo.class).setup().get();
        Wait.until(() -> {
            MainScreenTest.idle(100);
            return shadowOf(demo).peekNextStartedActivity() != null;
        });
        return demo;
    }

    @Test
    public void demoListsEveryFileThenOpensTheResult() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Four files, two of them in nested folders, so the count also checks that folders are
        // walked but not counted.
        String[] paths = {"a.txt", "Music/b.mp3", "Music/old/c.jpg", "d.apk"};
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[10]);
            }
        }

        AntiDemo demo = runDemo();

        Set<String> listed = new HashSet<>();
        for (JunkFileEntry entry : demo.fileList) {
            listed.add(entry.path);
        }
        for (String path : paths) {
            assertTrue(path, listed.contains(new File(root, path).getAbsolutePath()));
        }
        assertEquals(4, demo.fileAdapter.getCount());
        // The score text is the file count, 4, not the six entries that include the two folders.
        assertEquals("4", demo.scoreText.getText().toString());
        // Duration is compared with the field rather than a fixed number, because it depends on
        // how long the walk took.
        assertEquals(String.valueOf(demo.duration), demo.durationText.getText().toString());
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(AntivirusResult.class.getName(), intent.getComponent().getClassName());
        AntivirusResult result = Robolectric.buildActivity(AntivirusResult.class, intent).setup().get();
        result.findViewById(R.id.btn_done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyStorageScoresZero() throws InterruptedException {
        // Nothing is written first, so the walk finds no files.
        AntiDemo demo = runDemo();
        assertEquals(0, demo.fileList.size());
        assertEquals("0", demo.scoreText.getText().toString());
    }

    @Test
    public void backControlOpensMain() {
        AntiDemo demo = Robolectric.buildActivity(AntiDemo.class).setup().get();
        demo.findViewById(R.id.iv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }
}
