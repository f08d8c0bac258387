/*
 * Plain record of four string values: an id, a name, a description and a parent id. They are
 * filled through setters and read through getters, and no value is checked.
 */
package com.pelmenia.app.model.card;

public class ReturnObject {
    private String Id;
    private String Name;
    private String Description;
    private String ParentId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order inside single quotes, so an unset field shows as
        // 'null'.
        return "ReturnObject{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Description='" + Description + '\'' +
                ", ParentId='" + ParentId + '\'' +
                '}';
    }
}
