/*
 * Tests frequent-contact management against the server that GuanaiApi calls. Most tests sign in;
 * the empty-list test signs up a fresh phone. Names get a System.nanoTime() mod 100000 suffix so
 * each run's rows can be told apart. The tests cover add, edit and delete from the list, emptying
 * the list, the save checks in their order, choice dialogs confirmed without a tap, and the picker
 * refusing an incomplete contact. add saves straight through the API; row, position and fill find
 * and fill views.
 */
package com.pelmenia.app.module.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage frequent contacts (checkup persons). */
public class ManageContactsTest extends JobTest {

	@Test
	public void contactIsAddedEditedAndDeletedFromTheList() {
		signIn();
		// The controller is kept so that pause().resume() can be run after each save. The test
		// relies on that cycle for the list to show the change.
		ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
		ContactListActivity list = controller.get();
		View screen = list.getWindow().getDecorView();
		// For example, nanoTime 123456789012 leaves 89012, giving the name 常用89012.
		String name = "常用" + System.nanoTime() % 100000;

		list.findViewById(R.id.new_address_tv).performClick();
		Activity add = follow(list);
		fill(add, R.id.name_tv, name);
		fill(add, R.id.phone_tv, "13912345678");
		fill(add, R.id.identification_num_tv, "11010119900101123X");
		add.findViewById(R.id.base_header_right).performClick();
		waitFor(add::isFinishing);
		controller.pause().resume();
		waitFor(() -> texts(screen).contains(name));

		ListView rows = list.findViewById(R.id.address_lv);
		// position indexes list.contacts. Using it as a child index holds only while the list
		// shows from its first row.
		int position = position(list, name);
		rows.performItemClick(rows.getChildAt(position), position, position);
		Activity edit = follow(list);
		assertEquals(name, ((EditText) edit.findViewById(R.id.name_tv)).getText().toString());
		fill(edit, R.id.phone_tv, "13987654321");
		edit.findViewById(R.id.base_header_right).performClick();
		waitFor(edit::isFinishing);
		controller.pause().resume();
		waitFor(() -> texts(screen).contains("13987654321"));

		position = position(list, name);
		// The long-click listener is called directly. The latest dialog's positive button then
		// confirms the delete.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(position), position, position);
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		waitFor(() -> !texts(screen).contains(name));
	}

	@Test
	public void deletingTheLastContactEmptiesTheList() {
		// A newly signed-up phone starts with only the contact added here. Deleting it must bring
		// up the no-data text with an adapter count of 0.
		signUp(newPhone(), "abc12345");
		String name = "唯一" + System.nanoTime() % 100000;
		add(name, "1");
		ContactListActivity list = launch(ContactListActivity.class, null);
		ListView rows = list.findViewById(R.id.address_lv);
		waitFor(() -> texts(rows).contains(name));
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		waitFor(() -> list.noDataText.getVisibility() == View.VISIBLE);
		assertEquals(0, rows.getAdapter().getCount());
	}

	@Test
	public void managedContactNeedsNamePhoneIdCardAndAValidReceiverPhone() {
		signIn();
		ContactListActivity list = launch(ContactListActivity.class, null);
		list.findViewById(R.id.new_address_tv).performClick();
		Activity add = follow(list);
		View save = add.findViewById(R.id.base_header_right);
		// Saving stops at the first field that fails and shows its toast. The order is name,
		// phone, ID number, then receiver phone. Here the phone 2391234567, the ID 1101011990 and
		// the receiver 1391234567 each have 10 characters.
		save.performClick();
		assertEquals("请输入常用人姓名", ShadowToast.getTextOfLatestToast());
		fill(add, R.id.name_tv, "张三");
		fill(add, R.id.phone_tv, "2391234567");
		save.performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		fill(add, R.id.phone_tv, "13912345678");
		fill(add, R.id.identification_num_tv, "1101011990");
		save.performClick();
		assertEquals("请输入正确格式的身份证号", ShadowToast.getTextOfLatestToast());
		fill(add, R.id.identification_num_tv, "110101199001011234");
		fill(add, R.id.receive_phone_tv, "1391234567");
		save.performClick();
		assertEquals("请输入正确的收件人手机号码", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	@Test
	public void aPickerConfirmedWithoutATapAfterACancelWritesTheValueShown() {
		signIn();
		ContactListActivity list = launch(ContactListActivity.class, null);
		list.findViewById(R.id.new_address_tv).performClick();
		ContactModifyActivity add = (ContactModifyActivity) follow(list);
		// Each field gets row 1 tapped, then cancelled, then confirmed on reopening without a tap.
		// The text must end as 男, 未婚 and 身份证.
		ScreenSteps.tapRowCancelThenConfirm(add.genderText, 1);
		ScreenSteps.tapRowCancelThenConfirm(add.marriageText, 1);
		ScreenSteps.tapRowCancelThenConfirm(add.identificationTypeText, 1);
		assertEquals("男 未婚 身份证", add.genderText.getText() + " " + add.marriageText.getText() + " " + add.identificationTypeText.getText());
		fill(add, R.id.identification_num_tv, "11010119900101123X");
		assertEquals("11010119900101123X", add.identificationNumEdit.getText().toString());
	}

	@Test
	public void pickerHandsBackACompleteContactAndRefusesAnIncompleteOne() {
		signIn();
		String complete = "全" + System.nanoTime() % 100000;
		String incomplete = "缺" + System.nanoTime() % 100000;
		// The two contacts differ only in sex, "1" against empty. The picker marks the one with
		// empty sex as incomplete.
		add(complete, "1");
		add(incomplete, "");
		ContactsPickerActivity picker = launch(ContactsPickerActivity.class, new Intent().putExtra("pickType", PickType.PICK_USER));
		waitFor(() -> picker.contacts != null && row(picker, incomplete) != null);
		assertEquals(View.GONE, row(picker, complete).findViewById(R.id.information_incomplete_tv).getVisibility());
		assertEquals(View.VISIBLE, row(picker, incomplete).findViewById(R.id.information_incomplete_tv).getVisibility());

		// The incomplete row gives a toast and the picker stays open. The complete row finishes it
		// with the Contact in the "contact" extra.
		row(picker, incomplete).performClick();
		assertEquals("请先补充完整使用人信息", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
		row(picker, complete).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(complete, ((Contact) shadowOf(picker).getResultIntent().getSerializableExtra("contact")).getName());
	}

	/** Saves a contact with a name, a phone and that sex, as the add screen sends it. */
	private static void add(String name, String sex) {
		Contact contact = new Contact();
		contact.setName(name);
		contact.setPhoneNum("13912345678");
		contact.setSex(sex);
		// A one-element array lets the anonymous callback set a flag the test can read. Only
		// onSuccess sets it, so the wait ends only on a success.
		boolean[] done = new boolean[1];
		GuanaiApi.addContact(contact, new ApiCallback<BizResultOfModifyContact>() {
			@Override
			public void onSuccess(int statusCode, BizResultOfModifyContact entity) {
				done[0] = true;
			}
		});
		waitFor(() -> done[0]);
	}

	private static View row(ContactsPickerActivity picker, String name) {
		// Only rows currently laid out are searched, and null means the name is not among them.
		ListView rows = picker.findViewById(R.id.address_lv);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (texts(rows.getChildAt(i)).contains(name)) {
				return rows.getChildAt(i);
			}
		}
		return null;
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Returns the name's index in the loaded contacts, or fails the test if the name is absent.
	 */
	private static int position(ContactListActivity list, String name) {
		for (int i = 0; i < list.contacts.size(); i++) {
			if (name.equals(list.contacts.get(i).getName())) {
				return i;
			}
		}
		throw new AssertionError(name + " is not listed");
	}
}
