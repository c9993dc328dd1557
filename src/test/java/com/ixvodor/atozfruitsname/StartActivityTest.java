/*
 * Checks that the manifest gives StartActivity as the app's only launcher entry, and that its
 * Start button opens MainActivity.
 */
package com.ixvodor.atozfruitsname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherStartsStartActivityWhoseButtonOpensTheAlphabet() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(StartActivity.class.getName(), found.get(0).activityInfo.name);

        // The activity is built with the launcher intent, as the home screen would start it.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        Button start = activity.findViewById(R.id.start);
        assertEquals("Start", start.getText().toString());
        start.performClick();
        // Robolectric records the intent passed to startActivity without launching it, and this
        // reads that intent back.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
