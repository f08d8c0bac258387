/*
 * Narrows the album grid to image resources.
 */
package com.pelmenia.app.module.store.fragment;

import com.pelmenia.app.model.store.CompanyBean.Resource;

/**
 * Album tab showing only the store's image resources.
 */
public class PictureResourceFragment extends AllResourceFragment {

    @Override
    boolean shows(Resource resource) {
        // The match is exact and case-sensitive, and a null type gives false instead of throwing.
        return "Img".equals(resource.getResouceType());
    }
}
