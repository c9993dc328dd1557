/*
 * Shows the A-to-Z fruit lessons: a ViewPager filled by ImageAdapter pages through the letters,
 * and each page change updates the letter and fruit labels and has a TextToSpeech engine say the
 * pair, such as "C  for  Cherry". The alphabet and fruit_name arrays are parallel, so one pager
 * index selects both a letter and its fruit. The next, previous and home buttons move the pager
 * and leave the speech to the page-change listener. The speak and slate buttons spell the current
 * fruit aloud, and slate then opens SlateActivity. An adaptive banner ad is built into a container
 * at startup, and the speech engine is released in onDestroy.
 */
package com.ixvodor.atozfruitsname;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

/**
 * All state lives in public fields that the anonymous listeners created in onCreate share; the
 * views, pager and speech engine stay null until onCreate assigns them, so nothing here should run
 * before it.
 */
public class MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageAdapter adapter;
    public ImageButton slateImageButton, homeImageButton, nextImageButton, prevImageButton, speakImageButton;
    public TextView firstletterTextView,imagenameTextView;
    public TextToSpeech tts;
    public LinearLayout adContainerView;
    /**
     * Letters for indexes 0 to 25; entry i is shown and spoken with fruit_name entry i, so both
     * arrays must keep the same order and length, and the buttons' hard-coded 25 assumes that
     * length.
     */
    public String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Banner view created in code by BannerIDCardAds rather than declared in the layout;
     * BannerLoad uses this field, so it must be assigned first.
     */
    public AdView adViewone;

    /**
     * Page index last reported by onPageSelected; within this class it is read only to pick the
     * fruit for that page's phrase.
     */
    public int count = 0;
    /**
     * Fruit names matched to alphabet by index; a name may contain a space, which the spelling
     * loops treat as one more spelled item.
     */
    public String[] fruit_name = {"Apple", "Banana", "Cherry", "Dates", "Eggfruit", "Fig", "Grapes", "Honeydew Melon", "Ita Palm", "JavaPlum", "Kiwi", "Lemon", "Mango", "Nectarine", "Orange", "Papaya", "Quince", "Raspberries", "Strawberries", "Tamarind", "Ugli", "Velvet apple", "Watermelon", "Xylocarp", "Yellow Watermelon", "Zhe"};

    /**
     * Creates the banner, places it in the adsmultyViews container and starts a request. The
     * container is looked up by id, so the layout must already be set. The unit id has to be
     * assigned before BannerLoad runs, because BannerLoad sizes the view and then loads it.
     */
    public void BannerIDCardAds() {

        adContainerView = findViewById(R.id.adsmultyViews);
        // Built with the application context and added to the container below, so the ad view is
        // not part of the inflated layout.
        adViewone = new AdView(getApplicationContext());
        adViewone.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainerView.addView(adViewone);
        BannerLoad();
        // The listener is attached only after BannerLoad has started the request, and its failure
        // callback is empty, so a failed load has no visible handling here.
        adViewone.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
            }
        });
    }

    // Start: Banner
    public final void BannerLoad() {
        // An ad view needs both a unit id and a size before loadAd. The caller set the id; the
        // size is computed below and applied before the request is sent.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = BannerGetSize();
        adViewone.setAdSize(adSize);
        // Start loading the ad in the background.
        adViewone.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size as wide as the screen. It converts pixels to
     * density-independent units first, because the adaptive size call takes a width in dp.
     */
    public final AdSize BannerGetSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Example: 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // End: Banner

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the flag is set before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Must follow setContentView, since the ad container is found in that layout.
        BannerIDCardAds();

        slateImageButton = findViewById(R.id.slate);
        homeImageButton = findViewById(R.id.home);
        nextImageButton = findViewById(R.id.next);
        prevImageButton = findViewById(R.id.prev);
        speakImageButton = findViewById(R.id.speak);
        imagenameTextView = findViewById(R.id.image_name);
        firstletterTextView = findViewById(R.id.first_letter);

        // Locking screen mode into Portrait Orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //for speech
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as ready. The engine then uses UK English at
                // half the normal speech rate and speaks the first page's fruit, then its phrase.
                if (status != TextToSpeech.ERROR) {
                    Log.i("MainActivity", "TextToSpeech Initialised");
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                    // This reads viewPager, which onCreate assigns after creating the engine, and
                    // it speaks the fruit of whatever page is current when startup finishes.
                    // speakOut flushes the queue, and the next line uses QUEUE_ADD so its phrase
                    // plays after this one instead of replacing it.
                    speakOut(fruit_name[viewPager.getCurrentItem()]);
                    tts.speak("A for Apple",TextToSpeech.QUEUE_ADD,null);
                }
            }
        });


        // Locate the ViewPager in activity_main.xml
        viewPager = findViewById(R.id.view_pager);
        // Create the image adapter
        adapter = new ImageAdapter(MainActivity.this);
        // Binds the Adapter to the ViewPager
        viewPager.setAdapter(adapter);
        // This is where page changes become speech. Swipes, and any setCurrentItem call that
        // changes the page, arrive in onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is stored before the switch because each case builds its
                // phrase from fruit_name[count].
                count = position;
                // Each case does the same thing for its own index. It shows alphabet[position] and
                // fruit_name[position], sets the pager to the page it is already on, and speaks
                // the letter and fruit with a flushing queue. For example, position 2 says "C  for
                // Cherry". A position outside 0 to 25 matches no case and changes nothing.
                switch (position){
                    case 0:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("A  for  " + fruit_name[count]);
                        break;
                    case 1:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("B  for  " + fruit_name[count]);
                        break;
                    case 2:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("C  for  " + fruit_name[count]);
                        break;
                    case 3:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("D  for  " + fruit_name[count]);
                        break;
                    case 4:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("E  for  " + fruit_name[count]);
                        break;
                    case 5:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("F  for  " + fruit_name[count]);
                        break;
                    case 6:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("G  for  " + fruit_name[count]);
                        break;
                    case 7:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("H  for  " + fruit_name[count]);
                        break;
                    case 8:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("I  for  " + fruit_name[count]);
                        break;
                    case 9:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("J  for  " + fruit_name[count]);
                        break;
                    case 10:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("K for  " + fruit_name[count]);
                        break;
                    case 11:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("L  for  " + fruit_name[count]);
                        break;
                    case 12:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("M  for  " + fruit_name[count]);
                        break;
                    case 13:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("N  for  " + fruit_name[count]);
                        break;
                    case 14:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("O  for  " + fruit_name[count]);
                        break;
                    case 15:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("P  for  " + fruit_name[count]);
                        break;
                    case 16:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("Q  for  " + fruit_name[count]);
                        break;
                    case 17:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("R  for  " + fruit_name[count]);
                        break;
                    case 18:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("S  for  " + fruit_name[count]);
                        break;
                    case 19:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("T  for  " + fruit_name[count]);
                        break;
                    case 20:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("U  for  " + fruit_name[count]);
                        break;
                    case 21:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("V  for  " + fruit_name[count]);
                        break;
                    case 22:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("W  for  " + fruit_name[count]);
                        break;
                    case 23:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("X  for  " + fruit_name[count]);
                        break;
                    case 24:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("Y  for  " + fruit_name[count]);
                        break;
                    case 25:
                        firstletterTextView.setText(alphabet[position]);
                        imagenameTextView.setText(fruit_name[position]);
                        viewPager.setCurrentItem(position);
                        speakOut("Z  for  " + fruit_name[count]);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Speaks a writing prompt for the current fruit and opens the slate screen.
        slateImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spelling example: "Fig" becomes "F..i..g..". trim removes only whitespace, so
                // the trailing dots stay.
                String fruitName = fruit_name[viewPager.getCurrentItem()];
                StringBuilder sb = new StringBuilder();
                for(char character : fruitName.toCharArray())
                {
                    sb.append(character);
                    sb.append("..");
                }
                // For Fig the spoken text is "write.Fig.F..i..g..": the prompt word, the name and
                // the spelling, joined by periods.
                speakOut("write." + fruit_name[viewPager.getCurrentItem()] + "." + sb.toString().trim());
                // Speech starts before SlateActivity opens. Because speakOut flushes the queue,
                // any phrase still playing is cut off first.
                startActivity(new Intent(getApplicationContext(), SlateActivity.class));
            }
        });

        // Moves one page forward. It updates the labels itself, and the speech comes only from
        // onPageSelected.
        nextImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 25 is the last entry of both arrays. At Z the labels are rewritten to Z
                // and the pager stays there, instead of reading past the arrays.
                if (viewPager.getCurrentItem() == 25) {
                    firstletterTextView.setText(alphabet[25]);
                    imagenameTextView.setText(fruit_name[25]);
                    viewPager.setCurrentItem(25);
                } else {
                    // The labels are set here and set again by onPageSelected once setCurrentItem
                    // moves the pager. For example, from 3 (D) the labels and page become 4 (E),
                    // and "E  for  Eggfruit" is spoken by the listener.
                    firstletterTextView.setText(alphabet[viewPager.getCurrentItem() + 1]);
                    imagenameTextView.setText(fruit_name[viewPager.getCurrentItem() + 1]);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        // Moves one page back, mirroring the next button and also leaving speech to
        // onPageSelected.
        prevImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At index 0 the labels are rewritten to A and the pager stays put. Otherwise both
                // move back one, for example from 2 (C) to 1 (B).
                if (viewPager.getCurrentItem() == 0) {
                    firstletterTextView.setText(alphabet[0]);
                    imagenameTextView.setText(fruit_name[0]);
                    viewPager.setCurrentItem(0);
                } else {
                    firstletterTextView.setText(alphabet[viewPager.getCurrentItem() - 1]);
                    imagenameTextView.setText(fruit_name[viewPager.getCurrentItem() - 1]);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        // Jumps straight to the first page from anywhere. It sets the labels to A and Apple
        // directly, and the pager change lets onPageSelected speak.
        homeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstletterTextView.setText(alphabet[0]);
                imagenameTextView.setText(fruit_name[0]);
                viewPager.setCurrentItem(0);
            }
        });

        // Repeats the current page's phrase and then spells the fruit while staying on this
        // screen. For example, page 5 speaks "F  for  Fig.F..i..g..".
        speakImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //for letter breakdown
                String fruitName = fruit_name[viewPager.getCurrentItem()];
                StringBuilder sb = new StringBuilder();
                // Characters are copied one at a time, so a space inside a name becomes its own
                // item. "Ita Palm" spells as "I..t..a.. ..P..a..l..m..".
                for(char character : fruitName.toCharArray())
                {
                    sb.append(character);
                    sb.append("..");
                }
                speakOut(alphabet[viewPager.getCurrentItem()] + "  for  " + fruit_name[viewPager.getCurrentItem()] + "." + sb.toString().trim());
            }
        });
    }

    /**
     * Speaks with QUEUE_FLUSH, so each call drops whatever was playing or queued. Every phrase in
     * this class goes through here except the second phrase spoken at startup.
     */
    public final void speakOut(String speakText) {
        tts.speak(speakText,TextToSpeech.QUEUE_FLUSH,null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The engine is stopped and shut down here to release it. The null check covers a destroy
        // that happens before onCreate assigned tts.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Back always opens StartActivity and finishes this activity instead of returning to the
     * previous screen on the stack. Finishing leads to onDestroy, which releases the speech
     * engine.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, StartActivity.class));
        finish();
    }
}
