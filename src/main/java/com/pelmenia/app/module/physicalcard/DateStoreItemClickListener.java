/*
 * Handles a tap on a store row in PhysicalCardByDateFragment: marks only the tapped store as
 * selected, redraws the list, records the choice in selectedStore and posts a DateCheckupEvent
 * carrying the selected date and store.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.checkup.EventBus;
import com.pelmenia.app.checkup.DateCheckupEvent;
import com.pelmenia.app.model.org.HealthCheckupStore;

class DateStoreItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final PhysicalCardByDateFragment fragment;

    DateStoreItemClickListener(PhysicalCardByDateFragment physicalcardbydatefragment)
    {
        fragment = physicalcardbydatefragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if( fragment.storeList != null )
        {
            // Every other store's flag is cleared, so at most one row is marked at a time before
            // the adapter gets the updated list.
            for( int j = 0; j < fragment.storeList.size(); j++ )
            {
                if( j == i )
                    fragment.storeList.get(j).setIsSeclected(true);
                else
                    fragment.storeList.get(j).setIsSeclected(false);
            }

            fragment.adapter.replaceAll(fragment.storeList);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.selectedStore = fragment.storeList.get(i);
        // Subscribers get the date string in the event's name field and the store object alongside
        // it.
        DateCheckupEvent event = new DateCheckupEvent();
        event.setName(fragment.selectedDate);
        event.setStore(fragment.selectedStore);
        EventBus.getInstance().post(event);
    }
}
