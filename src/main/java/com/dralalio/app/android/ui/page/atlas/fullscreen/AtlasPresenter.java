/*
 * Operations that AtlasFragment drives: initialize and start in onCreate, selectPage on paging,
 * and release in onDestroy.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

public interface AtlasPresenter {

    void initialize();

    void selectPage(int position);

    void showPage(int position);

    void start();

    void release();

    void share(int position);

}
