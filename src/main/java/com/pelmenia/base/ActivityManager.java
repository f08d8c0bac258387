/*
 * Keeps one process-wide stack of activities that callers push and remove. Finishing goes through
 * finishActivity, which drops the activity from the stack before calling finish on it.
 */
package com.pelmenia.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities, newest on top.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activities = new Stack<Activity>();

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Skips an activity that is already present, so each one sits on the stack only once.
        if (!activities.contains(activity)) {
            activities.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getCurrentActivity() {
        // Returns null on an empty stack rather than letting peek throw EmptyStackException.
        return activities.isEmpty() ? null : activities.peek();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishAllExcept(Activity keep) {
        // Iterates over a copy because finishActivity removes from the stack; removing while
        // iterating the Stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity != keep) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            finishActivity(activity);
        }
    }
}
