/*
 * Tells ContactModifyActivity whether to edit a passed-in contact or create one.
 */
package com.pelmenia.app.module.contacts;

public enum  ContactEditMode {
    //修改常用人
    MODIFY_CONTACT,
    //新增常用人
    NEW_CONTACT,
}
