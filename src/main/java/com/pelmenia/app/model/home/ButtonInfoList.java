/*
 * Holds the display data for one button as plain strings: name, type, the iconUrl and
 * iconDisableUrl values, two flags, a sort position and a link. Every value, flags and sort number
 * included, is stored as text, so any check or ordering must parse it first. No serialVersionUID
 * is declared, so the serialized form depends on an id the JVM computes from the class shape, and
 * that id changes when fields change.
 */
package com.pelmenia.app.model.home;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ButtonInfoList implements Serializable {
    /**
     * Backs getLinkId and setLinkId; toString labels it linkId.
     */
    private String linkIds;
    private String buttonName;
    private String buttonType;
    private String iconUrl;
    private String iconDisableUrl;
    /**
     * isEnabled and isView are strings, not booleans, so a caller has to compare text to decide
     * state.
     */
    private String isEnabled;
    private String isView;
    /**
     * Kept as text: a plain String comparison would order "10" before "9", so sorting needs
     * integer parsing first.
     */
    private String sortNum;
    private String linkUrl;


    public String getLinkId() {
        return linkIds;
    }

    public void setLinkId(String linkId) {
        this.linkIds = linkId;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconDisableUrl() {
        return iconDisableUrl;
    }

    public void setIconDisableUrl(String iconDisableUrl) {
        this.iconDisableUrl = iconDisableUrl;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        return "ButtonInfoList{" +
                "linkId='" + linkIds + '\'' +
                ", buttonName='" + buttonName + '\'' +
                ", buttonType='" + buttonType + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconDisableUrl='" + iconDisableUrl + '\'' +
                ", isEnabled='" + isEnabled + '\'' +
                ", isView='" + isView + '\'' +
                ", sortNum='" + sortNum + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }

}
