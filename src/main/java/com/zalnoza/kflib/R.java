package com.zalnoza.kflib;

public final class R {
    public static final class drawable {
        public static final int icon_chat_back = 2131166020;
        public static final int icon_kf_investigate_select = 2131166041;
        public static final int icon_kf_investigate_unselect = 2131166042;
        public static final int icon_kfchat_emoji_flag = 2131166044;
        public static final int icon_kfchat_evaluate = 2131166045;
        public static final int icon_kfchat_file = 2131166046;
        public static final int icon_kfchat_image = 2131166047;
        public static final int icon_kfchat_keybroad = 2131166048;
        public static final int icon_kfchat_kf_default_avatar = 2131166049;
        public static final int icon_kfchat_more = 2131166050;
        public static final int icon_kfchat_user_defalt_avatar = 2131166051;
        public static final int icon_kfchat_voice = 2131166052;
        public static final int kf_chatfrom_bg_normal = 2131166072;
        public static final int kf_chatto_bg_normal = 2131166080;
        public static final int kf_chatto_bg_normal2 = 2131166081;
        public static final int kf_shape_white_raduis_8 = 2131166129;
        public static final int shape_kfchat_voice_bg = 2131166157;
    }

    public static final class string {
        public static final int app_name = 2131624059;
    }
}
