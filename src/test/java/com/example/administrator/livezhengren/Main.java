package com.example.administrator.livezhengren;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: `mvn -q test-compile exec:java` runs StartLauncher (the app under Robolectric) outside surefire. */
public class Main {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(StartLauncher.class);
        for (Failure f : r.getFailures()) {
            System.out.println("FAILURE " + f.getTestHeader() + ": " + f.getTrace());
        }
        // Robolectric leaves non-daemon threads behind: exit explicitly, with the result as exit code.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
