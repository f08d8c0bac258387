/*
 * Holds the banner image, arrow and horizontal RecyclerView of one banner row; EnjoySectionAdapter
 * stores it as the row's tag on inflation, so recycled rows reuse these lookups.
 */
package com.pelmenia.app.module.enjoysection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelmenia.app.R;

public class SectionViewHolder
{
    final EnjoySectionAdapter adapter;
    ImageView bannerImage;
    ImageView arrowImage;
    RecyclerView recyclerView;

    public SectionViewHolder(final EnjoySectionAdapter adapter, View view)
    {
        this.adapter = adapter;
        bannerImage = (ImageView) view.findViewById(R.id.banner);
        arrowImage = (ImageView) view.findViewById(R.id.arrow);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }
}
