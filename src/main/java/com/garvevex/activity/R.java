package com.garvevex.activity;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int all_icon=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int goback_icon=0x7f020002;
        public static final int home_bottom001=0x7f020003;
        public static final int home_bottom002=0x7f020004;
        public static final int home_bottom003=0x7f020005;
        public static final int home_bottom004=0x7f020006;
        public static final int home_bottom01=0x7f020007;
        public static final int home_bottom02=0x7f020008;
        public static final int home_bottom03=0x7f020009;
        public static final int home_bottom04=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int index_icon01=0x7f02000c;
        public static final int index_icon02=0x7f02000d;
        public static final int index_icon03=0x7f02000e;
        public static final int index_icon04=0x7f02000f;
        public static final int index_icon05=0x7f020010;
        public static final int index_icon06=0x7f020011;
        public static final int index_icon07=0x7f020012;
        public static final int index_icon08=0x7f020013;
        public static final int index_icon09=0x7f020014;
        public static final int launcher=0x7f020015;
        public static final int notification=0x7f020016;
    }
    public static final class id {
        public static final int base_bottom=0x7f080022;
        public static final int base_bottom_client=0x7f080029;
        public static final int base_bottom_client_img=0x7f08002a;
        public static final int base_bottom_client_text=0x7f08002b;
        public static final int base_bottom_index=0x7f080023;
        public static final int base_bottom_index_img=0x7f080024;
        public static final int base_bottom_index_text=0x7f080025;
        public static final int base_bottom_my=0x7f08002c;
        public static final int base_bottom_my_img=0x7f08002d;
        public static final int base_bottom_my_text=0x7f08002e;
        public static final int base_bottom_refresh=0x7f080026;
        public static final int base_bottom_refresh_img=0x7f080027;
        public static final int base_bottom_refresh_text=0x7f080028;
        public static final int base_btn_goback=0x7f080030;
        public static final int base_title=0x7f080031;
        public static final int base_titlebar=0x7f08002f;
        public static final int include_bottom=0x7f080001;
        public static final int include_titlebar=0x7f080000;
        public static final int index_iconimage01=0x7f080005;
        public static final int index_iconimage02=0x7f080008;
        public static final int index_iconimage03=0x7f08000b;
        public static final int index_iconimage04=0x7f08000f;
        public static final int index_iconimage05=0x7f080012;
        public static final int index_iconimage06=0x7f080015;
        public static final int index_iconimage07=0x7f080019;
        public static final int index_iconimage08=0x7f08001c;
        public static final int index_iconimage09=0x7f08001f;
        public static final int index_iconlayout01=0x7f080004;
        public static final int index_iconlayout02=0x7f080007;
        public static final int index_iconlayout03=0x7f08000a;
        public static final int index_iconlayout04=0x7f08000e;
        public static final int index_iconlayout05=0x7f080011;
        public static final int index_iconlayout06=0x7f080014;
        public static final int index_iconlayout07=0x7f080018;
        public static final int index_iconlayout08=0x7f08001b;
        public static final int index_iconlayout09=0x7f08001e;
        public static final int index_icontext01=0x7f080006;
        public static final int index_icontext02=0x7f080009;
        public static final int index_icontext03=0x7f08000c;
        public static final int index_icontext04=0x7f080010;
        public static final int index_icontext05=0x7f080013;
        public static final int index_icontext06=0x7f080016;
        public static final int index_icontext07=0x7f08001a;
        public static final int index_icontext08=0x7f08001d;
        public static final int index_icontext09=0x7f080020;
        public static final int index_tablelayout=0x7f080002;
        public static final int index_tablerow1=0x7f080003;
        public static final int index_tablerow2=0x7f08000d;
        public static final int index_tablerow3=0x7f080017;
        public static final int launch_logo=0x7f080021;
        public static final int notificationImage=0x7f080032;
        public static final int notificationPercent=0x7f080034;
        public static final int notificationProgress=0x7f080035;
        public static final int notificationTitle=0x7f080033;
        public static final int webView1=0x7f080036;
        public static final int welcomeLayout=0x7f080037;
        public static final int welcomeWebview=0x7f080038;
    }
    public static final class layout {
        public static final int activity_client=0x7f030000;
        public static final int activity_index=0x7f030001;
        public static final int activity_launcher=0x7f030002;
        public static final int base_bottom=0x7f030003;
        public static final int base_titlebar=0x7f030004;
        public static final int notification_item=0x7f030005;
        public static final int web_view=0x7f030006;
        public static final int welcome_activity=0x7f030007;
    }
    public static final class raw {
        public static final int androidpn=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int catchhouse_manager=0x7f060002;
        public static final int client_manager=0x7f060003;
        public static final int daydata_manager=0x7f060007;
        public static final int exitText=0x7f06000b;
        public static final int exitToIndexText=0x7f06000c;
        public static final int iwantadd_manager=0x7f060009;
        public static final int mission_manager=0x7f060005;
        public static final int refreshhouse_manager=0x7f060004;
        public static final int sellhouse_manager=0x7f060001;
        public static final int specialcommunity_manager=0x7f060006;
        public static final int title_activity_client=0x7f06000a;
        public static final int trust_manager=0x7f060008;
		public static final int bottom_client = 0x7f06000f;
		public static final int bottom_index = 0x7f06000d;
		public static final int bottom_my = 0x7f060010;
		public static final int bottom_refresh = 0x7f06000e;
		public static final int functionDeveloping=0x7f060011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
