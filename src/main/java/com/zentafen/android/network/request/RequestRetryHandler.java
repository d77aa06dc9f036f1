/*
 * Decides whether a failed OkHttp request should be resent, and offers helpers for reading
 * response bodies. Callers pass how many times the request has run, and each shouldRetryOn method
 * stops retrying once that count exceeds the constructor's maximum. IO failures are sorted by the
 * static exception sets through matchesAnyClass, while an HTTP 401 or a JSON ret_code of 401 asks
 * for a retry and a ret_code of 600 goes to OAuthManager instead. An optional RetryCallback can
 * veto retries and build the request to resend.
 */
package com.zentafen.android.network.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;
import com.zentafen.android.network.oauth.OAuthManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

/**
 * 请求重试帮助类
 * 
 */
public class RequestRetryHandler {
	
	public interface RetryCallback {
		
		/**
		 * @param request
		 * @return true - 可以重试, false - 不应该重试
		 */
		boolean shouldRetry(Request request);
		
		/**
		 * @param request
		 * @return null - 不重试, 准备好的retry请求
		 */
		Request prepareRetryRequest(Request request);
	}
	
	/**
	 * 重试的次数
	 */
	private final int maxRetryCount;
	
	/**
	 * 每次重试的间隔时间
	 */
	private final int retryDelayMs;
	
	/**
	 * 网络IO出错. 可以重试
	 */
	private static final HashSet<Class<?>> retryableExceptions = new HashSet<Class<?>>();
	
	/**
	 * 请求超时等错误，不重试
	 */
	private static final HashSet<Class<?>> timeoutExceptions = new HashSet<Class<?>>();
	
	static {
		// matchesAnyClass also accepts subclasses, so a ConnectException counts as retryable and a
		// SocketTimeoutException falls into the timeout set.
		retryableExceptions.add(UnknownHostException.class);
		retryableExceptions.add(SocketException.class);
		timeoutExceptions.add(InterruptedIOException.class);
		timeoutExceptions.add(SSLException.class);
	}

	/**
	 * 重试的接口回调
	 */
	private RetryCallback callback;
	
	/**
	 * With maxRetries 2, failures reported at counts 1 and 2 may be retried and a failure at count
	 * 3 may not; retryDelayInMs is the pause before each exception-driven retry.
	 */
	public RequestRetryHandler(RetryCallback callback, int maxRetries, int retryDelayInMs) {
		this.callback = callback;
		this.maxRetryCount = maxRetries;
		this.retryDelayMs = retryDelayInMs;
	}
	
	
	/**
	 * Without a callback, every request counts as retryable.
	 */
	public boolean shouldRetry(Request request) {
		if (this.callback != null) {
			return this.callback.shouldRetry(request);
		}
		
		return true;
	}
	
	/**
	 * Without a callback, no retry request is built, so callers get null.
	 */
	public Request prepareRetryRequest(Request request) {
		if (this.callback != null) {
			return this.callback.prepareRetryRequest(request);
		}
		
		return null;
	}
	
	/**
	 * 判断IO异常时应该重试
	 * @param exception
	 * @param executionCount 执行的次数
	 */
	public boolean shouldRetryOnException(IOException exception, int executionCount) {
		// A retry needs an attempt left and an exception in the retryable set; timeout and SSL
		// failures, like any other IOException, leave it false. For example, with maxRetryCount 3
		// a SocketException at count 2 retries, but at count 4 it does not.
		boolean retry = false;
		
		if (executionCount <= maxRetryCount) {
			if (matchesAnyClass(retryableExceptions, exception)) {
				retry = true;
			} else if(matchesAnyClass(timeoutExceptions, exception)) {
				retry = false;
			}
		}
		
		// The pause blocks the calling thread for retryDelayMs before true is returned.
		if (retry) {
			// 重试前的延时
			SystemClock.sleep(retryDelayMs);
		} else {
			exception.printStackTrace();
		}
		
		return retry;
	}
	
	
	/**
	 * 判断是否需要重试
	 * @param response
	 * @param bodyObj json body
	 * @param executionCount 执行的次数
	 */
	public boolean shouldRetryOnResponse(Response response, JSONObject bodyObj, int executionCount) {
		// The do-while(false) lets each check break out early. The auth check comes before the
		// count limit, so a ret_code of 600 is handled even after all retries are used.
		boolean retry = false;
		
		do {
			if(handleAuthError(bodyObj)) {
				// 已处理认证错误，不再重试
				break;
			}
			
			if (executionCount > maxRetryCount) {
				break;
			} 

			// An HTTP 401 retries without reading the body; otherwise a body ret_code of 401 does.
			// Unlike the exception path, no delay is applied here.
			if (response != null) {
				int code = response.code();
				if (code == 401) {
					retry = true;
					break;
				}
			}

			if (bodyObj != null) {
				if (bodyObj.optInt("ret_code") == 401) {
					retry = true;
				}
			}
		} while (false);
		
		return retry;
	}
	
	/**
	 * ret_code为600时的认证错误处理
	 * @param bodyObj
	 * @return true - 已处理
	 */
	private static boolean handleAuthError(JSONObject bodyObj) {
		// optInt gives 0 for a missing ret_code, so only an explicit 600 calls
		// OAuthManager.handleAuthFailure, passing error_msg or an empty string when it is absent.
		boolean isHandled = false;
		if (bodyObj != null) {
			int retCode = bodyObj.optInt("ret_code");
			if (retCode == 600) {
				OAuthManager.handleAuthFailure(bodyObj.optString("error_msg"));
				isHandled = true;
			}
		}
		return isHandled;
	}

	/**
	 * Status-only form of shouldRetryOnResponse: it retries only on HTTP 401 within maxRetryCount,
	 * with no body check and no delay.
	 */
	public boolean shouldRetryOnStatus(Response response, int executionCount) {
		boolean retry = false;
		
	    if (executionCount <= maxRetryCount) {
	    	if (response != null) {
	    		int code = response.code();
	    		if (code == 401) {
	    			retry = true;
	    		}
	    	}
	    }
	    
	    return retry;
	}
	
	
	/**
	 * 提取请求失败异常类
	 */
	public static class HeaderNullException extends  Exception {

		/**
		 * Its constructors only pass the message and cause through to Exception.
		 */
		private static final long serialVersionUID = 1L;
		public HeaderNullException() {
			super();
		}
		
		public HeaderNullException(Throwable cause) {
			super(cause);
		}
		
		public HeaderNullException(String msg) {
			super(msg);
		}
		
		public HeaderNullException(String msg, Throwable cause) {
			super(msg, cause);
		}
	}
	
	
	/**
	 * 将InputStream的数据转换内String
	 * @param inputStream
	 * @return the text, or null when the read failed (connection lost, out of memory)
	 */
	public static String readStreamToString(InputStream inputStream) {
		// Returns empty text when the stream is null or the UTF-8 decode is rejected, and null
		// after an IOException or an out-of-memory error; a non-null stream is closed in every
		// case.
		String read = "";
		do {
			if (inputStream == null) {
				break;
			}
			
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			
			byte[] buffer = new byte[4096];
			int len = -1;
			
			try {
				// The whole body is gathered in memory in 4096-byte chunks before decoding, so a
				// 10000-byte body needs three full reads.
				while ( (len = inputStream.read(buffer)) != -1) {
					byteStream.write(buffer, 0, len);
				}
				
				read = new String(byteStream.toByteArray(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch(OutOfMemoryError e) {
				e.printStackTrace();
				read = null;
			} catch (IOException e) {
				e.printStackTrace();
				read = null;
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} while(false);
		
		return read;
	}
	
	/**
	 * 获取response的输入流
	 * @param response
	 * @throws IOException 
	 */
	public InputStream getResponseStream(Response response) throws IOException {
		// Returns null for a null response. A Content-Encoding of gzip, in any letter case, wraps
		// the body in a buffered GZIPInputStream, whose constructor reads the gzip header and can
		// throw IOException; any other encoding, or none, returns the raw stream.
		InputStream select = null;
		if (response != null) {
			InputStream raw = response.body().byteStream();
			String encode = response.header("Content-Encoding");
			if (TextUtils.isEmpty(encode) == false && encode.equalsIgnoreCase("gzip")) {
				InputStream bufferIn = new BufferedInputStream(raw);
				select = new GZIPInputStream(bufferIn);
			} else {
				select = raw;
			}
		}
		
		return select;
	}
	
	
	
	//====================Inner Method===========================
	/**
	 * 类的 isInstance的多态支持
	 * @param classes
	 * @param throwable
	 */
	protected boolean matchesAnyClass(final HashSet<Class<?>> classes, final Throwable throwable) {
        // isInstance is used rather than class equality so that subclasses match; an empty set
        // matches nothing.
        final Iterator<Class<?>> it = classes.iterator(); 
        while(it.hasNext()) {
            if(it.next().isInstance(throwable)) {
            	return true;
            }
        }
        
        return false;
	}
	
}
