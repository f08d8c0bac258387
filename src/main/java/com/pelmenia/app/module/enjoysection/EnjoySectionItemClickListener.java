/*
 * Opens product detail for a tapped row of the section list, passing the commodity's product id,
 * company name and shop id.
 */
package com.pelmenia.app.module.enjoysection;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class EnjoySectionItemClickListener implements AdapterView.OnItemClickListener
{
    final EnjoySectionListActivity activity;

    EnjoySectionItemClickListener(EnjoySectionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // ListView positions count header views, so subtracting getHeaderViewsCount gives the
        // index into commodities: with one header, position 3 reads commodities.get(2).
        IntentNavigator.startProductDetail(
                activity,
                activity.commodities.get(position - activity.listView.getHeaderViewsCount()).getProductId(),
                activity.commodities.get(position - activity.listView.getHeaderViewsCount()).getCompanyName(),
                activity.commodities.get(position - activity.listView.getHeaderViewsCount()).getShopId());
    }
}
