/*
 * Serializable pair of an image URL and a content URL whose equals and hashCode depend on both
 * values. image_url can be read but has no setter here.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

public class OrderOnKeyUploadCarInfoEntity implements Serializable {
	private String image_url;
	private String content_url;

	public String getImage_url() {
		return image_url;
	}

	public String getContent_url() {
		return content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	@Override
	public String toString() {
		return "OrderOnKeyUploadCarInfoEntity{" +
				"image_url='" + image_url + '\'' +
				", content_url='" + content_url + '\'' +
				'}';
	}

	/**
	 * Equal only when both objects have exactly the same class and both URLs match, where null
	 * matches only null. Because getClass is compared, a subclass instance never equals a base
	 * instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (null == o || getClass() != o.getClass())
			return false;
		OrderOnKeyUploadCarInfoEntity entity= (OrderOnKeyUploadCarInfoEntity) o;
		if (image_url != null ? !image_url.equals(entity.image_url) : entity.image_url != null)
			return false;
		return content_url != null ? content_url.equals(entity.content_url) : entity.content_url == null;

	}

	/**
	 * Computes 31 * hash(image_url) + hash(content_url), counting a null as 0, so equal objects
	 * get equal hashes. For example, both URLs null gives 0.
	 */
	@Override
	public int hashCode() {
		int result = image_url != null ? image_url.hashCode() : 0;
		result = 31 * result + (content_url != null ? content_url.hashCode() : 0);
		return result;
	}
}
