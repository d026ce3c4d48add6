/*
 * Uploads a styling work and fetches collected works through postDefault with
 * StylistApi.pathPrefix endpoints. uploadWork either streams a local image file or refers to an
 * already uploaded image path. It then adds one indexed group of keys per material. For materials
 * whose groupType is not 1, it first calls calculatePriceTagPosition, which writes percentages
 * back into the Material objects. An isTrash flag records whether any material was moved.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 关于上传搭配的controller
 */
public class StyListUploadController extends BaseController {
    private static StyListUploadController instance = null;

    public StyListUploadController(Context context) {
        super(context);
    }

    public static StyListUploadController getInstance(Context context) {
        if (instance == null) {
            instance = new StyListUploadController(context);
        }
        return instance;
    }

    /**
     * 上传搭配
     */
    public void uploadWork(String issueId, String uploadWorkId, String imageFilePath,
                           String imageLocalPath, int photoWidth, int photoHeight,
                           ArrayList<Material> materialList, JsonResponseHandler response) {

        RequestParams params = new RequestParams();

        params.put("issueId", issueId);
        params.put("issueNumber", uploadWorkId);
        // With no remote path the local file is streamed as image; if it can't be opened, the
        // stack trace is printed and the request goes out without an image.
        if (TextUtils.isEmpty(imageFilePath)) {
            try {
                params.put("image", new FileInputStream(imageLocalPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Width and height are sent only together with a remote path.
            params.put("imagePath", imageFilePath);
            params.put("width", String.valueOf(photoWidth));
            params.put("height", String.valueOf(photoHeight));
        }

        // Stays 1 unless some non-null material has hasMoved set; once it becomes 0 it never
        // returns to 1.
        int isTrash = 1;
        if (materialList != null) {
            int size = materialList.size();
            for (int i = 0; i < size; i++) {
                Material material = materialList.get(i);
                // Null entries are skipped but keep their index, so the materials[i] keys can have
                // gaps.
                if (material != null) {
                    params.put("materials[" + i + "][materialId]", material.materialId);
                    params.put("materials[" + i + "][goodsId]", material.goodsId);

                    if (material.groupType != 1) {
                        // Overwrites percentX and percentY on the caller's Material; groupType 1
                        // keeps its stored values.
                        calculatePriceTagPosition(material);
                    }
                    params.put("materials[" + i + "][x]", material.percentX);
                    params.put("materials[" + i + "][y]", material.percentY);
                    params.put("materials[" + i + "][type]", material.groupType);

                    isTrash = material.hasMoved ? 0 : isTrash;
                }
            }
        }
        params.put("isTrash", isTrash);

        postDefault(StylistApi.pathPrefix + "uploadWork", params, response);
    }

    /**
     * 计算价格标签的位置
     */
    private void calculatePriceTagPosition(Material materialItem) {
        // Without a positive size, the tag is centred at 50/50 and the geometry is skipped.
        if(materialItem.width <=0 || materialItem.height <=0){
            materialItem.percentX = 50;
            materialItem.percentY = 50;
            return;
        }

        float x = 0;
        float y = 0;
        // Every branch lands one third of the way from centerX toward rotationX. With centerX 210,
        // rotationX 300 gives 240 and rotationX 120 gives 180; with centerX 60, rotationX -30
        // gives 30.
        if (materialItem.rotationX >= 0) {
            x = materialItem.rotationX - materialItem.centerX;
            if (x < 0) {
                x = materialItem.rotationX - x / 3 * 2;
            } else {
                x = materialItem.centerX + x / 3;
            }
        } else {//point.x<0
            x = materialItem.rotationX + (materialItem.centerX - materialItem.rotationX) / 3 * 2;
        }

        // Y follows the same rule using rotationY and centerY.
        if (materialItem.rotationY >= 0) {
            y = materialItem.rotationY - materialItem.centerY;
            if (y < 0) {
                y = materialItem.rotationY - y / 3 * 2;
            } else {
                y = materialItem.centerY + y / 3;
            }
        } else {
            y = materialItem.rotationY + (materialItem.centerY - materialItem.rotationY) / 3 * 2;
        }
        int maxPercent = AppContext.getScreenWidth();
        // The upper clamp keeps a 50dp margin at the edge: with a width of 1080 px and 50dp equal
        // to 150 px, 100 - 13.9 truncates to 86.
        int maxNegativePercent = (int)(100 -(1.0f*ScreenUtils.dpToPx(50)/maxPercent*100));
        materialItem.percentX = x / maxPercent * 100;
        // Y is also divided by the screen width, so both percentages share one scale; for example,
        // x 240 on 1080 px gives about 22.2.
        materialItem.percentY = y / maxPercent * 100;
        // Each percentage is clamped to the range from 0 to maxNegativePercent.
        if(materialItem.percentX > maxNegativePercent){
            materialItem.percentX = maxNegativePercent;
        }else if (materialItem.percentX < 0){
            materialItem.percentX = 0;
        }
        if(materialItem.percentY > maxNegativePercent){
            materialItem.percentY = maxNegativePercent;
        }else if(materialItem.percentY < 0){
            materialItem.percentY = 0;
        }


        LogUtil.info("------calculatePriceTagPosition------percentX=" + materialItem.percentX + "---percentY=" + materialItem.percentY);
    }

    /**
     * 获取收藏的搭配
     */
    public void getCollectList(String userId, int page, int pageSize, JsonResponseHandler response) {
        RequestParams params = new RequestParams();
        params.put("viewUserId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        postDefault(StylistApi.pathPrefix + "getCollectList", params, response);
    }
}
