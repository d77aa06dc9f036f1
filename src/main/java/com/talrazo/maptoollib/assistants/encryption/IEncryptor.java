package com.talrazo.maptoollib.assistants.encryption;

/**
 * Contract: decrypt reverses encrypt; the Base64 variants exchange encoded text instead of raw
 * bytes.
 */
public interface IEncryptor {
	/**
	 * 加密
	 * @param source 源数据
	 * @return 加密后数组
	 */
	byte[] encrypt(byte[] source);
	/**
	 * 解密
	 * @param source 源数据
	 * @return 解密后数组
	 */
	byte[] decrypt(byte[] source);
	
	/**
	 * 解密Base64编码后的字符串
	 * @param b64source 经过base64编码后的字符串
	 * @return 解密后数组
	 */
	byte[] decryptB64String(String b64source);
	/**
	 * 加密并编码为Base64字符串
	 * @param source 源数据
	 * @return 加密后的Base64字符串
	 */
	String encryptToB64String(byte[] source);
}
