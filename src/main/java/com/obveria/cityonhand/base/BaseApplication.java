package com.obveria.cityonhand.base;

import android.app.Activity;
import android.app.Application;

import com.obveria.cityonhand.app.CityOnHandApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The application base: the running instance, the second user id and a list of screens that one
 * flow (recharge, payment) collects with addActivity and closes together with removeActivity.
 */
public class BaseApplication extends Application {

    public static BaseApplication INSTANCE;

    /**
     * The app settings of the start-up call (MainActivity.updateApp), read by MainJsonUtil.
     */
    public static Map<String, String> MainJsonObjMap;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }

    /**
     * The user's u_id (UserPF.readUserId), as the screens send it beside or instead of readUserId.
     */
    public String getUserId_2() {
        return CityOnHandApplication.UserPF.readUserId();
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every collected screen and empties the list.
     */
    public void removeActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
