package com.fendenex.appli_andro_planete;

public final class R {
  public static final class attr {
  }
  public static final class drawable {
    public static final int exit_1=0x7f020000;
    public static final int fond_accueil_2=0x7f020001;
    public static final int fond_page_8=0x7f020002;
    public static final int ico_breve_3=0x7f020003;
    public static final int ico_calendar_4=0x7f020004;
    public static final int ico_classement_5=0x7f020005;
    public static final int ico_effectif_6=0x7f020006;
    public static final int ico_final_0=0x7f020007;
    public static final int ico_home_9=0x7f020008;
    public static final int ico_refresh_10=0x7f020009;
    public static final int ico_une2_7=0x7f02000a;
    public static final int ios01660b_11=0x7f02000b;
  }
  public static final class raw {
    public static final int build_info=0x7f030000;
  }
  public static final class string {
    public static final int app_name=0x7f040000;
  }
}
