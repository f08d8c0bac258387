package com.pelmenia.app.model.contact;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 *联系人列表
 */
public class ContactList extends BizResult {

    /**
     * The list is held under the field name userContector but read and written through getContacts
     * and setContacts.
     */
    private List<Contact> userContector;

    @Override
    public String toString() {
        // Labels the list "contacts" and appends the inherited toString output.
        return "ContactList{" +
                "contacts=" + userContector +
                "} " + super.toString();
    }

    /**
     * 联系人
     */
    public List<Contact> getContacts() {
        return userContector;
    }

    public ContactList setContacts(List<Contact> contacts) {
        this.userContector = contacts;
        return this;
    }
}
