/*
 * Holds one set of collocation inputs as public fields with starting values and is serialized with
 * Java default serialization.
 */
package com.dralalio.app.android.ui.page.collocation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搭配参数
 * Java 默认序列化
 */
public class CollocationParams implements Serializable {
    /**
     * The defaults 22, 160 and 50 equal the values that the age, height and weight wheels show at
     * first.
     */
    public int age = 22;
    public int height = 160;
    public int weight = 50;
    public String bodyShape = "";
    public String styleName = "";
    public String occasion = "";
    public ArrayList<String> styleTags = new ArrayList<String>();
    public ArrayList<String> seasonTags = new ArrayList<String>();
}
