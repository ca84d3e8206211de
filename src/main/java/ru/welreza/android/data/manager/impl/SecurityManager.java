package ru.welreza.android.data.manager.impl;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;

@Singleton
@Deprecated
public class SecurityManager {

	private static final String TAG = "SecurityManager";

	// XOR-расшифровка массива байт
	private byte[] xorDecrypt(byte[] array) throws UnsupportedEncodingException {
		byte key[] = "YouDoNotSeeThat.".getBytes("utf-8");
		byte result[] = new byte[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = (byte) (array[i] ^ key[i % key.length]);
		}
		return result;
	}

	// XOR-шифрование массива байт
	private byte[] xorEncrypt(byte[] array) throws UnsupportedEncodingException {
		byte key[] = "YouDoNotSeeThat.".getBytes("utf-8");
		byte result[] = new byte[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = (byte) (array[i] ^ key[i % key.length]);
		}
		return result;
	}

	/**
	 * Расшифровка строки на {@code key}.
	 * @param value значение в BASE64
	 * @return расшифрованное значение
	 */
	public String decryptString(final String value) {
		if (TextUtils.isEmpty(value)) {
			Logger.warn(TAG, () -> "Cannot decrypt, provide cipher value");
			return value;
		}
		return new String(decryptBytes(Base64.decode(value.getBytes(), Base64.NO_WRAP)));
	}

	/**
	 * Расшифровка куска данных {@code data} на {@code key}.
	 * @param data шифрованные данные
	 * @return расшифрованные данные
	 */
	public byte[] decryptBytes(final byte[] data) {
		try {
			return xorDecrypt(data);
		} catch (Exception e) {
			Logger.warn(TAG, () -> "Cannot decrypt: " + e.getMessage());
		}
		return data;
	}

	/**
	 * Шифрование строки на {@code key}.
	 * @param value значение для шифрования
	 * @return зашифрованное значение в BASE64
	 */
	public String encryptString(final String value) {
		if (TextUtils.isEmpty(value)) {
			Logger.warn(TAG, () -> "Cannot encrypt, provide plain value");
			return value;
		}
		return new String(Base64.encode(encryptBytes(value.getBytes()), Base64.NO_WRAP));
	}

	/**
	 * Шифрование куска данных {@code data} на {@code key}.
	 * @param data данные
	 * @return зашифрованные данные
	 */
	public byte[] encryptBytes(final byte[] data) {
		try {
			return xorEncrypt(data);
		} catch (Exception e) {
			Logger.warn(TAG, () -> "Cannot encrypt: " + e.getMessage());
		}
		return data;
	}
}
