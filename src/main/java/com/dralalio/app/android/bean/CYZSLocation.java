/*
 * Location row stored with ORMLite and parsed from a compact JSON form. parseListFromJSON walks an
 * outer object whose keys are the ids. Each value holds the other fields under positional keys "0"
 * to "3"; parseObjectFromJSON reads those, and the list parser then sets id from the key.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class CYZSLocation {

    /**
     * Each string equals a persisted field name, which ORMLite uses as the column name by default.
     */
    public static final String PARAM_ID = "id";
    public static final String PARAM_PID = "pid";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_SORT = "sort";

    /**
     * Primary key; parseObjectFromJSON leaves it 0, and parseListFromJSON sets it from the JSON
     * key.
     */
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String name;
    @DatabaseField
    public int pid;//父级编号
    @DatabaseField
    public int type;//级别
    @DatabaseField
    public int sort;//排序

    public CYZSLocation() {
    }

    public static CYZSLocation parseObjectFromJSON(JSONObject json){
        if (json == null){
            return null;
        }
        CYZSLocation model = new CYZSLocation();
        // Example: {"0":"North","1":3,"2":2,"3":7} gives name North, pid 3, type 2 and sort 7.
        model.name = json.optString("0");
        model.pid = json.optInt("1");
        model.type = json.optInt("2");
        model.sort = json.optInt("3");
        return model;
    }

    public static List<CYZSLocation> parseListFromJSON(JSONObject jsonObj){
        // Unlike the image parsers, a null input gives an empty list, not null.
        List<CYZSLocation> list = new ArrayList<CYZSLocation>();
        if (jsonObj == null){
            return list;
        }
        Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()){
            String key = keys.next();
            JSONObject value = jsonObj.optJSONObject(key);
            CYZSLocation model  = CYZSLocation.parseObjectFromJSON(value);
            // Keys must be decimal integers: "12" sets id 12, while a non-numeric key makes
            // parseInt throw NumberFormatException.
            model.id = Integer.parseInt(key);
            list.add(model);
        }
        return list;
    }
}
