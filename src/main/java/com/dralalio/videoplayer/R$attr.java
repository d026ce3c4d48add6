/*
 * Holds integer identifiers for custom XML attributes, one constant per attribute name, with no
 * behaviour of its own. R$styleable builds its attribute arrays from these fields, so each value
 * here is the one that lands in those arrays. Its index constants then point into those arrays,
 * not into this class. Because the fields are static final ints, code that reads them carries a
 * copy of the number and only sees a change once it is rebuilt.
 */
package com.dralalio.videoplayer;

public final class R$attr {
    public static final int disappearedScale = 2130772503;
    /**
     * The six download_* attributes feed R$styleable.download, in a different order from here:
     * line color, background line color, text color, line width, background line width, then text
     * size.
     */
    public static final int download_bg_line_color = 2130772739;
    public static final int download_bg_line_width = 2130772742;
    public static final int download_line_color = 2130772738;
    public static final int download_line_width = 2130772741;
    public static final int download_text_color = 2130772740;
    public static final int download_text_size = 2130772743;
    /**
     * duration, startDelay, interpolator and matchOrder are the custom entries of
     * R$styleable.Transition, placed after its two leading platform entries.
     */
    public static final int duration = 2130772631;
    public static final int excludeClass = 2130772642;
    public static final int excludeId = 2130772640;
    public static final int excludeName = 2130772644;
    public static final int fadingMode = 2130772329;
    public static final int fromScene = 2130772636;
    public static final int interpolator = 2130772633;
    public static final int matchOrder = 2130772634;
    public static final int maximumAngle = 2130772247;
    public static final int minimumHorizontalAngle = 2130772245;
    public static final int minimumVerticalAngle = 2130772246;
    public static final int patternPathData = 2130772433;
    /**
     * The five play_* attributes feed R$styleable.play, which puts play_bg_color fourth and
     * play_line_width last.
     */
    public static final int play_bg_color = 2130772747;
    public static final int play_bg_line_color = 2130772745;
    public static final int play_bg_line_width = 2130772746;
    public static final int play_line_color = 2130772744;
    public static final int play_line_width = 2130772748;
    public static final int reparent = 2130772269;
    public static final int reparentWithOverlay = 2130772268;
    public static final int resizeClip = 2130772267;
    public static final int slideEdge = 2130772544;
    public static final int startDelay = 2130772632;
    public static final int targetClass = 2130772641;
    public static final int targetId = 2130772639;
    public static final int targetName = 2130772643;
    public static final int toScene = 2130772637;
    public static final int transition = 2130772635;
    public static final int transitionOrdering = 2130772638;
    public static final int transitionVisibilityMode = 2130772726;
}
