/*
 * Relative layout that places an 80 dp accent-coloured circle at its centre, hidden until
 * startRippleAnimation shows it and makes it grow and fade over and over. stopRippleAnimation ends
 * the animation and hides the circle again.
 */
package com.ixnolia.magicsecurity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout behind which a circle ripples out while the ripple animation runs.
 */
public class RippleBackground extends RelativeLayout {
    public final View rippleView;
    public final ObjectAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(getResources().getColor(R.color.accent));
        rippleView = new View(context);
        rippleView.setBackground(circle);
        rippleView.setVisibility(INVISIBLE);
        // Converts 80 dp to pixels, so at density 2 the circle is 160 px wide.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(rippleView, params);
        // Each one-second cycle scales the circle from 1 to 2.5 times while its alpha drops from 1
        // to 0, and the cycle repeats without end.
        animator = ObjectAnimator.ofPropertyValuesHolder(rippleView,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 2.5f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 2.5f),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startRippleAnimation() {
        rippleView.setVisibility(VISIBLE);
        animator.start();
    }

    public void stopRippleAnimation() {
        // end() sets the cycle's final values, and then the view is hidden.
        animator.end();
        rippleView.setVisibility(INVISIBLE);
    }
}
