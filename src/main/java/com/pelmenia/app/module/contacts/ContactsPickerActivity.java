/*
 * Shows the user's contacts for picking, with the pick type and already selected contacts taken
 * from the intent. initViews reads the "selectedContacts" and "pickType" extras. initListeners
 * looks up views and sets the title and add-button text for the pick type. loadData attaches a
 * ContactPickerAdapter given those values and a PickerResultCallback, and initViewData wires the
 * close and add-new listeners. Contacts are requested again on every onResume through
 * ContactPickerLoadCallback.
 */
package com.pelmenia.app.module.contacts;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

import java.util.List;

public class ContactsPickerActivity extends BaseActivity {
    private HeaderLayout headerLayout;
    private ListView listView;
    private LinearLayout newLayout;
    ContactPickerAdapter adapter;
    private List<Contact> selectedContacts;
    /**
     * The PICK_USER default is replaced in initViews by the intent extra, which is null when
     * absent.
     */
    PickType pickType = PickType.PICK_USER;
    TextView noDataText;
    List<Contact> contacts;
    private TextView newContactText;

    @Override
    public void initArguments() {

        // finish does not return from this method, so the layout is still set after the login
        // screen is started.
        if (!GuanaiApp.getInstance().isLoggedIn()) {
            finish();
            IntentNavigator.startLoginDefault(this);
        }
        setContentView(R.layout.activity_contact_picker);
    }

    @Override
    public void initViews() {
        selectedContacts = (List<Contact>) getIntent().getSerializableExtra("selectedContacts");
        pickType = (PickType) getIntent().getSerializableExtra("pickType");
    }

    @Override
    public void initListeners() {
        headerLayout = (HeaderLayout) findViewById(R.id.header);
        listView = (ListView) findViewById(R.id.address_lv);
        newLayout = (LinearLayout) findViewById(R.id.new_address_tv);
        newContactText = (TextView) findViewById(R.id.new_contact_tv);
        noDataText = (TextView) findViewById(R.id.noDataTv);

        // A null or unlisted pickType leaves the title and button text as the layout defines them.
        if (pickType == PickType.PICK_CHECKER) {
            headerLayout.setMidText("选择体检人");
            newContactText.setText("新增体检人");
        } else if (pickType == PickType.PICK_CHECKER_WITHOUT_REPORT) {
            headerLayout.setMidText("选择体检人");
            newContactText.setText("新增体检人");
        } else if (pickType == PickType.PICK_USER) {
            headerLayout.setMidText("选择使用人");
            newContactText.setText("新增使用人");
        } else if (pickType == PickType.PICK_CONTACT) {
            newContactText.setText("新增联系人");
            headerLayout.setMidText("选择联系人");
        } else if (pickType == PickType.PICK_TEETHER) {
            newContactText.setText("新增使用人");
            headerLayout.setMidText("选择使用人");
        }
    }

    @Override
    public void loadData() {
        // The adapter starts with null data; the selection list and pickType must be read in
        // initViews first.
        adapter=new ContactPickerAdapter(this,null,selectedContacts,pickType,new PickerResultCallback(this));
        listView.setAdapter(adapter);
    }

    private void loadContacts() {
        GuanaiApi.listContacts(new ContactPickerLoadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadContacts();
    }

    @Override
    public void initViewData() {


        headerLayout.setOnLeftImageViewClickListener(new PickerCloseListener(this));
        newLayout.setOnClickListener(new NewContactClickListener(this));
    }


}
