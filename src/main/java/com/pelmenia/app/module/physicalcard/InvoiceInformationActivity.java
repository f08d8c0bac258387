/*
 * Edits invoice settings: a title type (person or company), one of four content categories, a
 * title name and an address. When an InvoiceParm arrives under the "parm" extra, it is copied into
 * editedParm and its values select the radios and fill the inputs; otherwise person and the first
 * content option are preselected. Listeners set in initViewData handle changes and submission, and
 * saveInvoice sends editedParm to editInvoice. The back key compares editedParm with the original
 * to decide between leaving and asking to save.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.InvoiceParm;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

public class InvoiceInformationActivity extends BaseActivity {

    private HeaderLayout header;
    private RadioButton consultationFeeRadio;
    private RadioButton medicalFeeRadio;
    private RadioButton serviceChargeRadio;
    private RadioButton medicalChargeRadio;
    private RadioGroup contentGroup;
    private RadioButton personRadio;
    private RadioButton companyRadio;
    private RadioGroup titleTypeGroup;
    EditText nameEdit;
    EditText addressEdit;

    /**
     * Codes are kept as strings: titleType "0" is person and "1" is company; content "0" to "3"
     * map to medical charge, service charge, medical fee and consultation fee, as in checkContent.
     */
    String titleType = "0";
    String content = "0";
    InvoiceParm invoiceParm;
    /**
     * The editable copy that is sent on save and compared with invoiceParm on back; with no
     * incoming parm it stays an empty InvoiceParm.
     */
    InvoiceParm editedParm = new InvoiceParm();

    @Override
    public void initArguments() {
        invoiceParm = (InvoiceParm) getIntent().getSerializableExtra("parm");
        LogUtils.debug("TAG", "parm:" + invoiceParm);
        setContentView(R.layout.layout_invoiceinfo);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        titleTypeGroup = (RadioGroup) findViewById(R.id.radiogroup);
        companyRadio = (RadioButton) findViewById(R.id.companny_radio);
        personRadio = (RadioButton) findViewById(R.id.person_radio);
        contentGroup = (RadioGroup) findViewById(R.id.invoice_type);
        medicalChargeRadio = (RadioButton) findViewById(R.id.medical_charge);
        serviceChargeRadio = (RadioButton) findViewById(R.id.service_charge);
        medicalFeeRadio = (RadioButton) findViewById(R.id.medical_fee);
        consultationFeeRadio = (RadioButton) findViewById(R.id.consultation_fee);
        header = (HeaderLayout) findViewById(R.id.header_title);
        addressEdit = (EditText) findViewById(R.id.adress_invoice);
        nameEdit = (EditText) findViewById(R.id.name_input);

        if (invoiceParm != null) {
            // Copying first makes editedParm start equal to invoiceParm, so the back-key
            // comparison sees no change until the user edits something.
            copyInvoiceParm();
            checkContent(invoiceParm.getContent());
            checkTitleType(invoiceParm.getTitleType());
            content = invoiceParm.getContent();
            titleType = invoiceParm.getTitleType();
            nameEdit.setText(invoiceParm.getTitle());
            addressEdit.setText(invoiceParm.getAddress());
        } else {
            personRadio.setChecked(true);
            medicalChargeRadio.setChecked(true);
        }
    }

    /**
     * 复制传入的发票信息，作为可编辑的副本
     */
    private void copyInvoiceParm() {
        editedParm.setTitleType(invoiceParm.getTitleType());
        editedParm.setTitle(invoiceParm.getTitle());
        editedParm.setUser_Id(invoiceParm.getUser_Id());
        editedParm.setContent(invoiceParm.getContent());
        editedParm.setAddress(invoiceParm.getAddress());
    }

    @Override
    public void loadData() {

    }

    /**
     * 检测发票二级类型
     */
    private void checkContent(String type) {
        // A code outside "0" to "3" matches no case: no radio is checked and content keeps its
        // previous value. A null type would throw NullPointerException, as any switch on a String
        // does.
        switch (type) {
            case "0":
                medicalChargeRadio.setChecked(true);
                content = "0";
                break;
            case "1":
                serviceChargeRadio.setChecked(true);
                content = "1";
                break;
            case "2":
                medicalFeeRadio.setChecked(true);
                content = "2";
                break;
            case "3":
                content = "3";
                consultationFeeRadio.setChecked(true);
                break;
        }
    }

    /**
     * 检测发票一级类型
     */
    private void checkTitleType(String type) {
        // Only "0" and "1" are handled; any other code leaves both title radios unchecked.
        switch (type) {
            case "0":
                titleType = "0";
                personRadio.setChecked(true);
                break;

            case "1":
                titleType = "1";
                companyRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void initViewData() {
        titleTypeGroup.setOnCheckedChangeListener(new InvoiceTitleTypeListener(this));
        contentGroup.setOnCheckedChangeListener(new InvoiceContentListener(this));
        header.setOnRightImageViewClickListener(new InvoiceSubmitListener(this));
        header.setOnLeftImageViewClickListener(new InvoiceBackListener(this));
        addressEdit.addTextChangedListener(new InvoiceAddressTextWatcher(this));
        nameEdit.addTextChangedListener(new InvoiceNameTextWatcher(this));
    }

    /*** 显示保存dialog*/
    final void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("发票信息已被修改，请确认是否保存");
        dialog.setNegativeButton("取消", new InvoiceExitDialogListener(this, dialog));
        dialog.setPositiveButton("确认", new InvoiceFillDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * 修改发票信息
     */

    final void saveInvoice() {//保存当前发票
        // Sends editedParm even when the screen opened without an InvoiceParm; the result goes to
        // InvoiceResultCallback.
        GuanaiApi.editInvoice(editedParm, new InvoiceResultCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. It leaves at once when there was no original to compare, or when
        // both copies give the same toString; otherwise it asks whether to save. This check is
        // only as exact as InvoiceParm.toString is in reflecting the edited fields.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (invoiceParm == null) {
                finish();
            } else if (editedParm.toString().equals(invoiceParm.toString())) {
                finish();
            } else {
                showSaveDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
