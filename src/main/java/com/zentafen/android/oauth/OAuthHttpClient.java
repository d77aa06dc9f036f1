/*
 * Wraps HttpUtil with OAuth. Each verb method turns a parameter map into name/value pairs, builds
 * an Authorization header with getAuthorization, and passes both to the matching HttpUtil call.
 * The header is computed from the method and the url as given, with an empty extra-parameter
 * array. The request parameters, the appended query and the onBackend host rewrite are therefore
 * not part of its input. actionAuthentication instead signs a list built from the caller's OAuth
 * object. String results are always non-null; getFile returns a stream or null.
 */
package com.zentafen.android.oauth;

import android.content.Context;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class OAuthHttpClient {

	/**
	 * Builds the header from the signature method plus the timestamp, nonce and version taken from
	 * oAuth, then form-POSTs params to url.
	 */
	public static String actionAuthentication(Context context, String url, Map<String, Object> params, OAuth oAuth) {
		
        List<PostParameter> PostParameters = new ArrayList<PostParameter>();
        PostParameters.add(OAuth.OAUTH_SIGNATURE_METHOD1);        
        PostParameters.add(new PostParameter("oauth_timestamp", oAuth.getTimestamp()));
        PostParameters.add(new PostParameter("oauth_nonce", oAuth.getNonce()));
        PostParameters.add(new PostParameter("oauth_version", oAuth.getVersion()));
        String Authorization = oAuth.generateAuthorizationHeader(PostParameters);
        List<NameValuePair> lparams = convertToList(params);
		String result = HttpUtil.doPost(context, url, lparams, Authorization);
		if(result == null){
			result = "";
		}
		return result;
	}
	
	public static String post(Context context, String url, Map<String, Object> params, 
			OAuthToken authToken) {
		List<NameValuePair> lparams = convertToList(params);  
		String result; 

		PostParameter[] newPostParameters = new PostParameter[0];
	
		String Authorization = getAuthorization("POST", url, newPostParameters, authToken);
		result = HttpUtil.doPost(context, url, lparams, Authorization);

		if(result == null){
			result = "";
		}
		return result;
	}
	
	public static String get(Context context, String url, Map<String, Object> params, 
			OAuthToken authToken) {
		List<NameValuePair> lparams = convertToList(params);  
		String result; 
		
		PostParameter[] newPostParameters = new PostParameter[0];
	
		String Authorization = getAuthorization("GET", url, newPostParameters, authToken);
		// doGet appends the pairs as an escaped query string; an empty map sends url as it is.
		result = HttpUtil.doGet(context, url, lparams,Authorization);
		
		if(result == null){
			result = "";
		}
		return result;
	}

	public static String delete(Context context, String url, Map<String, Object> params, 
			OAuthToken authToken) {
		String result; 
		 StringBuffer sb = new StringBuffer();
		    sb.append(url);
		
		    // parameters go into the query string
		    StringBuffer param = new StringBuffer();
	        // Keys and values are form-encoded with encodeParam and joined with '&', and the final
	        // '&' is removed. In map order, {id=5, q=a b} gives id=5&q=a+b. A null value becomes
	        // the text null.
	        if ( null != params && params.size() > 0 ) {
	            for ( Map.Entry<String, Object> entry : params.entrySet() ) {
	                param.append(encodeParam(entry.getKey())).append("=").append(encodeParam(String.valueOf(entry.getValue()))).append('&');
	            }
	            param.deleteCharAt(param.length() - 1);
	        }
	        
	        // '?' is appended even when params is null or empty, giving url? with nothing after
	        // it.
	        sb.append('?').append(param);
		PostParameter[] newPostParameters = new PostParameter[0];
	
		// The header is computed from url without the query, while the request goes to the built
		// string.
		String Authorization = getAuthorization("DELETE", url, newPostParameters, authToken);
		result = HttpUtil.doDelete(context, sb.toString(), Authorization);
		if(result == null){
			result = "";
		}
		return result;
	}
	
	public static String put(Context context, String url, Map<String, Object> params, 
			OAuthToken authToken) {
		List<NameValuePair> lparams = convertToList(params);  
		String result; 
		
		PostParameter[] newPostParameters = new PostParameter[0];
	
		String Authorization = getAuthorization("PUT", url, newPostParameters, authToken);
		result = HttpUtil.doPut(context, url, lparams, Authorization);
		if(result == null){
			result = "";
		}
		return result;
	}
	
	/**
	 * Creates a new OAuth with fixed consumer credentials on every call and returns its header for
	 * the given method, url, extra parameters and token.
	 */
	private static String getAuthorization(String methon,String url,PostParameter[] params,
			OAuthToken oauthToken){
		String authorization = null;
		
		OAuth oauth = new OAuth("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
		if(oauth!=null){
			authorization = oauth.generateAuthorizationHeader(methon, url, params, oauthToken);
		}
		
		return authorization;
	}
	
	/**
	 * Copies entries into BasicNameValuePair in the map's iteration order, converting values with
	 * String.valueOf, so a null value is sent as the text null. A null or empty map yields an
	 * empty list rather than null, which the HttpUtil loops can safely iterate.
	 */
	private static List<NameValuePair> convertToList(Map<String, Object> params) {
		List<NameValuePair> lParams = new ArrayList<NameValuePair>();
	
		if (params != null &&  params.size() > 0) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
                    lParams.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
			}
                return lParams;
		}
		
     	return lParams;
	}
	
	private static String encodeParam(String value) {
		try {
			// Every JVM must support UTF-8, so the IllegalStateException path is not expected.
			// URLEncoder uses form encoding, turning a space into '+'.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * support upload file post for android
	 */
	public static String postFile(String url,MultipartEntity entity, OAuthToken authToken)throws OauthException{
		
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			for (NameValuePair queryParam : params) {  
			    StringBody stringBody = null;
				stringBody = new StringBody(queryParam.getValue(), Charset.forName("UTF-8"));
			    FormBodyPart fbp = new FormBodyPart(queryParam.getName(), stringBody);
			    entity.addPart(fbp);
			}
		} catch (IllegalCharsetNameException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Signs as a POST on url and sends the entity through the multipart doPost, which returns
		// the body, the 504 object or an empty string.
		PostParameter[] newPostParameters = new PostParameter[0];
		String Authorization = getAuthorization("POST", url, newPostParameters, authToken);
		return HttpUtil.doPost(url, entity, Authorization);
	}
	
	/**
	 * Signs as a GET on the bare url. HttpUtil.doGetFile then appends params, which must not be
	 * null, and returns the open stream or null; the caller closes the stream.
	 */
	public static InputStream getFile(String url,List<NameValuePair> params,
			OAuthToken authToken){
		
		
		PostParameter[] newPostParameters = new PostParameter[0];
		
		String Authorization = getAuthorization("GET", url, newPostParameters, authToken);
		InputStream result = HttpUtil.doGetFile(url, params, Authorization);

		return result;
	}
	
}
