/*
 * A home business page that only hosts an AudioListFragment as a child fragment inside
 * R.id.layout_root. getCurrYCProduct returns null and the address and refresh callbacks do
 * nothing, so callers get no product or address behaviour from this page.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.BaseBusinessFragment;
import com.zentafen.broadcastandlive.fragment.AudioListFragment;

public class HomeFMFragment extends BaseBusinessFragment {
    /**
     * Inflated once and reused, so a recreated view returns the same hierarchy.
     */
    View rootView;
    AudioListFragment myFragment;
    @Override
    public YCProduct getCurrYCProduct() {
        // The page has no product, so callers always get null here.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null){
            // Inflated without a parent view.
            rootView = inflater.inflate(R.layout.fragment_fm,null);
        }
        // Runs on every onCreateView. The checks in addAudioFragment stop the child from being
        // added twice.
        addAudioFragment();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void addAudioFragment(){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The child is created once and kept across calls.
        if (myFragment==null){
            myFragment = new AudioListFragment();
        }
        // Adds the child only when it is not already attached. The commit runs even when the
        // transaction is empty.
        if (!myFragment.isAdded()){
            fragmentTransaction.add(R.id.layout_root,myFragment);
        }
        fragmentTransaction.commit();
    }

    private void initData(){

    }

    @Override
    public void setStartAddress(String address) {

    }

    @Override
    public void setStartAddressAndGuessWhere(AddressModle startAddress, AddressModle guessWhereEndAddressModel) {

    }

    @Override
    public void handleStartAddressFromPoi(String poiDetailInfo, boolean isFromLocationBtn) {

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void resetViewStatusWhileBackHome() {

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }
}
