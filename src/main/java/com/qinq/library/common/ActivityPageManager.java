package com.qinq.library.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The open activities, oldest first. BaseActivity adds each one in onCreate and removes it in onDestroy.
 */
public class ActivityPageManager {

    private static final ActivityPageManager INSTANCE = new ActivityPageManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityPageManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The tracked activities that are not already finishing, oldest first. */
    private List<Activity> open() {
        List<Activity> open = new ArrayList<>();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                open.add(activity);
            }
        }
        return open;
    }

    public void finishAllActivity() {
        for (Activity activity : open()) {
            activity.finish();
        }
    }

    /** Finishes every open activity whose class is not cls. */
    public void finishActivityExcept(Class<?> cls) {
        finishActivityExcept(Collections.<Class<?>>singletonList(cls));
    }

    /** Finishes every open activity whose class is not in classes. */
    public void finishActivityExcept(List<Class<?>> classes) {
        for (Activity activity : open()) {
            if (!classes.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /** Finishes the count most recently opened activities. */
    public void finishLastIndexActivity(int count) {
        List<Activity> open = open();
        for (int i = Math.max(0, open.size() - count); i < open.size(); i++) {
            open.get(i).finish();
        }
    }
}
