package com.pelmenia.app.model.search;

/**
 * One search result.
 */
public class ResultListSearch {
}
