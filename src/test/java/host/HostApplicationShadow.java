// What a device does for the app before Application.onCreate and Robolectric, the app's host here, doesn't
// (robolectric.properties names this shadow for every test): it installs the content providers that the manifest
// declares (FirebaseInitProvider starts Firebase, the analytics SDK's uptime provider, the file providers), and
// stands in for the platform's system CA store, the "AndroidCAStore" KeyStore, with this machine's CA
// certificates (the JVM's cacerts).
package host;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

@Implements(Application.class)
public class HostApplicationShadow extends ShadowApplication {

    /**
     * Robolectric injects the Application instance this shadow belongs to.
     */
    @RealObject
    private Application application;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void onCreate() throws Exception {
        // GET_PROVIDERS fills providers from the manifest, and Android leaves the array null when
        // none are declared.
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Treating null as an empty array makes an app with no providers skip the loop.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider class is loaded by its declared name, then created and attached with
            // its ProviderInfo, in the order the package manager lists them. A class that is not
            // on the classpath makes onCreate throw ClassNotFoundException.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // Security providers are global to the JVM, so this name check adds the provider once even
        // though onCreate runs for each test.
        if (Security.getProvider("HostAndroidCAStore") == null) {
            Security.addProvider(new Provider("HostAndroidCAStore", "1", "the machine's CA certificates") {
                {
                    // The service type offered is "AndroidCAStore", the KeyStore type that
                    // platform TLS code looks up. The provider's own name differs, so it does not
                    // clash with other providers.
                    put("KeyStore.AndroidCAStore", SystemCaStore.class.getName());
                }
            });
        }
    }

    /** A read-only store of the JVM's CA certificates. */
    public static class SystemCaStore extends KeyStoreSpi {
        /**
         * Stays null until engineLoad has run, so KeyStore.load must come before any read.
         */
        private KeyStore store;

        @Override
        public void engineLoad(InputStream stream, char[] password) throws java.io.IOException {
            // The stream and password given to load are ignored; the certificates always come from
            // the JVM's cacerts file. Loading with a null password reads the certificates but
            // skips the store's integrity check.
            try (InputStream in = new FileInputStream(Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts").toFile())) {
                store = KeyStore.getInstance(KeyStore.getDefaultType());
                store.load(in, null);
            } catch (java.security.GeneralSecurityException e) {
                // Failures from creating or loading the inner store surface as an IOException from
                // load.
                throw new java.io.IOException(e);
            }
        }

        /**
         * Every read delegates to the loaded cacerts store through call.
         */
        @Override public Enumeration<String> engineAliases() { return call(() -> store.aliases()); }
        @Override public Certificate engineGetCertificate(String alias) { return call(() -> store.getCertificate(alias)); }
        @Override public boolean engineContainsAlias(String alias) { return call(() -> store.containsAlias(alias)); }
        @Override public int engineSize() { return call(() -> store.size()); }
        @Override public boolean engineIsCertificateEntry(String alias) { return call(() -> store.isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return call(() -> store.getCertificateAlias(cert)); }
        @Override public Date engineGetCreationDate(String alias) { return call(() -> store.getCreationDate(alias)); }
        /**
         * The store holds certificates only, so there are never key entries, keys or chains.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return false; }
        @Override public Key engineGetKey(String alias, char[] password) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        /**
         * All writes throw UnsupportedOperationException, which keeps the store read-only.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }

        private interface Call<T> { T get() throws java.security.KeyStoreException; }

        /**
         * Turns the checked KeyStoreException into an IllegalStateException, because these engine
         * methods cannot throw checked exceptions.
         */
        private static <T> T call(Call<T> call) {
            try {
                return call.get();
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
