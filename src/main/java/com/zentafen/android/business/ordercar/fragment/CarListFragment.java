/*
 * Builds one checkbox per car type above the inherited driver list. On every check change it
 * gathers the type ids of all checked boxes, narrows the list's filter to them and passes them to
 * the callback. The boxes start checked, but no filter is set while they are built.
 */
package com.zentafen.android.business.ordercar.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.ordercar.CarFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver list with a row of the city's car types above it: unchecking a type hides its
 * drivers (the filter callback hears the checked types).
 */
public class CarListFragment extends ListFragment {

    private CarFilter.Callback filterCallback;

    public void setCarTypes(List<CarPriceEntity> carTypes) {
        // Before onCreateView the inherited filter row is null, and without an activity no box can
        // be made, so the call does nothing.
        if (filterLayout == null || getActivity() == null) {
            return;
        }
        filterLayout.removeAllViews();
        // Every box's listener closes over this list, so each toggle reads every box of this call,
        // not only the toggled one; with all unchecked the ids are an empty list, not null.
        final List<CheckBox> boxes = new ArrayList<CheckBox>();
        for (final CarPriceEntity car : carTypes) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(car.getName());
            box.setChecked(true);
            // The tag carries the type id and is read back by the Integer cast when the checked
            // boxes are gathered.
            box.setTag(car.getCarTypeId());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    List<Integer> ids = new ArrayList<Integer>();
                    for (CheckBox b : boxes) {
                        if (b.isChecked()) {
                            ids.add((Integer) b.getTag());
                        }
                    }
                    setFilterCarTypeIds(ids);
                    if (filterCallback != null) {
                        filterCallback.onCarTypesSelected(ids);
                    }
                }
            });
            boxes.add(box);
            filterLayout.addView(box);
        }
        filterLayout.setVisibility(android.view.View.VISIBLE);
    }

    public void setFilterCallback(CarFilter.Callback callback) {
        this.filterCallback = callback;
    }
}
