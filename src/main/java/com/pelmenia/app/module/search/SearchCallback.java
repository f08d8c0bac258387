/*
 * Completes a searchCategory request. A successful, non-empty result switches the activity to its
 * search layout and opens CategoryResultActivity with the search parameters; any other result
 * shows the empty layout. The fields carry the request parameters so the next screen gets them
 * unchanged.
 */
package com.pelmenia.app.module.search;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.module.entry.CategoryResultActivity;
import com.pelmenia.app.util.CommonUtils;

class SearchCallback extends ApiCallback<BizResultOfCompanyList> {
    final CategoryIndexActivity activity;
    final String searchWord;
    final String categoryId;
    final String categoryName;
    /**
     * Holds the entry argument of searchCategory, which is sent on as the grade extra.
     */
    final String grade;

    SearchCallback(CategoryIndexActivity activity, String searchWord, String categoryId, String categoryName, String grade) {
        this.activity = activity;
        this.searchWord = searchWord;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.grade = grade;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfCompanyList object) {
        handleSearchResult(statusCode, object);
    }

    public void handleSearchResult(int statusCode, BizResultOfCompanyList result) {
        if (result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getCompanyList())) {
            activity.contentLayout.setVisibility(View.GONE);
            activity.searchLinear.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);

            Intent intent = new Intent(activity, CategoryResultActivity.class);
            intent.putExtra("searchWord", searchWord);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("entry", "search");
            // The name goes along only for id searches; keyword searches pass an empty id, so
            // their result screen gets no name.
            if (CommonUtils.isNotEmpty(categoryId)) {
                intent.putExtra("name", categoryName);
            }
            intent.putExtra("grade", grade);
            activity.startActivity(intent);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.searchLinear.setVisibility(View.GONE);
            // The company content reappears only if the initial company list had loaded rows.
            if (activity.companies.size() > 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hides the progress bar that searchCategory showed.
        activity.progressBar.setVisibility(View.GONE);
    }
}
