/*
 * Stand-in for the WaveLoadingView renderer, which no registry serves: a plain view that keeps its
 * progress value and wave colour and fills that share of itself, from the bottom, in that colour.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getWaveColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float top = height - height * Math.min(100, progressValue) / 100f;
        canvas.drawRect(0, top, getWidth(), height, paint);
    }
}
