package de.cyrazo.homecontrol.viewmodel.security;

import android.util.Base64;

import de.cyrazo.homecontrol.BuildConfig;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption with a SHA-256 hashed key and the IV from the build config.
 * Encrypted results are Base64 encoded.
 */
public class Encryption {
    /**
     * PKCS5 padding rounds output up to the next 16-byte block: 5 input bytes give 16, and 16 give
     * 32.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final String SECRET_KEY_HASH_TRANSFORMATION = "SHA-256";

    private static final String CHARSET = "UTF-8";

    private final Cipher reader, writer;

    private static Encryption inst;

    public static Encryption instance() throws EncryptionException {
        // Created on the first call; later calls return the same object, so the ciphers are set up
        // once.
        if (inst == null)
            inst = new Encryption(BuildConfig.KEY, BuildConfig.IV);
        return inst;
    }

    private Encryption(byte[] key, byte[] iv) throws EncryptionException {
        try {
            MessageDigest digest = MessageDigest.getInstance(SECRET_KEY_HASH_TRANSFORMATION);
            digest.reset();
            // Hashing makes the key 32 bytes whatever the build config key's length, a size AES
            // accepts.
            key = digest.digest(key);
        } catch (GeneralSecurityException e) {
            throw new EncryptionException(e);
        }
        SecretKeySpec keyspec = new SecretKeySpec(key, TRANSFORMATION);

        IvParameterSpec ivspec = new IvParameterSpec(iv);

        try {
            reader = Cipher.getInstance(TRANSFORMATION);
            // Each cipher is initialized once here; doFinal returns it to this initialized state,
            // so encrypt and decrypt can reuse it for every call.
            reader.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

            writer = Cipher.getInstance(TRANSFORMATION);
            writer.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        } catch (GeneralSecurityException e) {
            throw new EncryptionException(e);
        }
    }

    // The two ciphers are shared by every thread (Cipher is not thread-safe): one call at a time.
    public synchronized String encrypt(String content) throws EncryptionException {
        byte[] res = content.getBytes(Charset.forName(CHARSET));
        res = convert(writer, res);
        return Base64.encodeToString(res, Base64.NO_WRAP);
    }

    public synchronized String decrypt(String content) throws EncryptionException {
        // Input must be Base64 of whole 16-byte blocks; a wrong length or bad padding surfaces
        // from convert as EncryptionException.
        byte[] res = Base64.decode(content, Base64.NO_WRAP);
        res = convert(reader, res);
        return new String(res, Charset.forName(CHARSET));
    }

    private static byte[] convert(Cipher cipher, byte[] res) throws EncryptionException {
        try {
            // doFinal processes the whole buffer in one step, including padding.
            res = cipher.doFinal(res);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new EncryptionException(e);
        }
        return res;
    }

    /**
     * Unchecked, so callers need not declare it; the message is "encryption" and the cipher
     * failure is kept as the cause.
     */
    public static class EncryptionException extends RuntimeException {
        public EncryptionException(Throwable cause) {
            super("encryption", cause);
        }
    }
}
