package com.cyrovan.cskcs.yijie;

public final class R {
  public static final class attr {}
  public static final class drawable {
    public static final int app_icon=0x7f020000;
    public static final int ic_launcher=0x7f020001;
  }
  public static final class string {
    public static final int AppExit=0x7f030009;
    public static final int RoleUpgrade=0x7f03000a;
    public static final int SubmitLoginInfo=0x7f030008;
    public static final int ZHLOGIN=0x7f030007;
    public static final int app_name=0x7f030000;
    public static final int service_qq_cooguo=0x7f030001;
    public static final int service_qq_vg=0x7f030003;
    public static final int service_qq_zh=0x7f030005;
    public static final int service_tel_cooguo=0x7f030002;
    public static final int service_tel_vg=0x7f030004;
    public static final int service_tel_zh=0x7f030006;
    public static final int setting_extServive=0x7f03000b;
    public static final int setting_switchAccount=0x7f03000c;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f040000;
    public static final int AppTheme=0x7f040001;
  }
}
