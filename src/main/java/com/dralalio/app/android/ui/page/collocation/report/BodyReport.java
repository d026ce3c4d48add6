/*
 * Turns the report JSON into a plain object that CollocationReportAdapter reads directly: body
 * measurements, tag groups, questions, custom suits and share fields. Nested sections arrive as
 * JSON objects under arbitrary keys. Each value is parsed by its own helper, and null results are
 * dropped rather than stored. The list fields start empty, so a section missing from the JSON
 * leaves an empty list, not null.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class BodyReport {
    public int weight;           //体重
    public int height;           //身高
    public float bmi;            //身体质量指数
    public String faceShape;     //脸型
    public String bodyType;      //体型
    public String bodyImage;     //体型示意图
    public ArrayList<ReportTagGroup> tagGroups = new ArrayList<ReportTagGroup>();

    public ArrayList<ReportItem> questions = new ArrayList<ReportItem>();
    public ArrayList<CYZSSuit> customSuits = new ArrayList<CYZSSuit>();

    //分享内容
    public String shareTitle;
    public String shareContent;
    public String shareLink;
    public String shareImage;

    /**
     * 解析搭配报告数据
     */
    public static BodyReport fromJson(JSONObject json) {
        // A null input gives null, not an empty report, so callers must check.
        if (json == null) {
            return null;
        }
        BodyReport report = new BodyReport();

        // Under org.json's opt methods, missing numeric fields fall back to 0 and missing strings
        // to the empty string.
        report.weight = json.optInt("weight");
        report.height = json.optInt("height");
        report.bmi = (float) json.optDouble("bmi", 0);
        report.faceShape = json.optString("faceShape");
        report.bodyType = json.optString("bodyType");
        report.bodyImage = json.optString("bodyImage");   //体型示意图

        JSONObject tags = json.optJSONObject("tags");
        if (tags != null && tags.length() > 0) {
            // Groups are appended in the order the key list yields them. A value that is not a
            // JSON object gives a null group and is skipped.
            for (String key : CollectionUtils.toList(tags.keys())) {
                ReportTagGroup group = ReportTagGroup.fromJson(tags.optJSONObject(key));
                if (group != null) {
                    report.tagGroups.add(group);
                }
            }
        }

        JSONObject questionListJson = json.optJSONObject("questionList");
        ArrayList<ReportItem> items = ReportItem.listFromJson(questionListJson);
        if (items != null) {
            report.questions.addAll(items);
        }

        //分享内容
        report.shareTitle = json.optString("shareTitle");
        report.shareContent = json.optString("shareContent");
        report.shareLink = json.optString("shareLink");
        report.shareImage = json.optString("shareImage");

        //定制的穿搭
        JSONObject customerSuitJson = json.optJSONObject("customSuitList");
        if (customerSuitJson != null && customerSuitJson.length() > 0) {
            for (String key : CollectionUtils.toList(customerSuitJson.keys())) {
                CYZSSuit suit = CYZSSuit.parseObjectFromJSON(customerSuitJson.optJSONObject(key));
                if (suit != null) {
                    report.customSuits.add(suit);
                }
            }
        }

        return report;
    }
}
