/*
 * A launch activity entry with a link and start and end times, stored as an ORMLite row keyed by
 * link and parsed from JSON.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable
public class LaunchActiveInfo {

    /**
     * Primary key of the table; parsing gives "" when "link" is missing.
     */
    @DatabaseField(id = true)
    public String link;
    @DatabaseField
    public int startTime;
    @DatabaseField
    public int endTime;

    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";


    /**
     * Null gives null. Missing times become 0, and the time keys are the START_TIME and END_TIME
     * constants.
     */
    public static LaunchActiveInfo parseObjectFromJSON(JSONObject obj) {
        if(obj == null) {
            return null;
        }
        LaunchActiveInfo info = new LaunchActiveInfo();
        info.link = obj.optString("link");
        info.startTime = obj.optInt(START_TIME);
        info.endTime = obj.optInt(END_TIME);

        return info;
    }


}
