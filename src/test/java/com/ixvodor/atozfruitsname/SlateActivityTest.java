/*
 * Checks that touches sent to SlateActivity's view build a path that its draw call paints. The
 * view draws onto a Robolectric canvas, and the bounds of the path the shadow recorded are
 * measured.
 */
package com.ixvodor.atozfruitsname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlateActivityTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, with metaState 0; only the action and the
        // coordinates matter to the slate.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static RectF drawnStroke(View slate) {
        Canvas canvas = new Canvas();
        slate.draw(canvas);
        RectF bounds = new RectF();
        // The drawColor fill is not a path, so path 0 is the stroke that drawPath recorded.
        shadowOf(canvas).getDrawnPath(0).computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void aFingerStrokeStaysDrawnOnTheSlate() {
        SlateActivity activity = Robolectric.buildActivity(SlateActivity.class).setup().get();
        View slate = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Before any touch the path has no points, so its bounds are empty.
        assertTrue(drawnStroke(slate).isEmpty());

        touch(slate, MotionEvent.ACTION_DOWN, 20, 100);
        touch(slate, MotionEvent.ACTION_MOVE, 100, 150);
        touch(slate, MotionEvent.ACTION_UP, 200, 120);
        // The bounds cover all three points, x from 20 to 200 and y from 100 to 150, which shows
        // that both MOVE and UP added a point.
        assertEquals(new RectF(20, 100, 200, 150), drawnStroke(slate));
    }
}
