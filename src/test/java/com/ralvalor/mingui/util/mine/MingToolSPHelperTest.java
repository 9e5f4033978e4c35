package com.ralvalor.mingui.util.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.ralvalor.mingui.util.InitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SP helper's defaults that the login checks (person-2/3, CORE-1) rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MingToolSPHelperTest {

    @Before
    public void setUp() {
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        MingToolSPHelper.getInstance("SP_NAME_APP").clear();
    }

    @Test
    public void absentKeysGiveTheDefaults() {
        MingToolSPHelper user = MingToolSPHelper.getInstance("SP_NAME_USER");
        assertEquals(-1, user.getInt("SP_USERID"));
        assertEquals(0, user.getInt("SP_USERID", 0));
        assertEquals("", user.getString("SP_USERTOKEN"));
        assertFalse(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY"));
        assertTrue(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISFIRST_ENTERAPP", true));
        assertFalse(UserLoginChecker.isLoggedIn());
    }

    @Test
    public void storedValuesWinAndClearEmptiesOneFileOnly() {
        MingToolSPHelper user = MingToolSPHelper.getInstance("SP_NAME_USER");
        user.put("SP_USERID", 0);
        user.put("SP_USERNAME", "张三");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISFIRST_ENTERAPP", false);
        assertTrue(UserLoginChecker.isLoggedIn());
        assertEquals("张三", user.getString("SP_USERNAME", "x"));

        user.clear();
        assertFalse(UserLoginChecker.isLoggedIn());
        assertFalse(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISFIRST_ENTERAPP", true));
    }
}
