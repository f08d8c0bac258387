/*
 * Shows booking entries as list rows, with the layout chosen by each entry's status. "Arrived" and
 * "UnArrived" each get their own row layout showing name, store name and booking date, and any
 * other status gets an empty placeholder view. getView asks getItemViewType for the type, so the
 * list only hands back recycled views of the same type. Each inflated row keeps its text views in
 * a holder stored as the view tag.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.user.BookingDetailList;

import java.util.List;

public class BookingListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept by reference, not copied; a null list makes getCount report no
	 * rows.
	 */
	private List<BookingDetailList> bookingList;
	public BookingListAdapter(Context context,List<BookingDetailList> bookingList){
		this.context = context;
		this.bookingList = bookingList;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		if(bookingList == null){
			return 0;
		}
		return bookingList.size();
	}

	@Override
	public Object getItem(int position) {
		if(bookingList == null){
			return 0;
		}
		return bookingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Types are 0 for "Arrived", 1 for "UnArrived" and 2 for any other status, including null,
		// because equals is called on the literal rather than on the status.
		BookingDetailList test = bookingList.get(position);
		String status = test.getStatus();
		if("Arrived".equals(status)){
			return 0;
		}else if("UnArrived".equals(status)){
			return 1;
		}
		return 2;
	}
	
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookingDetailList booking = bookingList.get(position);
		FinishedViewHolder finishedHolder;
		NoHealthViewHolder unFinishedHolder;
		int viewType = getItemViewType(position);
		if(viewType == 0){
			// Only a fresh view is inflated and wired to a holder; a recycled one already matches
			// this type, so its holder is read back from the tag.
			if (convertView == null) {
				finishedHolder = new FinishedViewHolder();
				convertView = inflater.inflate(R.layout.health_list_finish_item, null);
				finishedHolder.nameView = (TextView) convertView.findViewById(R.id.health_check_type);
				finishedHolder.organizationView = (TextView) convertView.findViewById(R.id.health_check_organization_edit);
				finishedHolder.dateView = (TextView) convertView.findViewById(R.id.health_check_date_tv_edit);
				convertView.setTag(finishedHolder);
			} else {
				finishedHolder = (FinishedViewHolder) convertView.getTag();
			}
			finishedHolder.nameView.setText(booking.getName());

			finishedHolder.organizationView.setText(booking.getBookingStoreName());
			

			
			String bookingDate = booking.getBookingDate();
			// Only the text before the first space is shown, so a value of "day time" displays as
			// "day"; a value with no space shows in full.
			String[] bookingStr = bookingDate.split(" ");

			finishedHolder.dateView.setText(bookingStr[0]);
		}else if(viewType == 1){
			// Same binding as the "Arrived" branch, but with the "UnArrived" layout and its own
			// date view ID.
			if (convertView == null) {
				unFinishedHolder = new NoHealthViewHolder();
				convertView = inflater.inflate(R.layout.health_list_no_health_item, null);
				unFinishedHolder.nameView = (TextView) convertView.findViewById(R.id.health_check_type);
				unFinishedHolder.organizationView = (TextView) convertView.findViewById(R.id.health_check_organization_edit);
				unFinishedHolder.dateView = (TextView) convertView.findViewById(R.id.booking_health_date_tv_edit);
				convertView.setTag(unFinishedHolder);
			} else {
				unFinishedHolder = (NoHealthViewHolder) convertView.getTag();
			}
			unFinishedHolder.nameView.setText(booking.getName());

			unFinishedHolder.organizationView.setText(booking.getBookingStoreName());
			

			String bookingDate = booking.getBookingDate();
			String[] bookingStr = bookingDate.split(" ");

			unFinishedHolder.dateView.setText(bookingStr[0]);
		}else if(convertView == null){
			convertView = new View(context);
		}
		
		return convertView;
	}
}
