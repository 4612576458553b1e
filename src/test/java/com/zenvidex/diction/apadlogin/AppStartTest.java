/*
 * Launches the login screen with storage granted, then checks the version label, that login stays
 * unclickable while no phone is typed, and that URLs.getEducationCourseColumnList() does not begin
 * with the text "null".
 */
package com.zenvidex.diction.apadlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void launchShowsVersionAndLocksLoginUntilPhoneIsTyped() {
        grantStorage();
        MainActivity activity = launch();

        assertEquals("版本: 1.3.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_login).isClickable());
        assertFalse(URLs.getEducationCourseColumnList().startsWith("null"));
    }
}
