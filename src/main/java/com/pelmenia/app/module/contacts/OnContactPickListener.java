package com.pelmenia.app.module.contacts;

import com.pelmenia.app.model.contact.Contact;

/**
 * Called by CheckClickListener only for a contact not already checked.
 */
public interface OnContactPickListener
{
    /**
     * the contact is completable or not
     * @param completable   whether the contact's information is complete
     *@param contact the picked contact
     */
    public void onPicked(boolean completable, Contact contact);

}
