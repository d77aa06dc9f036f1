/*
 * Holds an album list response: a status code and a list of album beans.
 */
package com.zentafen.android.BaseData.Model.FmModel;

import com.zentafen.broadcastandlive.bean.AlbumListBean;

import java.util.ArrayList;

/**
 * 专辑
 */

public class AlbumModel {
    public int code;
    public ArrayList<AlbumListBean> data;
}
