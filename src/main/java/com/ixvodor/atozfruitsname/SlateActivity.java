/*
 * Opens a full-screen window whose only content is SlateView. SlateView gathers every touch into
 * one Path and repaints it over a dark fill. Each touch extends the path and calls invalidate,
 * which leads to onDraw. The path is never reset, so strokes build up for as long as this view
 * exists.
 */
package com.ixvodor.atozfruitsname;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen slate on which the child writes the word with a finger: a light line on a dark
 * slate. Back returns to the pager.
 */
public class SlateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mask and value are the same flag, so only the status-bar bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(new SlateView(this));
    }

    /**
     * Draws every stroke made on it since it was created.
     */
    public static class SlateView extends View {

        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SlateView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // This is 12 dp in pixels, for example 24 px at density 2, so the line looks equally
            // thick on any screen.
            paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The whole view is filled first so the slate lies under the path; each frame redraws
            // the full path.
            canvas.drawColor(Color.rgb(38, 50, 56));
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Returning true for DOWN is what makes the later MOVE and UP events come to this
                // view.
                case MotionEvent.ACTION_DOWN:
                    // This starts a new subpath, so a new stroke is not joined to the end of the
                    // last one.
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                // UP adds the lift point as a last segment, just as MOVE does.
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    // Other actions, including masked multitouch codes, are not claimed and cause
                    // no redraw.
                    return false;
            }
            // Asks for a redraw so the path shows the point just added.
            invalidate();
            return true;
        }
    }
}
