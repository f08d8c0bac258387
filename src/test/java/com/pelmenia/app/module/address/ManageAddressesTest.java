/*
 * Drives the address screens against a signed-in account. The list opens the add or edit form by
 * an intent, and the test launches that intent itself. The form is filled and saved, and answer
 * hands the form's result back so the list or pick screen reacts as if the system had returned it.
 * Contact names get a numeric suffix so a run's rows can be told apart from rows already on the
 * account. Helpers find an address by its contact in the list's addresses and map it to the row
 * view on screen.
 */
package com.pelmenia.app.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.module.contacts.ContactEditMode;
import com.pelmenia.app.module.contacts.ContactModifyActivity;
import com.pelmenia.app.module.contacts.PickType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Manage delivery addresses. */
public class ManageAddressesTest extends JobTest {

	@Test
	public void addedAddressesAreListedMadeDefaultEditedAndDeleted() {
		signIn();
		AddressListActivity list = launch(AddressListActivity.class, new Intent());
		// No row is looked up until the first load has hidden the progress bar.
		waitFor(() -> list.progressBar.getVisibility() != View.VISIBLE);
		// System.nanoTime() % 100000 gives a suffix from 0 to 99999. The two names also differ in
		// their leading character, so they stay distinct even if both reads give the same suffix.
		String first = "甲" + System.nanoTime() % 100000;
		String second = "乙" + System.nanoTime() % 100000;
		add(list, first);
		add(list, second);
		// A row shows the area chosen by pickFirstArea followed by the detail that save wrote,
		// which is the street prefix plus the contact name.
		assertTrue(texts(list.getWindow().getDecorView()).contains("上海上海市黄浦区人民路" + second));

		row(list, second).findViewById(R.id.checkbox_set_default).performClick();
		// The default flag changes only after the click's request is answered, so the test waits
		// for the first address to lose it before checking the second.
		waitFor(() -> !address(list, first).isDefault());
		assertTrue(address(list, second).isDefault());
		// On the default row the checkbox is disabled, so that row cannot unset itself.
		assertFalse(((CheckBox) row(list, second).findViewById(R.id.checkbox_set_default)).isEnabled());

		row(list, second).findViewById(R.id.modify_address).performClick();
		Intent request = shadowOf(list).getNextStartedActivity();
		AddressModifyActivity form = launch(AddressModifyActivity.class, request);
		fill(form, R.id.ed_address_detail, "淮海路" + second);
		form.findViewById(R.id.btn_save).performClick();
		waitFor(form::isFinishing);
		// The list shows the new detail only after it receives the form's result, so without this
		// hand-back the next wait would not end.
		answer(list, request, form);
		waitFor(() -> texts(list.getWindow().getDecorView()).contains("上海上海市黄浦区淮海路" + second));

		row(list, second).findViewById(R.id.delete_address).performClick();
		// Deleting asks for confirmation, and the dialog's positive button gives it.
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		waitFor(() -> !texts(list.getWindow().getDecorView()).contains(second));
	}

	@Test
	public void formChecksContactPhoneAreaAndDetailInTurn() {
		signIn();
		AddressModifyActivity form = launch(AddressModifyActivity.class, new Intent());
		View save = form.findViewById(R.id.btn_save);
		save.performClick();
		// Each click shows the toast for the first field that is still wrong, checked in this
		// order: contact, phone, phone format, area, detail.
		assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
		fill(form, R.id.ed_address_contact, "张三");
		save.performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		fill(form, R.id.ed_address_phone, "12912345678");
		save.performClick();
		// An 11-digit number starting 129 is refused, while the one starting 139 below passes.
		assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
		fill(form, R.id.ed_address_phone, "13912345678");
		save.performClick();
		assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
		pickFirstArea(form);
		save.performClick();
		assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void addressAddedOnThePickScreenFillsTheContactsReportReceiver() {
		signIn();
		// The contact screen opens as a new contact in managed mode with the checker pick type,
		// which gives it the address picker used below.
		Activity contact = launch(ContactModifyActivity.class, new Intent().putExtra("TYPE", ContactEditMode.NEW_CONTACT)
				.putExtra("pickType", PickType.PICK_CHECKER).putExtra("isManage", true));
		contact.findViewById(R.id.pick_address).performClick();
		Intent pickRequest = shadowOf(contact).getNextStartedActivity();
		AddressPickActivity pick = launch(AddressPickActivity.class, pickRequest);
		pick.findViewById(R.id.new_address_tv).performClick();
		Intent addRequest = shadowOf(pick).getNextStartedActivity();
		String name = "丙" + System.nanoTime() % 100000;
		answer(pick, addRequest, save(launch(AddressModifyActivity.class, addRequest), name));
		// Saving a new address from the pick screen also closes the pick screen, and its result
		// then answers the contact screen.
		waitFor(pick::isFinishing);
		answer(contact, pickRequest, pick);

		List<String> shown = Arrays.asList(text(contact, R.id.receive_name_tv), text(contact, R.id.receive_phone_tv),
				text(contact, R.id.receive_address_tv));
		// The receiver fields take the new address's contact, its fixed phone and its
		// area-plus-detail line.
		assertEquals(Arrays.asList(name, "13912345678", "上海上海市黄浦区人民路" + name), shown);
	}

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/** Adds an address through the add screen the list opens and waits until the list shows it. */
	private static void add(AddressListActivity list, String contact) {
		list.findViewById(R.id.new_address_tv).performClick();
		Intent request = shadowOf(list).getNextStartedActivity();
		answer(list, request, save(launch(AddressModifyActivity.class, request), contact));
		// Rows appear only after the list handles the result, so the wait polls the window's
		// texts.
		waitFor(() -> texts(list.getWindow().getDecorView()).contains(contact));
	}

	/**
	 * Fills every field with a value the checks accept: the fixed 139 phone, the first area, and a
	 * detail built from the street plus the contact. It then saves, waits for the form to finish
	 * and returns it so the caller can answer with its result.
	 */
	private static AddressModifyActivity save(AddressModifyActivity form, String contact) {
		fill(form, R.id.ed_address_contact, contact);
		fill(form, R.id.ed_address_phone, "13912345678");
		pickFirstArea(form);
		fill(form, R.id.ed_address_detail, "人民路" + contact);
		form.findViewById(R.id.btn_save).performClick();
		waitFor(form::isFinishing);
		return form;
	}

	/** Hands the closed screen's result back to the one that started it, as the system would. */
	private static void answer(Activity caller, Intent request, Activity closed) {
		shadowOf(caller).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
	}

	private static void pickFirstArea(AddressModifyActivity form) {
		form.findViewById(R.id.tv_address_area).performClick();
		// The confirm button is clicked only once districtName is set, so the area confirmed is
		// the picker's first choice.
		waitFor(() -> form.districtName != null);
		form.findViewById(R.id.sure).performClick();
	}

	private static void fill(AddressModifyActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static Address address(AddressListActivity list, String contact) {
		// The first address whose contact matches is returned, and a missing contact fails the
		// test with an AssertionError.
		for (Address address : list.addresses) {
			if (contact.equals(address.getContact())) {
				return address;
			}
		}
		throw new AssertionError(contact + " is not listed");
	}

	private static View row(AddressListActivity list, String contact) {
		ListView rows = list.findViewById(R.id.address_lv);
		// ListView children cover only the visible rows, so the adapter index is shifted by the
		// first visible position. For example, index 5 with first visible 3 gives child 2.
		return rows.getChildAt(list.addresses.indexOf(address(list, contact)) - rows.getFirstVisiblePosition());
	}
}
