/*
 * Carries the user's habit tag groups as a BizResult holding a list of UserTagTypeList entries.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 * 用户习惯列表
 * 
 */
public class UserPreferencesFlag extends BizResult{

	/**
	 * Null until set, so toString then prints null rather than an empty list.
	 */
	private List<UserTagTypeList> tagTypeList;

	public List<UserTagTypeList> getTagTypeList() {
		return tagTypeList;
	}

	public void setTagTypeList(List<UserTagTypeList> tagTypeList) {
		this.tagTypeList = tagTypeList;
	}

	@Override
	public String toString() {
		return "UserPreferencesFlag{" +
				"tagTypeList=" + tagTypeList +
				'}';
	}
}
