/*
 * Holds one entry with an id, a type name and a type count. Its setters return the same object so
 * calls can be chained, as in new HotService().setId(3).setTypeName(name).
 */
package com.pelmenia.app.model.hotservice;

import java.io.Serializable;

public class HotService implements Serializable {
    private int id;
    private String typeName;
    /**
     * The count is stored as text, not a number, so it must be parsed before any arithmetic.
     */
    private String typeCount;

    public HotService() {
    }

    @Override
    public String toString() {
        return "HotService{" +
                "id=" + id +
                ", typeName='" + typeName + '\'' +
                ", typeCount='" + typeCount + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public HotService setId(int id) {
        this.id = id;
        return this;
    }

    public String getTypeName() {
        return typeName;
    }

    public HotService setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public String getTypeCount() {
        return typeCount;
    }

    public HotService setTypeCount(String typeCount) {
        this.typeCount = typeCount;
        return this;
    }
}
