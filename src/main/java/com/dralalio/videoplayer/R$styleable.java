/*
 * Groups attribute identifiers from R$attr into arrays, one per styleable. Each array has int
 * constants that give a field's position within it. Code that reads styled attributes passes an
 * array to get attribute values, then looks each one up by its matching index constant. For
 * example, ArcMotion_maximumAngle = 2 must match the position of R$attr.maximumAngle in ArcMotion.
 * The index constants are declared apart from the arrays, so reordering only one side makes
 * lookups return another attribute's value.
 */
package com.dralalio.videoplayer;

public final class R$styleable {
    public static final int ArcMotion_maximumAngle = 2;
    public static final int ArcMotion_minimumHorizontalAngle = 0;
    public static final int ArcMotion_minimumVerticalAngle = 1;
    public static final int ChangeBounds_resizeClip = 0;
    public static final int ChangeTransform_reparent = 1;
    public static final int ChangeTransform_reparentWithOverlay = 0;
    public static final int Fade_fadingMode = 0;
    public static final int PatternPathMotion_patternPathData = 0;
    public static final int Scale_disappearedScale = 0;
    public static final int Slide_slideEdge = 0;
    public static final int TransitionManager_fromScene = 1;
    public static final int TransitionManager_toScene = 2;
    public static final int TransitionManager_transition = 0;
    public static final int TransitionSet_transitionOrdering = 0;
    /**
     * TransitionTarget indices are not in name order: targetId 0, excludeId 1, targetClass 2,
     * excludeClass 3, targetName 4, excludeName 5, matching the array declared below.
     */
    public static final int TransitionTarget_excludeClass = 3;
    public static final int TransitionTarget_excludeId = 1;
    public static final int TransitionTarget_excludeName = 5;
    public static final int TransitionTarget_targetClass = 2;
    public static final int TransitionTarget_targetId = 0;
    public static final int TransitionTarget_targetName = 4;
    /**
     * Transition_android_interpolator 0 and Transition_android_duration 1 point at the two literal
     * entries that lead the Transition array. The custom duration, startDelay, interpolator and
     * matchOrder follow at 2 to 5.
     */
    public static final int Transition_android_duration = 1;
    public static final int Transition_android_interpolator = 0;
    public static final int Transition_duration = 2;
    public static final int Transition_interpolator = 4;
    public static final int Transition_matchOrder = 5;
    public static final int Transition_startDelay = 3;
    public static final int VisibilityTransition_transitionVisibilityMode = 0;
    /**
     * ArcMotion traced: index 0 reads minimumHorizontalAngle, 1 reads minimumVerticalAngle and 2
     * reads maximumAngle, as its three index constants above state.
     */
    public static final int[] ArcMotion = {R$attr.minimumHorizontalAngle, R$attr.minimumVerticalAngle, R$attr.maximumAngle};
    public static final int[] ChangeBounds = {R$attr.resizeClip};
    public static final int[] ChangeTransform = {R$attr.reparentWithOverlay, R$attr.reparent};
    public static final int[] Fade = {R$attr.fadingMode};
    public static final int[] PatternPathMotion = {R$attr.patternPathData};
    public static final int[] Scale = {R$attr.disappearedScale};
    public static final int[] Slide = {R$attr.slideEdge};
    /**
     * The first two elements are literal ints, not R$attr fields. They are the entries that the
     * Transition_android_* indices address, so their position must stay at 0 and 1.
     */
    public static final int[] Transition = {16843073, 16843160, R$attr.duration, R$attr.startDelay, R$attr.interpolator, R$attr.matchOrder};
    public static final int[] TransitionManager = {R$attr.transition, R$attr.fromScene, R$attr.toScene};
    public static final int[] TransitionSet = {R$attr.transitionOrdering};
    public static final int[] TransitionTarget = {R$attr.targetId, R$attr.excludeId, R$attr.targetClass, R$attr.excludeClass, R$attr.targetName, R$attr.excludeName};
    public static final int[] VisibilityTransition = {R$attr.transitionVisibilityMode};
    /**
     * download lists its attributes in the order of the download_download_* indices below, 0 to 5,
     * not in the order of the fields in R$attr.
     */
    public static final int[] download = {R$attr.download_line_color, R$attr.download_bg_line_color, R$attr.download_text_color, R$attr.download_line_width, R$attr.download_bg_line_width, R$attr.download_text_size};
    public static final int download_download_line_color = 0;
    public static final int download_download_bg_line_color = 1;
    public static final int download_download_text_color = 2;
    public static final int download_download_line_width = 3;
    public static final int download_download_bg_line_width = 4;
    public static final int download_download_text_size = 5;
    /**
     * play puts play_bg_color at index 3 and play_line_width at 4, so play_play_line_width reads
     * the last entry even though it is the line width.
     */
    public static final int[] play = {R$attr.play_line_color, R$attr.play_bg_line_color, R$attr.play_bg_line_width, R$attr.play_bg_color, R$attr.play_line_width};
    public static final int play_play_line_color = 0;
    public static final int play_play_bg_line_color = 1;
    public static final int play_play_bg_line_width = 2;
    public static final int play_play_bg_color = 3;
    public static final int play_play_line_width = 4;
}
