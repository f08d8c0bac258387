package com.pelmenia.app.module.physicalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.fragment.BrowseHomeTest;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** Enter the delivery information for a card purchase. */
public class EnterDeliveryInfoTest extends JobTest {

	@Test
	public void aDeliveryAddressPickedOnTheWheelsIsSavedAndStaysOnTheBuyForm() {
		signIn();
		addAddress("王芳");
		ActivityController<PhysicalCardAreaBuyinfoActivity> screen = buyForm();
		PhysicalCardAreaBuyinfoActivity buy = screen.get();
		settle();
		int chosen = buy.address.getId();
		int count = buy.addressList.size();
		DistributionInformationActivity delivery = openDelivery(buy);
		screen.pause();
		((TextView) delivery.findViewById(R.id.detail_adree)).setText("中关村南大街27号3单元501");
		delivery.findViewById(R.id.adress_relative).performClick();
		// 北京 › 北京市 › 海淀区: each second on its wheel, a finger drawn up by one row
		float row = 40 * delivery.getResources().getDisplayMetrics().density;
		BrowseHomeTest.pull(delivery.provinceWheel, -row);
		waitFor(() -> "5201".equals(delivery.districtId));
		BrowseHomeTest.pull(delivery.areaWheel, -row);
		waitFor(() -> "5202".equals(delivery.districtId));
		delivery.findViewById(R.id.sure).performClick();
		((TextView) delivery.findViewById(R.id.receive_name)).setText("钱七");
		((TextView) delivery.findViewById(R.id.receive_phone)).setText("13900000007");
		delivery.findViewById(R.id.base_header_right).performClick();
		waitFor(delivery::isFinishing);
		Address saved = (Address) shadowOf(delivery).getResultIntent().getSerializableExtra("address");
		assertEquals(5202, saved.getArea_DistrictId());
		// the chosen address is edited in place, not added again
		assertEquals(chosen, saved.getId());

		// back on the buy form, which reloads the addresses as it resumes
		ScreenSteps.answer(buy, request, delivery);
		List<Address> before = buy.addressList;
		screen.resume();
		waitFor(() -> buy.addressList != before);
		assertEquals(count, buy.addressList.size());
		assertEquals("已填写", ((TextView) buy.findViewById(R.id.fillin)).getText().toString());
		assertEquals("收货人:钱七", ((TextView) buy.findViewById(R.id.tv_address_contact)).getText().toString());
		assertEquals("【默认】收货地址：北京北京市海淀区中关村南大街27号3单元501", ((TextView) buy.findViewById(R.id.tv_address_text)).getText().toString());
	}

	@Test
	public void anUnfinishedAddressIsRefused() {
		// opened as the buy form opens it while no address is chosen
		DistributionInformationActivity delivery = launch(DistributionInformationActivity.class, new Intent());
		waitFor(() -> delivery.districtId != null);
		((TextView) delivery.findViewById(R.id.receive_name)).setText("钱七");
		delivery.findViewById(R.id.base_header_right).performClick();
		assertEquals("请完善配送信息", ShadowToast.getTextOfLatestToast());
		assertFalse(delivery.isFinishing());
	}

	@Test
	public void anAddressDeletedElsewhereLeavesTheBuyFormWithoutOne() {
		signUp(newPhone(), "secret1");
		addAddress("王芳");
		ActivityController<PhysicalCardAreaBuyinfoActivity> screen = buyForm();
		PhysicalCardAreaBuyinfoActivity buy = screen.get();
		settle();
		// the address deleted from another phone while the form is open
		boolean[] deleted = new boolean[1];
		GuanaiApi.deleteAddress(buy.address, new ApiCallback<BizResultOfModifyAddress>() {
			@Override
			public void onSuccess(int statusCode, BizResultOfModifyAddress result) {
				deleted[0] = true;
			}
		});
		waitFor(() -> deleted[0]);

		screen.pause();
		screen.resume();
		settle();
		assertEquals(View.VISIBLE, buy.findViewById(R.id.no_address_rl).getVisibility());
		buy.findViewById(R.id.pay_button).performClick();
		assertEquals("请完善地址信息", ShadowToast.getTextOfLatestToast());
		assertFalse(buy.isFinishing());
	}

	@Test
	public void confirmingTheRegionBeforeTheDistrictsLoadKeepsTheScreen() {
		// tapped as the screen opens, before the looper has handed it any area reply
		DistributionInformationActivity delivery = Robolectric
				.buildActivity(DistributionInformationActivity.class, new Intent()).create().get();
		delivery.findViewById(R.id.adress_relative).performClick();
		delivery.findViewById(R.id.sure).performClick();
		assertFalse(delivery.isFinishing());
		assertEquals(View.VISIBLE, delivery.findViewById(R.id.ll_add).getVisibility());
	}

	/** Adds a delivery address through the app's API call (the first one the user has becomes the default). */
	static void addAddress(String contact) {
		Address address = new Address();
		address.setContact(contact);
		address.setCellPhone(PHONE);
		address.setAddr("黄浦区西藏中路1号");
		address.setArea_DistrictId(3801);
		boolean[] added = new boolean[1];
		GuanaiApi.addAddress(address, GuanaiApp.getInstance().getRelatedUserId(), new ApiCallback<InvoiceCode>() {
			@Override
			public void onSuccess(int statusCode, InvoiceCode result) {
				added[0] = true;
			}
		});
		waitFor(() -> added[0]);
	}

	private static ShadowActivity.IntentForResult request;

	/** The buy form's delivery row opens the wheels, filled from the server's area tree. */
	private static DistributionInformationActivity openDelivery(PhysicalCardAreaBuyinfoActivity buy) {
		buy.findViewById(R.id.distribution_information).performClick();
		request = shadowOf(buy).getNextStartedActivityForResult();
		DistributionInformationActivity delivery = launch(DistributionInformationActivity.class, request.intent);
		waitFor(() -> delivery.districtId != null);
		return delivery;
	}

	/** The buy form of the physical card 112. */
	private static ActivityController<PhysicalCardAreaBuyinfoActivity> buyForm() {
		Product card = new Product();
		card.setId(112L);
		card.setName("体检卡标准版（实体卡）");
		card.setSalesPrice(new BigDecimal("269"));
		return Robolectric.buildActivity(PhysicalCardAreaBuyinfoActivity.class, new Intent().putExtra("products", card)).setup();
	}
}
