/*
 * Holds one tag as a plain serializable bean. It has an Integer id, a group name and the tag's
 * text, and each is read and written through its own accessor pair with no checks.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;

public class Tag implements Serializable {
    private Integer Id;
    private String Group;
    private String TagValue;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getTagValue() {
        return TagValue;
    }

    public void setTagValue(String tagValue) {
        TagValue = tagValue;
    }



    /**
     * Prints all three fields and quotes the two strings, so an unset value shows as null.
     */
    @Override
    public String toString() {
        return "Tag{" +
                "Id=" + Id +
                ", Group='" + Group + '\'' +
                ", TagValue='" + TagValue + '\'' +
                '}';
    }
}
