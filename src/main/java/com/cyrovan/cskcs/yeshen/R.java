package com.cyrovan.cskcs.yeshen;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int sfonlie_splash_image_0 = 2130837506;
    }

    public static final class string {
        public static final int AppExit = 2130903049;
        public static final int RoleUpgrade = 2130903050;
        public static final int SubmitLoginInfo = 2130903048;
        public static final int ZHLOGIN = 2130903047;
        public static final int app_name = 2130903040;
        public static final int service_qq_cooguo = 2130903041;
        public static final int service_qq_vg = 2130903043;
        public static final int service_qq_zh = 2130903045;
        public static final int service_tel_cooguo = 2130903042;
        public static final int service_tel_vg = 2130903044;
        public static final int service_tel_zh = 2130903046;
        public static final int setting_extServive = 2130903051;
        public static final int setting_switchAccount = 2130903052;
    }

    public static final class style {
        public static final int AppBaseTheme = 2130968576;
        public static final int AppTheme = 2130968577;
    }
}
