/*
 * Custom view that draws a progress from 0 to 100 as a 270-degree arc over a light grey track,
 * with the value and a percent sign in the middle; setProgress triggers a redraw.
 */
package com.ixnolia.magicsecurity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a progress from 0 to 100 as an arc over a grey track, with the number in its middle.
 */
public class ArcProgress extends View {
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(24);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(64);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset equals the 24 px stroke width, which keeps the stroke inside the view.
        bounds.set(24, 24, getWidth() - 24, getHeight() - 24);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Starting at 135 degrees and sweeping 270 leaves a 90-degree gap at the bottom.
        canvas.drawArc(bounds, 135, 270, false, paint);
        paint.setColor(getResources().getColor(R.color.boost));
        // The sweep scales with progress, so 50 gives 135 degrees, half the track.
        canvas.drawArc(bounds, 135, 270 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // y is the text baseline, so the number sits just above the centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
