/*
 * Response model holding a list of FavorEntity items. Gson's SerializedName annotations map the
 * JSON keys user_favor_meta_id, favor_key, favor_text, img_url and gray_img_url onto camelCase
 * fields, while rank and selected carry no annotation, so they match JSON keys of the same name.
 */
package com.zentafen.android.apilib.entity.user;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GetUserFavorResult extends BaseResult {

	private List<FavorEntity> result;

    public List<FavorEntity> getResult() {
		return result;
	}

	public void setResult(List<FavorEntity> result) {
		this.result = result;
	}

	public static class FavorEntity implements Serializable{

        /**
         * The key user_favor_meta_id fills favorID; renaming the Java field keeps this mapping,
         * but changing the annotation string breaks it.
         */
        @SerializedName("user_favor_meta_id")
		private int favorID;
        @SerializedName("favor_key")
		private String favorKey;
        @SerializedName("favor_text")
		private String favorText;
		private int rank;
        @SerializedName("img_url")
		private String imgUrl;
        @SerializedName("gray_img_url")
		private String grayImgUrl;
		/**
		 * An int rather than a boolean; if the key is absent it stays 0, the same as an explicit
		 * 0.
		 */
		private int selected;

		public int getFavorID() {
			return favorID;
		}
		public void setFavorID(int favorID) {
			this.favorID = favorID;
		}
		
		public String getFavorKey() {
			return favorKey;
		}
		public void setFavorKey(String favorKey) {
			this.favorKey = favorKey;
		}
		
		public String getFavorText() {
			return favorText;
		}
		public void setFavorText(String favorText) {
			this.favorText = favorText;
		}
		
		public int getRank() {
			return rank;
		}
		public void setRank(int rank) {
			this.rank = rank;
		}
		
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		
		public String getGrayImgUrl() {
			return grayImgUrl;
		}
		public void setGrayImgUrl(String grayImgUrl) {
			this.grayImgUrl = grayImgUrl;
		}
		
		public int getSelected() {
			return selected;
		}
		public void setSelected(int selected) {
			this.selected = selected;
		}
		
	}

}
