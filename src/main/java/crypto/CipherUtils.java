/*
 * Builds AES/CBC/PKCS5Padding ciphers from a key and IV that are fixed in the class. Callers pass
 * the Cipher mode they need.
 */
package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES ciphers for the stored events, with the key the app holds. */
public class CipherUtils {
    /**
     * The key and the IV are each 16 UTF-8 bytes, which gives AES-128 and the 16-byte IV that CBC
     * requires.
     */
    private static final byte[] KEY = "zmData#evt2Store".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "zmDataEventIv016".getBytes(StandardCharsets.UTF_8);

    /** mode 1 = Cipher.ENCRYPT_MODE, 2 = Cipher.DECRYPT_MODE. */
    public static Cipher getCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A new Cipher is built on each call, so callers never share cipher state. init throws for
        // a mode that is not a valid Cipher mode constant.
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
