/*
 * Builds a three-column grid of the hosting activity's AppPop resources, keeping only those that
 * shows accepts, and hands them to a StoreAlbumAdapter. The base hook accepts everything, so
 * subclasses change the grid only by overriding shows. The cast to StoreAlbumActivity means the
 * fragment must be attached to that activity, or onCreateView throws.
 */
package com.pelmenia.app.module.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pelmenia.app.model.store.CompanyBean.Resource;
import com.pelmenia.app.module.store.StoreAlbumActivity;
import com.pelmenia.app.module.store.StoreAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Album tab showing the store's "AppPop" resources, videos and images alike, in a grid. The video
 * and picture tabs narrow the same list through shows.
 */
public class AllResourceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Resource> resources = new ArrayList<Resource>();
        // The list is rebuilt on every view creation, so a recreated view reflects the activity's
        // resources at that moment.
        for (Resource resource : ((StoreAlbumActivity) getActivity()).getAppPopResources()) {
            if (shows(resource)) {
                resources.add(resource);
            }
        }
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        gridView.setAdapter(new StoreAlbumAdapter(getActivity(), resources));
        return gridView;
    }

    /**
     * Package-private hook, so an overriding subclass must sit in this package to replace it.
     */
    boolean shows(Resource resource) {
        return true;
    }
}
