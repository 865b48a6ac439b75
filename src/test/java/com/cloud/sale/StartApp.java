package com.cloud.sale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of the test run): the backend stand-in on loopback, the launcher screen, a
 * login as the account in -Daccount (the boss by default), and what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = AppSession.login(System.getProperty("account", "13800000001"));
        System.out.println("== MainActivity: tabs " + LoginTest.tabs(main));
        System.out.println(String.join(" | ", AppSession.texts(main.getWindow().getDecorView())));
    }
}
