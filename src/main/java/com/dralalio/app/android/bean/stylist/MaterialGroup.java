/*
 * Holds a material group with its sub-groups and tracks the current sub-group by index.
 */
package com.dralalio.app.android.bean.stylist;

import java.util.ArrayList;

public class MaterialGroup {
    public String groupId;
    public String name;
    public String enName;
    public String image;
    public int width;
    public int height;
    public int type;
    public ArrayList<MaterialSubGroup> subGroups = new ArrayList<MaterialSubGroup>();
    public transient int currentSubGroupIndex = 0;

    /**
     * Returns null when there are no sub-groups. Otherwise it returns the entry at the transient
     * currentSubGroupIndex, which starts at 0.
     */
    public MaterialSubGroup currentSubGroup() {
        return subGroups.size() > 0 ? subGroups.get(currentSubGroupIndex) : null;
    }

    public static class MaterialSubGroup {
        public String subGroupId;
        public String name;
        public transient boolean changed = false;

        /**
         * Inserts one line break: names of six or more characters split after the third, and names
         * of four or five split after the second. For example, "abcdef" becomes "abc\ndef" and
         * "abcd" becomes "ab\ncd"; shorter names come back unchanged.
         */
        public String getName() {
            String newName = name;
            if (newName.length() >= 6) {
                newName = newName.substring(0, 3) + "\n" + newName.substring(3);
            } else if (newName.length() >= 4) {
                newName = newName.substring(0, 2) + "\n" + newName.substring(2);
            }
            return newName;
        }

        public void setName(String enName) {
            this.name = enName;
        }
    }

}
