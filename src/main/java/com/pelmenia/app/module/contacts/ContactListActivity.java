/*
 * Lists the logged-in user's saved contacts and offers add, open and delete actions on them.
 * initArguments sets the layout. initListeners looks up the views that loadData and initViewData
 * then use. loadData attaches an adapter created without data, and initViewData wires the header,
 * item, long-press and add listeners. Contacts are fetched in loadContacts on every onResume, with
 * the progress bar shown. Deletion goes through confirmDelete's dialog, whose confirm button gets
 * a DeleteContactConfirmListener for the contact, and deleteContact sends the request with a
 * ContactModifyResultCallback.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

import java.util.List;

public class ContactListActivity extends BaseActivity {
    private HeaderLayout headerLayout;
    private ListView addressListView;
    private LinearLayout newAddressLayout;
    ContactListAdapter adapter;
    List<Contact> contacts;
    ProgressBar progressBar;
    TextView noDataText;

    @Override
    public void initArguments() {

        // finish does not end this method, so when logged out the login screen is started and the
        // layout is still set.
        if (!GuanaiApp.getInstance().isLoggedIn()) {
            finish();
            IntentNavigator.startLoginDefault(this);
        }
        setContentView(R.layout.activity_contact_list);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        headerLayout = (HeaderLayout) findViewById(R.id.header);
        addressListView = (ListView) findViewById(R.id.address_lv);
        newAddressLayout = (LinearLayout) findViewById(R.id.new_address_tv);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        noDataText = (TextView) findViewById(R.id.noDataTv);
    }

    @Override
    public void loadData() {
        adapter=new ContactListAdapter(this,null,new ContactListItemCallback(this));
        addressListView.setAdapter(adapter);
    }

    final void loadContacts() {

        progressBar.setVisibility(View.VISIBLE);

        GuanaiApi.listContacts(new ContactListLoadCallback(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from other screens.
        loadContacts();
    }

    @Override
    public void initViewData() {


        headerLayout.setOnLeftImageViewClickListener(new ContactListCloseListener(this));
        addressListView.setOnItemClickListener(new ContactListItemClickListener(this));
        addressListView.setOnItemLongClickListener(new ContactListItemLongClickListener(this));
        newAddressLayout.setOnClickListener(new AddContactClickListener(this));
    }

    final void confirmDelete(final Contact contact) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除此常用人信息吗？");
        dialog.setNegativeButton("取消", new DialogDismissListener(this,dialog));
        dialog.setPositiveButton("确认", new DeleteContactConfirmListener(this,contact,dialog));
        dialog.show();
    }

    /**
     * Shows the progress bar before the request, as loadContacts does.
     */
    void deleteContact(Contact contact) {
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.deleteContact(contact, new ContactModifyResultCallback(this));

    }
}
