/*
 * Stand-in for an outside view (a random text view) that no package registry serves: only what
 * this app calls. a(String) adds a word, a() shows the words added so far at random places.
 */
package com.guo.duoduo.randomtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class RandomTextView extends FrameLayout {

    /**
     * The listener that the view is handed.
     */
    public interface a_2 {
    }

    public final ArrayList<String> words = new ArrayList<String>();
    public final Random random = new Random();
    public a_2 listener;

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(String word) {
        words.add(word);
    }

    public void a() {
        removeAllViews();
        for (String word : words) {
            TextView view = new TextView(getContext());
            view.setText(word);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = random.nextInt(Math.max(1, getWidth() * 3 / 4));
            params.topMargin = random.nextInt(Math.max(1, getHeight() * 3 / 4));
            addView(view, params);
        }
    }
}
