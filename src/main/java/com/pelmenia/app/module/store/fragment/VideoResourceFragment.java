/*
 * Narrows the album grid to video resources.
 */
package com.pelmenia.app.module.store.fragment;

import com.pelmenia.app.model.store.CompanyBean.Resource;

/**
 * Album tab showing only the store's video resources.
 */
public class VideoResourceFragment extends AllResourceFragment {

    @Override
    boolean shows(Resource resource) {
        // The match is exact and case-sensitive, and a null type gives false instead of throwing.
        return "Video".equals(resource.getResouceType());
    }
}
