package ru.telvolin.analytics.sdk;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int tls_external = 2131952118;
        public static final int gosu = 2131951619;
        public static final int winca = 2131952119;
        public static final int class2root = 2131951616;

        private raw() {
        }
    }

}
