/*
 * Carries the details of one temporary image upload: the image id returned by the upload, the
 * upload base address, the interface name, the name of the JavaScript callback, and the request
 * parameters as one string. Values are set all at once through the constructor or one by one
 * through the setters, and toString prints all five fields.
 */
package com.zentafen.android.h5.Module;

/**
 *	临时图片上传
 */
public class CommonImageUploadModule {

	/**
	 * 临时图片上传返回的imagId
	 */
	private String imageId;
	/**
	 * 临时图片上传接口地址
	 */
	private String uploadBaseUrl;
	/**
	 * 接口名称
	 */
	private String interfaceName;
	/**
	 * 回调js名称
	 */
	private String jsCallBackName;
	/**
	 * 接口参数
	 */
	private String uploadDataParamStr;

	/**
	 * No argument is checked, so any field may be null, and toString then prints null inside the
	 * quotes.
	 */
	public CommonImageUploadModule(String imageId, String uploadBaseUrl, String interfaceName, String jsCallBackName, String uploadDataParamStr) {
		this.imageId = imageId;
		this.uploadBaseUrl = uploadBaseUrl;
		this.interfaceName = interfaceName;
		this.jsCallBackName = jsCallBackName;
		this.uploadDataParamStr = uploadDataParamStr;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getUploadBaseUrl() {
		return uploadBaseUrl;
	}

	public void setUploadBaseUrl(String uploadBaseUrl) {
		this.uploadBaseUrl = uploadBaseUrl;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getJsCallBackName() {
		return jsCallBackName;
	}

	public void setJsCallBackName(String jsCallBackName) {
		this.jsCallBackName = jsCallBackName;
	}

	public String getUploadDataParamStr() {
		return uploadDataParamStr;
	}

	public void setUploadDataParamStr(String uploadDataParamStr) {
		this.uploadDataParamStr = uploadDataParamStr;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so an empty string shows as '' and a null shows
		// as 'null'.
		return "CommonImageUploadModule{" +
				"imageId='" + imageId + '\'' +
				", uploadBaseUrl='" + uploadBaseUrl + '\'' +
				", interfaceName='" + interfaceName + '\'' +
				", jsCallBackName='" + jsCallBackName + '\'' +
				", uploadDataParamStr='" + uploadDataParamStr + '\'' +
				'}';
	}
}
