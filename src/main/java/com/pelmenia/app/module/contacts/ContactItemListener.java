/*
 * Declares no methods; ContactListAdapter only stores an instance of it.
 */
package com.pelmenia.app.module.contacts;

public  interface ContactItemListener {
}
