/*
 * Scrambles a byte array reversibly and appends a one-byte checksum. encrypt XORs each input byte
 * with the previous output byte and fills the result from the back. decrypt follows the same chain
 * to undo this. It returns null if the recomputed checksum does not match the last byte.
 */
package com.talrazo.maptoollib.assistants.encryption;

/**
 * 自然整形/英文/数字加密器<br>
 * 算法： 
 * 1、加密：存储数据 和 逆序的 异或后数据 <br>
 * 2、校验和
 */
public class SimpleEncryptor implements IEncryptor {

	@Override
	public byte[] encrypt(byte[] source) {
		if (source == null || source.length == 0){
			return null;
		}
		
		final int finalLength = source.length + 1; // 末尾1字节 存校验和
		byte[] result = new byte[finalLength];
		// Only the low 8 bits of the length seed the XOR chain, and decrypt derives the same seed
		// from its own length minus one.
		byte sXorFirst = (byte) source.length;
		
		// 加密 & 校验和
		byte sumChecker = 0;
		for (int i = 0, sLength = source.length; i < sLength ; i++) {
			sumChecker = (byte) ((sumChecker + source[i]) % 255); // 累加和 模 255
			
			// Example: {1,2,3} gives 1^3=2 at index 2, 2^2=0 at index 1 and 3^0=3 at index 0, then
			// checksum 6, so the result is {3,0,2,6}.
			int index =  sLength - i - 1;
			if (i == 0) {// 第一个字节和长度异或
				result[index] = (byte) (source[i] ^ sXorFirst);
			}else {
				result[index] = (byte) (source[i] ^ result[index+1]);
			}
		}
		
		// 校验和
		result[finalLength - 1] = sumChecker;
		return result;
	}

	@Override
	public byte[] decrypt(byte[] source) {
		if (source == null || source.length == 0) {
			return null;
		}
		
		// 分配解密后数据
		final int finalLength = source.length - 1;
		byte[] result = new byte[finalLength];
		byte sXorFirst = (byte) (finalLength);
		
		byte checkSum = 0; // 校验和
		for (int i = 0, rLength = result.length ; i < rLength ; i++) {
			int index =  rLength - i - 1;
			if (i == 0) {// 第一个和长度异或
				result[i] = (byte) (source[index] ^ sXorFirst);
			}else {
				result[i] = (byte) (source[index] ^ source[index + 1]);
			}
			// 校验和
			checkSum = (byte) ((checkSum + result[i]) % 255);
		}
		// 校验
		if (checkSum != source[source.length - 1]) {
			return null;
		}
		return result;
	}

	@Override
	public byte[] decryptB64String(String b64source) {
		return new byte[0];
	}

	@Override
	public String encryptToB64String(byte[] source) {
		return null;
	}
	
}
