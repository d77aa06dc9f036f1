/*
 * A multipart entity that keeps a ProgressListner and, when written, routes its bytes through a
 * CountingOutputStream built from the target stream and that listener. Each constructor passes its
 * mode, boundary and charset arguments on to MultipartEntity unchanged.
 */
package com.zentafen.android.ui.voice.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ProcessEntity extends MultipartEntity {

	public ProcessEntity(ProgressListner listner) {
		super();
		this.listener = listner;
	}

	public ProcessEntity(HttpMultipartMode mode, ProgressListner listner) {
		super(mode);
		this.listener = listner;
	}

	public ProcessEntity(HttpMultipartMode mode, final String boundary,
			final Charset charset, ProgressListner listner) {
		super(mode, boundary, charset);
		this.listener = listner;
	}

	private ProgressListner listener;

	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}
}
