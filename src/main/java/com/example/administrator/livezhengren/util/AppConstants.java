/*
 * Holds shared constants: preference file names and the keys stored under them, generic slot keys
 * for handing values between screens, and a set of small integer codes. In the code shown here,
 * UserLoginChecker reads USER_ID_KEY from the USER_PREF_NAME file, and UmengInitializer writes
 * DEVICE_TOKEN_KEY into the APP_PREF_NAME file. Storage holds the string values, not the field
 * names. Changing a value therefore leaves anything already saved under the old string
 * unreachable.
 */
package com.example.administrator.livezhengren.util;

public class AppConstants {

    /**
     * Every string value in this class is distinct, so no two keys collide when they are used in
     * the same store.
     */
    public static final class KeyConstants {

        public static final String ABOUTUS_COMPANY_INTRO_KEY = "SP_ABOUTUS_COMPANYINTRO";
        public static final String ABOUTUS_PHONE_KEY = "SP_ABOUTUS_PHONE";
        public static final String ABOUTUS_EMAIL_KEY = "SP_ABOUTUS_EMAIL";

        /**
         * The TRANSMIT_ keys are numbered generic slots (ENTITY and ENTITY2, STRING to STRING4,
         * BOOLEAN and BOOLEAN2), so one receiver can take several values of the same kind without
         * clashing names.
         */
        public static final String TRANSMIT_FROM_WHERE = "TRANSMIT_FROMWHERE";//从哪里来的
        public static final String TRANSMIT_URL = "TRANSMIT_URL";//请求路径
        public static final String TRANSMIT_PHONE = "TRANSMIT_PHONE";//电话
        public static final String TRANSMIT_ENTITY = "TRANSMIT_ENTITY";//实体类
        public static final String TRANSMIT_ENTITY2 = "TRANSMIT_ENTITY2";//第二个实体类
        public static final String TRANSMIT_LIST = "TRANSMIT_LIST";//列表
        public static final String TRANSMIT_POSITION = "TRANSMIT_POSITION";//位置
        public static final String TRANSMIT_ID = "TRANSMIT_ID";//标识id
        public static final String TRANSMIT_STRING = "TRANSMIT_STRING";//通用字符串
        public static final String TRANSMIT_STRING2 = "TRANSMIT_STRING2";//第二个通用字符串
        public static final String TRANSMIT_STRING3 = "TRANSMIT_STRING3";//第三个通用字符串
        public static final String TRANSMIT_STRING4 = "TRANSMIT_STRING4";//第四个通用字符串
        public static final String TRANSMIT_TYPE = "TRANSMIT_TYPE";//类型
        public static final String TRANSMIT_BOOLEAN = "TRANSMIT_BOOLEAN";//布尔值
        public static final String TRANSMIT_BOOLEAN2 = "TRANSMIT_BOOLEAN2";//第二个布尔值
        public static final String TRANSMIT_NUMBER = "TRANSMIT_NUMBER";//数字
        public static final String TRANSMIT_ARRAY_STRING = "TRANSMIT_ARRAYSTRING";//字符串数组

        //sp 保存的key
        public final static String SERVICE_CODE_KEY = "SP_SERVICECOED";

        /**
         * Three space characters, so TextUtils.isEmpty treats it as non-empty, since that check
         * only looks for null or zero length.
         */
        public final static String BLANK_TEXT = "   ";//空格
        public final static String USER_PREF_NAME = "SP_NAME_USER";
        /**
         * Stored as an int, and UserLoginChecker treats a missing entry or the value -1 as logged
         * out.
         */
        public final static String USER_ID_KEY = "SP_USERID";
        public final static String USER_NAME_KEY = "SP_USERNAME";
        public final static String USER_PHONE_KEY = "SP_USERPHONE";
        public final static String USER_AVATAR_KEY = "SP_USERAVATAR";
        public final static String USER_REALNAME_KEY = "SP_USERREALNAME";
        public final static String USER_TYPE_KEY = "SP_USERTYPE";
        public final static String USER_TOKEN_KEY = "SP_USERTOKEN";
        public final static String USER_OVERBUY_COURSETYPES_KEY = "SP_USER_OVERBUY_COURSETYPES";

        public final static String APP_PREF_NAME = "SP_NAME_APP";
        /**
         * Written by the push registration success callback in UmengInitializer with the token it
         * receives.
         */
        public final static String DEVICE_TOKEN_KEY = "SP_DEVICETOKEN";
        public final static String AUTO_PLAY_NEXT_KEY = "SP_IS_AUTO_PLAY_NEXT";//是否自动播放下一个视频
        public static final String ALLOW_PHONENET_PLAY_KEY = "SP_IS_ALLOW_PHONENET_PLAY";//手机网络下是否允许播放
        public static final String ALLOW_PHONENET_DOWNLOAD_KEY = "SP_IS_ALLOW_PHONENET_DOWNLOAD";//手机网络下是否允许下载
        public final static String THEME_MODEL_KEY = "SP_THEME_MODEL";//主题模式
        public final static String EXAM_DO_POSITION_KEY = "SP_EXAM_DO_POSITION";//保存当前试题的位置
        public final static String FIRST_ENTER_APP_KEY = "SP_ISFIRST_ENTERAPP";//第一次启动APP
        public final static String HOME_GUIDE_SHOWN_KEY = "SP_ISSHOWED_HOMEGUIDE";//首页引导指示是否展示过
        public final static String EXAM_GUIDE_SHOWN_KEY = "SP_ISSHOWED_EXAMGUIDE";//考试页引导指示是否展示过

        public final static String PRIVACY_AGREED_KEY = "SP_USER_ISAGREEPRIVACYPROTOCOL";//是否同意隐私保护协议


        public final static String SIGN_KEY = "SP_SIGN";//签名
        public final static String SIGN_SECRET_KEY = "SP_SIGN_KEY";//签名加密串

        public static final String SELECT_MAJOR_PARENT_ID_KEY = "SP_SELECTMAJOR_PARENTID";
        public static final String SELECT_MAJOR_COURSE_ID_KEY = "SP_SELECTMAJOR_COURSEID";
        public static final String SELECT_MAJOR_COURSE_NAME_KEY = "SP_SELECTMAJOR_COURSENAME";
    }

    /**
     * Plain int codes. ALT_VALUE_0 and ALT_VALUE_1 equal VALUE_0 and VALUE_1, so a stored or
     * compared number alone cannot tell the two sets apart.
     */
    public static final class IntConstants {
        public static final int VALUE_0 = 0;
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;

        public static final int ALT_VALUE_0 = 0;
        public static final int ALT_VALUE_1 = 1;


    }
}
