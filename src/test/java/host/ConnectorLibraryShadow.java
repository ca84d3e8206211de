// A plain stand-in for the device's native library "connector" (libconnector.so, which ru.welreza.tg.QP loads and
// whose abv signs the device's sign-in request). The library is not in the tree and can't be had, and Robolectric,
// the app's host here, loads no Android native code: QP's loading is skipped and abv answers the SHA-256 of its
// inputs in hex, which lets the start run (the app server stand-in checks no signature). It is not the device's
// signature. robolectric.properties names this shadow for every test.
package host;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "ru.welreza.tg.QP")
public class ConnectorLibraryShadow {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String abv(String abc, String def, String hgt, int ijk) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((abc + "\n" + def + "\n" + hgt + "\n" + ijk).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
