/*
 * Turns one line of text into one Base64 line and back. encrypt puts a fresh random 16-byte IV in
 * front of the AES/CBC ciphertext, and decrypt splits the decoded bytes at 16 to get that IV back.
 * Both use the one shared key, so decrypt reads back only lines that encrypt made.
 */
package professor;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the lines of a .tst file. Each line becomes AES (CBC) with a fresh random
 * IV in front, written as Base64, so the result is one line whatever the input holds.
 */
public class Cryptor {

    /**
     * Shared by encrypt and decrypt, so a line can be read back only under the key it was written
     * with.
     */
    private static final SecretKeySpec KEY =
            new SecretKeySpec("Test-2-U .tst ky".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
        // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of text become 16 and exactly 16
        // become 32; with the IV, a 5-byte line is 32 bytes, or 44 Base64 characters.
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, all, iv.length, body.length);
        return Base64.getEncoder().encodeToString(all);
    }

    public static String decrypt(String line) throws Exception {
        byte[] all = Base64.getDecoder().decode(line);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Input that decodes to fewer than 16 bytes fails here, and bad Base64 fails in decode;
        // both reach the caller as exceptions.
        cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
