/*
 * Robolectric tests that drive MainActivity through its package-visible fields: pager, labels,
 * buttons, adapter and speech engine. Each test starts from a freshly set-up activity. Spoken
 * output is checked on ShadowTextToSpeech, which records text instead of sounding it. Engine
 * start-up is fired by hand through the listener the shadow captured.
 */
package com.ixvodor.atozfruitsname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowTextToSpeech tts;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and visible, so every view and the speech engine
        // exist before a test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tts = shadowOf(activity.tts);
    }

    /**
     * Checks pager position, letter and fruit name together, since a page change must update all
     * three.
     */
    private void assertPage(int page, String letter, String fruit) {
        assertEquals(page, activity.viewPager.getCurrentItem());
        assertEquals(letter, activity.firstletterTextView.getText().toString());
        assertEquals(fruit, activity.imagenameTextView.getText().toString());
    }

    @Test
    public void opensOnPageAFullScreenPortraitAndSpeaksApple() {
        assertPage(0, "A", "Apple");
        ImageView page = (ImageView) activity.viewPager.getChildAt(0);
        assertEquals(R.drawable.apple, shadowOf(page.getDrawable()).getCreatedFromResId());
        // Nothing is spoken before the engine reports init, so speech at launch must wait for
        // onInit.
        assertTrue(tts.getSpokenTextList().isEmpty());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // UK English is marked as available so the language chosen in the init callback is
        // accepted and reads back as current.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        // The shadow never calls the listener on its own, so the test fires SUCCESS to run the
        // activity's init code.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, tts.getCurrentLanguage());
        // TextToSpeech keeps the rate in this private bundle as the rate times 100, so 50 means a
        // rate of 0.5.
        Bundle params = ReflectionHelpers.getField(activity.tts, "mParams");
        assertEquals(50, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        // Two utterances come in order: the bare name, then the phrase. getQueueMode reports the
        // mode of the last call, so QUEUE_ADD means the phrase waits rather than cutting off the
        // name.
        assertEquals(Arrays.asList("Apple", "A for Apple"), tts.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
    }

    @Test
    public void initErrorSpeaksNothing() {
        // After a failed init nothing may be spoken, not even the first page.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertTrue(tts.getSpokenTextList().isEmpty());
    }

    @Test
    public void bannerSitsInTheAdContainerAndAFailedLoadIsIgnored() {
        LinearLayout container = activity.findViewById(R.id.adsmultyViews);
        assertEquals(1, container.getChildCount());
        assertSame(activity.adViewone, container.getChildAt(0));
        // Runs the failure callback that the stub AdView posted; the banner must stay in place and
        // the activity must not finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.adViewone, container.getChildAt(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void swipingToAPageShowsAndSpeaksIt() {
        // There is one page per letter, and position 21 is the 22nd letter, V.
        assertEquals(26, activity.adapter.getCount());
        activity.viewPager.setCurrentItem(21);
        assertPage(21, "V", "Velvet apple");
        // Page-change speech puts two spaces around for, unlike the init phrase A for Apple.
        assertEquals("V  for  Velvet apple", tts.getLastSpokenText());
    }

    @Test
    public void nextAndPrevMoveOnePageAndStopAtTheEnds() {
        activity.nextImageButton.performClick();
        assertPage(1, "B", "Banana");
        assertEquals("B  for  Banana", tts.getLastSpokenText());
        activity.prevImageButton.performClick();
        assertPage(0, "A", "Apple");
        // A second prev on page 0 must leave the pager at 0, and next on 25 must stay at 25.
        activity.prevImageButton.performClick();
        assertPage(0, "A", "Apple");

        activity.viewPager.setCurrentItem(25);
        activity.nextImageButton.performClick();
        assertPage(25, "Z", "Zhe");
    }

    @Test
    public void homeReturnsToPageA() {
        activity.viewPager.setCurrentItem(5);
        activity.homeImageButton.performClick();
        assertPage(0, "A", "Apple");
        assertEquals("A  for  Apple", tts.getLastSpokenText());
    }

    @Test
    public void speakSaysLetterFruitAndSpelling() {
        activity.speakImageButton.performClick();
        // The spelling comes after the phrase: a period, then each letter followed by two periods.
        assertEquals("A  for  Apple.A..p..p..l..e..", tts.getLastSpokenText());
    }

    @Test
    public void slateSpeaksTheWordAndOpensTheSlate() {
        activity.viewPager.setCurrentItem(5);
        activity.slateImageButton.performClick();
        // The slate button speaks write, the name and its spelling, without the letter phrase.
        // getNextStartedActivity reads the recorded intent; nothing is launched.
        assertEquals("write.Fig.F..i..g..", tts.getLastSpokenText());
        assertEquals(SlateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensStartAndFinishes() {
        // Back must both start StartActivity and finish this activity.
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingStopsAndShutsDownSpeech() {
        // Taking the activity through destroy must stop the engine and shut it down.
        controller.pause().stop().destroy();
        assertTrue(tts.isStopped());
        assertTrue(tts.isShutdown());
    }
}
