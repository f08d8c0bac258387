/*
 * Extends BizResult with update details for an app version: current version, version code,
 * download address and two yes/no markers. Every field, including the markers, is a String, so
 * callers decide which text means true. The class only stores and returns these values.
 */
package com.pelmenia.app.model.setting;

import com.pelmenia.app.model.BizResult;

public class BizResultVersionUpdate extends BizResult {
    //当前版本号
    private String currentVersion;
    //是否强制更新
    private String isForceUpdate;
    //下载地址
    private String updateUrl;
    //是否已发布
    private String isDeployed;
    //版本号
    private String versionCode;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Returns the force-update marker as raw text with no parsing or default, so it stays null
     * until it is set.
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getIsDeployed() {
        return isDeployed;
    }

    public void setIsDeployed(String isDeployed) {
        this.isDeployed = isDeployed;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Prints the five local fields, each one quoted, and leaves out the inherited BizResult
     * fields.
     */
    @Override
    public String toString() {
        return "BizResultVersionUpdate{" +
                "currentVersion='" + currentVersion + '\'' +
                ", isForceUpdate='" + isForceUpdate + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", isDeployed='" + isDeployed + '\'' +
                ", versionCode='" + versionCode + '\'' +
                '}';
    }
}
