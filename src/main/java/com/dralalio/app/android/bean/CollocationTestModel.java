/*
 * Holds a test flag and a report link, both set only through the constructor.
 */
package com.dralalio.app.android.bean;

public class CollocationTestModel extends CYZSModel{
    // 该搭配是否被测试
    public boolean isTest;
    public String reportLink;

    public CollocationTestModel(boolean isTest, String reportLink){
        this.isTest = isTest;
        this.reportLink = reportLink;
    }
}
