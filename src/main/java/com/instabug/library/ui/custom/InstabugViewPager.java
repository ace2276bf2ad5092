/*
 * A ViewPager with no behaviour of its own: both constructors pass straight to the base class, so
 * code and layout inflation can create it.
 */
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The SDK's pager of a screen's pages (fragments.AttachmentsFragment.pager).
 */
public class InstabugViewPager extends ViewPager {
    public InstabugViewPager(Context context) {
        super(context);
    }

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
