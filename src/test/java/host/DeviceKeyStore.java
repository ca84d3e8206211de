/*
 * Registers an in-memory JCA provider under the name "AndroidKeyStore", so code that asks the
 * platform key store for an AES KeyGenerator or a KeyStore works on the host JVM. AesKeys makes
 * random AES keys from a KeyGenParameterSpec and files them in the static KEYS map under the
 * spec's alias. Store then reads that same map, so a key generated through one instance is found
 * through any KeyStore instance for as long as the class stays loaded. There are no certificates
 * and nothing is written to disk, and an alias that was never generated gives null.
 */
package host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's key store ("AndroidKeyStore"), which the host lacks: a plain stand-in holding the AES keys that
 * the app has it generate, in memory, for the app's encrypted preferences (Tink's master key).
 */
public final class DeviceKeyStore extends Provider {

    /**
     * The one map shared by Store and AesKeys, from alias to key. Being a ConcurrentHashMap, it
     * throws NullPointerException for a null alias or key.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        // The name must be exactly "AndroidKeyStore" because callers pass that name to
        // KeyStore.getInstance and KeyGenerator.getInstance.
        super("AndroidKeyStore", "1.0", "the device's key store, in memory");
        // The JCA creates these classes by reflection from their names, so they must stay public
        // and keep a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesKeys.class.getName());
    }

    /** Puts the key store on the device (once). */
    public static void install() {
        // Calling install again is harmless: the provider is added only when no provider of that
        // name exists yet.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    /**
     * A KeyStore view over KEYS that ignores passwords. engineLoad and engineStore do nothing, so
     * load(null) succeeds; the JCA requires that load before any other KeyStore call.
     */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * A second key stored under an alias replaces the first; the password and chain are
         * dropped.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        /**
         * Removing an alias that is not present changes nothing.
         */
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every stored alias is a key entry, since the store holds no certificates.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates an AES key of the spec's size and keeps it under the spec's alias. */
    public static final class AesKeys extends KeyGeneratorSpi {
        /**
         * Set only by the spec overload of engineInit, which must run before generateKey.
         */
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("a KeyGenParameterSpec is needed"); }
        /**
         * Any spec other than KeyGenParameterSpec throws ClassCastException. Only the key size and
         * alias are read later; the spec's other settings are not enforced.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("a KeyGenParameterSpec is needed"); }

        @Override
        protected SecretKey engineGenerateKey() {
            // The spec gives its size in bits, so this divides by 8: for example 256 bits becomes
            // a 32-byte key and 128 bits a 16-byte key.
            byte[] key = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(key);
            SecretKey secret = new SecretKeySpec(key, "AES");
            // Filing the key under the alias is what lets a later KeyStore lookup of that alias
            // find it. Generating again under the same alias replaces the old key.
            KEYS.put(spec.getKeystoreAlias(), secret);
            return secret;
        }
    }
}
