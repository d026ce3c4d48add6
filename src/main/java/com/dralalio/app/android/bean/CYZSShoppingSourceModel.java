package com.dralalio.app.android.bean;

/**
 * A goods or suit that carries where it was shown from (source type, sub type and custom mark),
 * sent along when it is bought so the order can be traced to its source.
 */
public abstract class CYZSShoppingSourceModel extends CYZSModel {
    public int sourceType;
    public String sourceSubType;
    public String ydCustom;

    /**
     * Marks where this item is shown from: source type, sub type and custom mark.
     */
    public void setCustomShoppingSource(int sourceType, String sourceSubType, String ydCustom) {
        this.sourceType = sourceType;
        this.sourceSubType = sourceSubType;
        this.ydCustom = ydCustom;
    }

    /**
     * The item's id joined with its owner's id as "itemId_userId".
     */
    public abstract String getExtraId();
}
