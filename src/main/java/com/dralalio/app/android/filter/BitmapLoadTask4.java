/*
 * Decodes the resource at index 4 of the owner's list, uploads it as a new OpenGL texture and
 * stores its id in bitmap4.
 */
package com.dralalio.app.android.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

class BitmapLoadTask4 implements Runnable {
    final  TimeEndListener owner;
    BitmapLoadTask4(TimeEndListener listener ){
        owner=listener;
    }
    @Override
    public void run() {
        // Index 4 means the owner's list needs at least five resource ids.
        Bitmap old=BitmapFactory.decodeResource(owner.context.getResources(), owner.resourceIds.get(4));
        int bit= OpenGlUtils.loadTexture(old, -1, true);
        owner.bitmap4 = bit;
    }
}
