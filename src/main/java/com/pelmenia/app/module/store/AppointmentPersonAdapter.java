/*
 * Feeds a list of appointment people into a list view, one row per person showing the name, a
 * salutation chosen from the gender code, and the phone number. getView inflates a row only when
 * no recycled view is passed in and stores an AppointmentPersonViewHolder as its tag. bindPerson
 * then fills that holder's text views from the person at the requested position.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.store.AppointmentPerson;

import java.util.ArrayList;
import java.util.List;

public class AppointmentPersonAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The empty list is only a default, because the constructor replaces it with the caller's
     * list.
     */
    private List<AppointmentPerson> appointmentPersons = new ArrayList<AppointmentPerson>();

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }

    public AppointmentPersonAdapter(Context context, List<AppointmentPerson> appointmentPersons) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes to it show up in getCount and
        // getView.
        this.appointmentPersons = appointmentPersons;
    }

    @Override
    public int getCount() {
        return this.appointmentPersons.size();
    }

    public AppointmentPerson getPerson(int index) {
        return this.appointmentPersons.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The row id is just the position, so ids are not stable if the list is reordered.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        // A recycled row already carries its holder in the tag, so the layout is inflated and its
        // views are looked up only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_book_user, null);
            convertView.setTag(new AppointmentPersonViewHolder(this,
                    convertView));
        }

        AppointmentPerson person = getPerson(index);
        AppointmentPersonViewHolder viewHolder = (AppointmentPersonViewHolder) convertView
                .getTag();
        bindPerson(person, viewHolder);
        return convertView;
    }

    private void bindPerson(AppointmentPerson person, AppointmentPersonViewHolder viewHolder) {

        viewHolder.nameView.setText(person.getPersonName());
        // The gender code is compared with the ordinal of EnumGender.Male. A match shows 先生 (Mr.),
        // and any other value shows 女士 (Ms.).
        viewHolder.salutationView.setText(person.getPersonSex() == EnumGender.Male.ordinal() ? "先生" : "女士");
        viewHolder.phoneView.setText(person.getPersonTel());

    }

}
