/*
 * Generic base adapter that keeps its own ArrayList. Items passed in are added to that list, and
 * the caller's list object is not kept. Both constructors run init first, which creates the empty
 * list, the inflater and the default image options; the list-taking constructor then fills the
 * list with clear and addAll. replaceAll is clear followed by addAll, so passing null to it
 * empties the adapter. Subclasses supply getView.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
  /** 列表适配器泛型对象列表. */
  protected List<T> items = null;
  protected ListView listView = null;
  protected GridView gridView = null;
  /** 布局填充器. */
  protected LayoutInflater inflater = null;
  /** 图片缓存载入监听器. */
  protected SimpleImageLoadingListener loadingListener = new AdapterLoadingListener(this);
  DisplayImageOptions displayOptions;
  private boolean enabled = false;
  public Context context;

  public BaseItemAdapter(Context context){
	  this.context=context;
	  init();
  }
  public BaseItemAdapter(Context context,List<T> items){
	  this(context);
	  if(null!=items){
		  clear();
	      addAll(items);
	  }
  }
  private void init(){
	  items = new ArrayList<T>();
	  inflater = LayoutInflater.from(context);
	  // The options are built from the normal_load drawable. context must already be set, which is
	  // why the constructor assigns it before calling init.
	  displayOptions=CommonUtils.buildImageOptions(R.drawable.normal_load);
  }
  @Override
  public int getCount() {
    return (items != null)?items.size():0;
  }
  @Override
  public Object getItem(int position) {
    return (items == null || position >= items.size())?null:items.get(position);
  }
  @Override
  public long getItemId(int position) {
    return position;
  }
  /**
   * 替换适配器可视对象列表.
   * @param items 可视对象列表
   */
  public void replaceAll(List<T> items) {
    clear();
    addAll(items);
  }
  /**
   * 清除适配器可视对象列表.
   */
  public void clear() {
    items.clear();
  }
  /**
   * 添加适配器可视对象列表.
   * @param items 可视对象列表
   */
  public void addAll(List<T> items) {
    if(items != null) 
      this.items.addAll(items);
  }
}
