/*
 * Checks the invoice screen reached from the card buy form. openBuyForm signs in and launches the
 * form for card 112. The first test chooses a company invoice, saves it, and returns the result
 * with ScreenSteps.answer, so the form shows an invoice as added. It then reopens the screen with
 * the saved "parm" extra and checks that an edit followed by back asks before leaving. The other
 * test saves with an empty title and expects a refusal that keeps the screen open.
 */
package com.pelmenia.app.module.physicalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Enter invoice details for a card purchase. */
public class EnterInvoiceTest extends JobTest {

	@Test
	public void aCompanyInvoiceIsSavedAndShownOnTheBuyForm() {
		PhysicalCardAreaBuyinfoActivity buy = openBuyForm();
		buy.findViewById(R.id.invoice_infomation).performClick();
		// The request is kept so that ScreenSteps.answer can deliver the invoice result to this
		// form.
		ShadowActivity.IntentForResult request = shadowOf(buy).getNextStartedActivityForResult();
		InvoiceInformationActivity invoice = launch(InvoiceInformationActivity.class, request.intent);
		((RadioButton) invoice.findViewById(R.id.companny_radio)).setChecked(true);
		((RadioButton) invoice.findViewById(R.id.service_charge)).setChecked(true);
		((TextView) invoice.findViewById(R.id.name_input)).setText("上海康宁科技有限公司");
		((TextView) invoice.findViewById(R.id.adress_invoice)).setText("徐汇区天钥桥路1号");
		invoice.findViewById(R.id.base_header_right).performClick();
		waitFor(invoice::isFinishing);
		Intent result = shadowOf(invoice).getResultIntent();
		// The saved invoice comes back in ReturnObject, and "parm" is reused on 722 to reopen it.
		assertNotNull(result.getStringExtra("ReturnObject"));
		ScreenSteps.answer(buy, request, invoice);
		assertEquals("已添加发票", ((TextView) buy.findViewById(R.id.invoice_text)).getText().toString());

		// opened again with the saved invoice: a change asks before leaving
		InvoiceInformationActivity again = launch(InvoiceInformationActivity.class,
				new Intent().putExtra("parm", result.getSerializableExtra("parm")));
		// Reopening with "parm" restores the company choice.
		assertTrue(((RadioButton) again.findViewById(R.id.companny_radio)).isChecked());
		((TextView) again.findViewById(R.id.name_input)).setText("上海康宁医疗有限公司");
		// Back is delivered through onKeyDown, which is where the changed invoice is detected.
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发票信息已被修改，请确认是否保存"));
	}

	@Test
	public void anEmptyTitleIsRefused() {
		PhysicalCardAreaBuyinfoActivity buy = openBuyForm();
		buy.findViewById(R.id.invoice_infomation).performClick();
		// follow is used because no result is returned in this test.
		Activity invoice = follow(buy);
		((TextView) invoice.findViewById(R.id.adress_invoice)).setText("徐汇区天钥桥路1号");
		invoice.findViewById(R.id.base_header_right).performClick();
		// The refusal is immediate, so there is no wait, and the screen stays open.
		assertEquals("请完善信息，不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(!invoice.isFinishing());
	}

	/** The buy form of the physical card 112, signed in, as the card page opens it. */
	static PhysicalCardAreaBuyinfoActivity openBuyForm() {
		signIn();
		Product card = new Product();
		card.setId(112L);
		card.setName("体检卡标准版（实体卡）");
		card.setSalesPrice(new BigDecimal("269"));
		return launch(PhysicalCardAreaBuyinfoActivity.class, new Intent().putExtra("products", card));
	}
}
