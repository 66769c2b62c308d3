/*
 * Small replacement for the XBanner library (no registry here serves it), written from what the
 * detail screen calls: a ViewPager with one page per model. setBannerData sets the page layout and
 * the models, loadImage sets the adapter that fills each page as it is created. It never
 * auto-plays and draws no indicator points or neighbouring pages, so the settings that turn those
 * off have nothing to do.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class XBanner extends ViewPager {
    private int pageLayout;
    private List<?> models;
    private XBannerAdapter binder;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.pageLayout = layoutResId;
        this.models = models;
        setAdapter(new Pages());
    }

    public void loadImage(XBannerAdapter binder) {
        this.binder = binder;
    }

    public void setBannerCurrentItem(int position) {
        setCurrentItem(position);
    }

    public int getBannerCurrentItem() {
        return getCurrentItem();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
    }

    public void setPointsIsVisible(boolean pointsIsVisible) {
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(getContext()).inflate(pageLayout, container, false);
            if (binder != null) {
                binder.loadBanner(XBanner.this, models.get(position), page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
