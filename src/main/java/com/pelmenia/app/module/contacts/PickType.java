/*
 * Selects which contact fields the picker requires and displays for a pick.
 */
package com.pelmenia.app.module.contacts;

public enum PickType
{
    PICK_USER,
    PICK_CONTACT,
    PICK_CHECKER,
    PICK_TEETHER,
    PICK_CHECKER_WITHOUT_REPORT,
}
