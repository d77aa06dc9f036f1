package com.zentafen.android.business.ordercar.fragment;

import androidx.fragment.app.Fragment;

/**
 * The panel that follows an order in progress. The pay screens only use its name, as the
 * "_source" a payment came from.
 */
public class FollowOrderFragment extends Fragment {
}
