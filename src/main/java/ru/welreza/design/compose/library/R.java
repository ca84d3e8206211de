package ru.welreza.design.compose.library;

public final class R {

  public static final class color {
    public static final int background_primary = 2131099698;

    public static final int background_secondary = 2131099699;

    public static final int button = 2131099717;

    public static final int button_ripple = 2131099720;

    public static final int text_primary = 2131100674;

    public static final int text_secondary = 2131100675;

    public static final int tint = 2131100676;
  }

  public static final class string {
    public static final int rp_cds_navigation_back;

    static {
      rp_cds_navigation_back = 2132019601;
    }
  }
}
