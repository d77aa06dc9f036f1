/*
 * Forwards each write to the wrapped stream. Once that write returns, it adds the byte count to a
 * running total and gives the total to the listener. Progress is therefore cumulative, and a write
 * that throws is not counted.
 */
package com.zentafen.android.ui.voice.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes writes through and tells the listener how many bytes have gone so far.
 */
public class CountingOutputStream extends FilterOutputStream {

	private final ProgressListner listener;
	private long transferred;

	public CountingOutputStream(OutputStream out, ProgressListner listener) {
		super(out);
		this.listener = listener;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		transferred += len;
		listener.transferred(transferred);
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		transferred++;
		listener.transferred(transferred);
	}
}
