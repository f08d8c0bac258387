/*
 * Chooses which contact details ContactListAdapter shows: CHECKER adds the identification row and
 * DISPLAY hides the avatar.
 */
package com.pelmenia.app.module.store;

public enum ContactRole {

    CHECKER, // 体检人
    BOOKER,// 使用人
    DISPLAY;// 不需要展示时，隐藏image

    private ContactRole() {}
}
