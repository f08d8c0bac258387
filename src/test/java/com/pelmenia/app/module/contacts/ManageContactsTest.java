package com.pelmenia.app.module.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 41: manage frequent contacts (checkup persons). */
public class ManageContactsTest extends JobTest {

	@Test
	public void contactIsAddedEditedAndDeletedFromTheList() {
		signIn();
		ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
		ContactListActivity list = controller.get();
		View screen = list.getWindow().getDecorView();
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
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(position), position, position);
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		waitFor(() -> !texts(screen).contains(name));
	}

	@Test
	public void managedContactNeedsNamePhoneIdCardAndAValidReceiverPhone() {
		signIn();
		ContactListActivity list = launch(ContactListActivity.class, null);
		list.findViewById(R.id.new_address_tv).performClick();
		Activity add = follow(list);
		View save = add.findViewById(R.id.base_header_right);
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

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static int position(ContactListActivity list, String name) {
		for (int i = 0; i < list.contacts.size(); i++) {
			if (name.equals(list.contacts.get(i).getName())) {
				return i;
			}
		}
		throw new AssertionError(name + " is not listed");
	}
}
