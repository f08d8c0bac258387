/*
 * Booking-person form: an optional AppointmentPerson from the intent prefills name, phone and
 * gender, a submit listener is attached to the save button, and addContact posts the form to
 * GuanaiApi. BookingPersonSaveCallback gets the saved contact, which returnContact hands back
 * together with the original index. The intent must be read before loadData prefills the fields,
 * and views must be found before initViewData attaches listeners.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.store.AppointmentPerson;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * Form for entering or editing a booking person. The person is saved as a contact and goes back
 * to the caller through setResult as that Contact.
 */
public class AddNewBookingPersonActivity extends BaseActivity {

    private HeaderLayout header;
    private EditText nameEdit;
    private EditText phoneEdit;
    private Button saveButton;
    private RadioGroup genderGroup;
    private AppointmentPerson person;
    /**
     * Index extra from the caller, -1 when absent, echoed back unchanged in the result.
     */
    private int index;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_add_new_booking_person);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional; without bookingPerson the form starts empty.
            index = intent.getIntExtra("index", -1);
            person = (AppointmentPerson)intent.getSerializableExtra("bookingPerson");
        }
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        nameEdit = (EditText) findViewById(R.id.ed_name);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
        saveButton = (Button) findViewById(R.id.btn_save);
        genderGroup = (RadioGroup) findViewById(R.id.radiogroup);
    }

    @Override
    public void loadData() {
        if (person != null) {
            nameEdit.setText(person.getPersonName());
            phoneEdit.setText(person.getPersonTel());
            // The stored sex is compared with EnumGender ordinals; any other value leaves the
            // radio group as the layout set it.
            if (person.getPersonSex() == EnumGender.Female.ordinal()) {
                genderGroup.check(R.id.women_radio);
            } else if (person.getPersonSex() == EnumGender.Male.ordinal()) {
                genderGroup.check(R.id.man_radio);
            }
        }
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new BackClickListener(this));
        saveButton.setOnClickListener(new AddBookingPersonSubmitListener(this));
    }

    final void addContact() {
        // Saved as a contact, since a booking books its persons by contact id; the saved contact
        // comes back to returnContact. Name and phone are trimmed. Any checked id other than the
        // man button becomes the Female ordinal.
        Contact contact = new Contact().setName(nameEdit.getText().toString().trim()).setPhoneNum(phoneEdit.getText().toString().trim())
                .setSex(String.valueOf(genderGroup.getCheckedRadioButtonId() == R.id.man_radio ? EnumGender.Male.ordinal() : EnumGender.Female.ordinal()));
        GuanaiApi.addContact(contact, new BookingPersonSaveCallback(this));
    }

    /**
     * Returns the saved contact and the original index with RESULT_OK, then closes the form.
     */
    final void returnContact(Contact contact) {
        Intent intent = new Intent();
        intent.putExtra("contact", contact);
        intent.putExtra("index", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true only when the trimmed name is non-empty and some gender button is checked; an
     * empty name shows a toast, while a missing gender returns false without a toast.
     */
    final boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            CommonUtils.showToast(this, "预约人姓名不能为空！");
        } else if (genderGroup.getCheckedRadioButtonId() != -1) {
            result = true;
        }
        return result;
    }
}
