/*
 * Supplies a fixed list of login pages to a ViewPager using the View-container overloads.
 * instantiateItem adds the view, and for positions 0 to 2 it sets the matching flag on the
 * activity and runs that page's init. destroyItem removes the view. The flags let
 * LoginPageChangeListener skip a second init.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class LoginPagerAdapter extends PagerAdapter {
    public List<View> pages;
    private int pageCount;
    final LoginRegistActivity activity;

    public LoginPagerAdapter(LoginRegistActivity loginRegistActivity, List views) {
        super();
        activity = loginRegistActivity;
        this.pageCount = 0;
        this.pages = views;
        // pageCount is fixed from the list size here, while getCount reads pages.size() on each
        // call.
        this.pageCount = views.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(this.pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Positions at or past pageCount are not added to the container. The return still maps
        // them by modulo, so with 3 pages position 4 returns page 1. When pageCount is 0 the
        // modulo throws ArithmeticException.
        if(position < this.pageCount) {
            ((ViewPager)container).addView(this.pages.get(position % this.pageCount), 0);
            // Each page initialises its form the first time it is created
            if(position == 0) {
                activity.isLoginRequesting = true;
                activity.initPhoneLoginPage();
            }
            else if(position == 1) {
                activity.isRegisterRequesting = true;
                activity.initAccountLoginPage();
            }
            else if(position == 2) {
                activity.isCodeRequesting = true;
                activity.initForgetPasswordPage();
            }
        }

        return this.pages.get(position % this.pageCount);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        boolean isSame = view == ((View)object) ? true : false;
        return isSame;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
