package com.dralalio.app.android.filter;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Builds the GPUImage filter for a {@link FilterType}: each look is a chain of saturation,
 * contrast, brightness and colour-channel adjustments, with a dark vignette for some.
 */
public class FilterFactory {

    /**
     * Per type: saturation, contrast, brightness, red, green, blue, vignette (1 = on). Index
     * follows FilterType's order.
     */
    private static final float[][] LOOKS = {
            {1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0},    // I_NORMAL
            {1.2f, 1.1f, 0.05f, 1.0f, 1.0f, 1.05f, 1},  // I_AMARO
            {1.1f, 0.9f, 0.06f, 1.08f, 1.02f, 0.94f, 0}, // I_RISE
            {0.9f, 0.9f, 0.08f, 1.0f, 1.04f, 0.95f, 0}, // I_WALDEN
            {1.3f, 1.3f, 0.0f, 1.05f, 1.0f, 0.85f, 1},  // I_XPROII
            {0.8f, 0.9f, 0.05f, 1.04f, 1.0f, 0.98f, 1}, // I_SIERRA
            {1.3f, 1.2f, -0.02f, 1.05f, 1.0f, 0.95f, 1}, // I_HEFE
            {1.0f, 1.0f, 0.04f, 1.06f, 1.02f, 0.92f, 0}, // I_VALENCIA
            {1.1f, 1.1f, 0.03f, 1.06f, 0.98f, 1.05f, 0}, // I_NASHVILLE
            {0.6f, 1.1f, -0.05f, 1.02f, 0.96f, 1.0f, 1}, // I_SUTRO
            {1.4f, 1.4f, 0.0f, 1.0f, 1.02f, 0.9f, 1},   // I_LOMO
            {0.9f, 1.1f, 0.03f, 0.95f, 1.0f, 1.08f, 1}, // I_HUDSON
            {0.9f, 1.0f, 0.02f, 1.08f, 1.0f, 0.88f, 1}, // I_EARLYBIRD
            {1.1f, 1.2f, 0.0f, 1.12f, 0.98f, 0.9f, 1},  // I_TOASTER
            {0.7f, 1.3f, 0.0f, 1.05f, 1.0f, 0.92f, 0},  // I_BRANNAN
            {0.0f, 1.1f, 0.0f, 1.0f, 1.0f, 1.0f, 0},    // I_INKWELL
            {1.1f, 0.9f, 0.06f, 1.1f, 0.95f, 1.0f, 0},  // I_1977
            {1.2f, 1.0f, 0.02f, 1.15f, 1.0f, 0.85f, 0}, // I_LORDKELVIN
    };

    /**
     * I_NORMAL (or null) gives the plain pass-through filter.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        if (type == null || type == FilterType.I_NORMAL) {
            return new GPUImageFilter();
        }
        float[] look = LOOKS[type.ordinal()];
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        group.addFilter(new GPUImageSaturationFilter(look[0]));
        group.addFilter(new GPUImageContrastFilter(look[1]));
        group.addFilter(new GPUImageBrightnessFilter(look[2]));
        group.addFilter(new GPUImageRGBFilter(look[3], look[4], look[5]));
        if (look[6] > 0) {
            group.addFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f));
        }
        return group;
    }
}
