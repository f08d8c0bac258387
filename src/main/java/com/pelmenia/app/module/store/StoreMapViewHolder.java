/*
 * Plain bundle of one row's views: five info texts and two button texts, all null until a caller
 * assigns them.
 */
package com.pelmenia.app.module.store;

import android.widget.TextView;

//并不是真正意义的ViewHolder，但是也可大量减少findViewByid的次数
class StoreMapViewHolder {

    /**
     * Row views are looked up once per inflated row and reused through the view's tag.
     */
    TextView storeNameView = null;
    TextView distanceView = null;
    TextView addressView = null;
    TextView businessHoursView = null;
    TextView indexView = null;

    TextView routeButton = null;
    TextView selectButton = null;

}
