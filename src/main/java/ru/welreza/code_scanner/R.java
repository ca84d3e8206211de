package ru.welreza.code_scanner;

public final class R {
  public static final class string {
    public static final int cs_continue = 2132017699;

    public static final int cs_finish_scan = 2132017700;

    public static final int cs_no_permission = 2132017701;

    public static final int cs_text_field_hint = 2132017702;

    public static final int cs_top_bar_text = 2132017703;

    public static final int cs_top_bar_text_legacy = 2132017704;
  }
}
