// Stand-in for Android-SpinKit's com.github.ybq.android.spinkit.style.ThreeBounce: three dots in a
// row that grow and shrink one after another. As an indeterminate ProgressBar drawable it is
// animated through its level, which ProgressBar sweeps from 0 to 10000 over and over.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class ThreeBounce extends SpriteContainer {
    private static final int MAX_LEVEL = 10000;
    // Each dot starts its bounce this much of a cycle after the one on its left.
    private static final float DOT_DELAY = 0.16f;
    // Part of a cycle a dot spends growing and shrinking; the rest it stays hidden.
    private static final float BOUNCE_PART = 0.8f;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cell = Math.min(bounds.width() / 3f, bounds.height());
        float maxRadius = cell / 2f * 0.8f;
        float startX = bounds.centerX() - cell;
        float cy = bounds.centerY();
        // Two bounces per level sweep.
        float phase = (getLevel() * 2f / MAX_LEVEL) % 1f;
        for (int i = 0; i < 3; i++) {
            float dotPhase = (phase - i * DOT_DELAY + 1f) % 1f;
            if (dotPhase >= BOUNCE_PART) {
                continue;
            }
            float scale = (float) Math.sin(Math.PI * dotPhase / BOUNCE_PART);
            canvas.drawCircle(startX + i * cell, cy, maxRadius * scale, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
