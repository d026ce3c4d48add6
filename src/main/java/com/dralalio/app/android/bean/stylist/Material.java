/*
 * Holds one placeable material: ids, flags, position, scale, rotation, size and image, plus copy
 * to duplicate all of them.
 */
package com.dralalio.app.android.bean.stylist;

public class Material implements Cloneable {
    public String materialId;
    public int groupType;
    public int isNew;
    public int isHot;
    public int mirrorStatus;
    public float x;
    public float y;
    // 缩放比例
    public float scale;
    // 旋转角度
    public float rotation;
    // 中心点
    public float centerX;
    public float centerY;
    public boolean isPre;
    public float rotationY;
    public float rotationX;
    public String goodsId;
    public String image;
    public int width;
    public int height;
    public boolean hasMoved;
    public float percentX;
    public float percentY;
    public boolean hasLoadImage;

    /**
     * Object.clone makes a shallow field copy. Every field is a primitive or a String, so changing
     * the copy leaves the original as it was. Because the class implements Cloneable, the catch
     * branch is not reached.
     */
    public Material copy() {
        Material material = null;
        try {
            material = (Material) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return material;
    }
}
