package com.pelmenia.app.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.fragment.BrowseHomeTest;
import com.pelmenia.app.module.entry.CategoryResultActivity;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterListActivity;
import com.pelmenia.app.module.store.StoreDetailDefaultActivity;
import com.pelmenia.base.view.PullRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search by keyword, hot word or category. */
public class SearchTest extends JobTest {

	@Test
	public void aKeywordFromHomeFindsTheOrganisationAndOpensIt() {
		Activity main = startApp(true);
		main.getWindow().getDecorView().findViewById(R.id.search_button).performClick();
		CategoryIndexActivity search = (CategoryIndexActivity) follow(main);
		((EditText) search.findViewById(R.id.input_hotword)).setText(" 推拿 ");
		search.findViewById(R.id.find_text).performClick();
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent found = shadowOf(search).peekNextStartedActivity();
		assertEquals("推拿", found.getStringExtra("searchWord"));
		// A keyword search carries only searchWord, while a hot-word hit carries categoryId and
		// name instead.
		assertNull(found.getStringExtra("name"));

		CategoryResultActivity result = (CategoryResultActivity) follow(search);
		View page = result.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("青松"));
		ListView list = find(page, PullRefreshListView.class);
		// The rows left after removing footers equal the headers plus one, so exactly one result
		// is listed.
		assertEquals(list.getHeaderViewsCount() + 1, list.getAdapter().getCount() - list.getFooterViewsCount());
		// The click position counts header rows, so the first result sits at index
		// getHeaderViewsCount().
		int row = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(row), row, row);
		Intent store = shadowOf(result).getNextStartedActivity();
		assertEquals(StoreDetailDefaultActivity.class.getName(), store.getComponent().getClassName());
		// The organisation row opens the store detail with its companyId as a string extra.
		assertEquals("402", store.getStringExtra("companyId"));
	}

	@Test
	public void emptyKeywordTipsHotWordHitsCategoryMissesAndTheFirstCategoryListsCentres() {
		CategoryIndexActivity search = launch(CategoryIndexActivity.class, new Intent());
		search.findViewById(R.id.find_text).performClick();
		// An empty keyword shows the tip toast and starts no screen.
		assertEquals(search.getString(R.string.search_tip), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		GridView hot = (GridView) search.findViewById(R.id.gridview);
		// The hot words come from the server, so the grid has no children until they load.
		waitFor(() -> hot.getChildCount() > 0);
		hot.performItemClick(hot.getChildAt(0), 0, 0);
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent hit = shadowOf(search).getNextStartedActivity();
		assertEquals("11", hit.getStringExtra("categoryId"));
		assertEquals("口腔护理", hit.getStringExtra("name"));

		GridView categories = (GridView) search.findViewById(R.id.find_gridview);
		// The second category has no items: once the progress bar is gone, the empty layout shows
		// and nothing is started.
		categories.performItemClick(categories.getChildAt(1), 1, 1);
		waitFor(() -> search.progressBar.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
		assertNull(shadowOf(search).getNextStartedActivity());

		// The first category opens the centre list at once, with no wait.
		categories.performItemClick(categories.getChildAt(0), 0, 0);
		assertEquals(PhysicalCenterListActivity.class.getName(),
				shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRowTappedAsAPullIsReleasedOpensNothingAndTheRowsComeBack() {
		CategoryResultActivity result = launch(CategoryResultActivity.class, new Intent().putExtra("searchWord", "推拿"));
		View page = result.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("青松"));
		ListView list = find(page, PullRefreshListView.class);
		// Pulls the list down by 600 pixels, then taps a row before release and relayout finish.
		BrowseHomeTest.pull(list, 600);
		// The tap comes before the next frame lays the list out again.
		BrowseHomeTest.tap(list, list.getChildAt(list.getHeaderViewsCount()));
		settle();
		// The tap during the pull opens nothing, and once settled the result row is listed again.
		assertNull(shadowOf(result).getNextStartedActivity());
		assertTrue(texts(page).contains("青松"));
	}
}
