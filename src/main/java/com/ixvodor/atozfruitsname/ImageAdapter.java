/*
 * Supplies the pages of a ViewPager, one full picture per entry of images. The page count is the
 * array length, and every picture is built fresh when the pager asks for its position. The pager
 * asks this adapter to destroy a page when it discards it. Each page's key object is its own
 * ImageView, so a view matches only the object created with it.
 */
package com.ixvodor.atozfruitsname;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager pages for MainActivity: one image per fruit, in the same order as its fruit_name array.
 */
public class ImageAdapter extends PagerAdapter {

    public Context context;
    /**
     * The order sets the page order: there are 26 drawables, at positions 0 to 25, so position 21
     * shows velvet_apple. Adding or removing one changes getCount as well.
     */
    public int[] images = {R.drawable.apple, R.drawable.banana, R.drawable.cherry, R.drawable.dates, R.drawable.eggfruit, R.drawable.fig, R.drawable.grapes, R.drawable.honeydew_melon, R.drawable.ita_palm, R.drawable.javaplum, R.drawable.kiwi, R.drawable.lemon, R.drawable.mango, R.drawable.nectarine, R.drawable.orange, R.drawable.papaya, R.drawable.quince, R.drawable.raspberries, R.drawable.strawberries, R.drawable.tamarind, R.drawable.ugli, R.drawable.velvet_apple, R.drawable.watermelon, R.drawable.xylocarp, R.drawable.yellow_watermelon, R.drawable.zhe};

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is enough to match a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made on every call and nothing is cached, so a page that is destroyed and
        // then revisited is rebuilt here.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        // The adapter must add the view to the container itself; otherwise the page stays blank.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
