/*
 * Entry points for opening ImageDetectActivity. Each variant gathers its source views into a list
 * and passes them to TransitionUtils as shared views. It then starts the activity with the values
 * as intent extras and pushes the list on the shared view stack. The activity's onBackPressed
 * later peeks and pops that stack. The stack lives in a static lazy on the activity, so every
 * launch and every viewer instance use the same one.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.utils.TransitionUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class ImageDetectCompanion {

    private ImageDetectCompanion() {
    }

    /**
     * Public constructor taking an unused marker, used by the activity's static companion field.
     */
    public ImageDetectCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final void launch(Context context, final int viewPosition, final int position, List<String> paths, ArrayList<View> views, boolean centerExit, final int articleId, final String tabName, final String topicName) {
        TransitionUtils.setSharedViews(views);
        // The keys must match those read in loadIntentExtras, or the viewer falls back to the
        // defaults.
        Pair[] params = new Pair[]{TuplesKt.to("extra_view_position", viewPosition), TuplesKt.to("extra_position", position), TuplesKt.to("extra_images_paths", paths), TuplesKt.to("extra_center_exit", centerExit), TuplesKt.to("extra_article_id", articleId), TuplesKt.to("extra_tab_name", tabName), TuplesKt.to("extra_topic_name", topicName)};
        AnkoInternals.internalStartActivity(context, ImageDetectActivity.class, params);
        // Pushed so that the matching back press can peek this list to choose the target view and
        // then pop it.
        getViewStack().add(views);
    }

    public final void launchFromView(Context context, final int position, List<String> paths, View view, final int articleId, final String tabName, final String topicName) {
        ArrayList<View> views = new ArrayList<>();
        views.add(view);
        this.launchFromViews(context, position, paths, views, articleId, tabName, topicName);
    }

    public final void launchFromViews(Context context, final int position, List<String> paths, ArrayList<View> views, final int articleId, final  String tabName,  final  String topicName) {
        // viewPosition -2 with centerExit false, so on back the view at index position in this
        // list is used.
        this.launch(context, -2, position, paths, views, false, articleId, tabName, topicName);
    }

    public final void launchFromCenter(Context context, final int position, List<String> paths, View view, final  int articleId , final  String tabName , final String topicName) {
        ArrayList<View> views = new ArrayList<>();
        views.add(view);
        // viewPosition 0 with centerExit true, so on back the single view at index 0 is used and
        // the animator gets index -2.
        this.launch(context, 0, position, paths, views, true, articleId, tabName, topicName);
    }

    /**
     * Returns the same Stack on every call, since the lazy creates it only once.
     */
    public final Stack<ArrayList<View>> getViewStack() {
        Lazy delegate = ImageDetectActivity.getViewStackDelegate();
        KProperty property = properties[0];
        return (Stack) delegate.getValue();
    }

    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageDetectCompanion.class), "mViewStack", "getMViewStack()Ljava/util/Stack;"))};
}
