/*
 * Captures the generic type ArrayList<ButtonInfoList> so that getType() yields the full
 * parameterized type for cache deserialization.
 */
package com.pelmenia.app;

import com.google.gson.reflect.TypeToken;
import com.pelmenia.app.model.home.ButtonInfoList;

import java.util.ArrayList;

/**
 * 获取首页菜单列表数据item
 */
class ButtonInfoListType extends TypeToken<ArrayList<ButtonInfoList>> {

    final GuanaiApp app;

    ButtonInfoListType(GuanaiApp app) {
        this.app = app;
    }
}
