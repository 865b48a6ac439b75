/*
 * Keeps a static stack of live activities, with the most recently added on top, and offers lookups
 * and bulk finishing over it. Callers must pair addActivity and removeActivity themselves. Each
 * kill method both finishes activities and drops them from the stack, except killActivitiesInTop,
 * which only finishes them. Most methods are synchronized on the class so stack changes don't
 * interleave; contais and killActivitiesInTop are not.
 */
package com.belnovo.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;

public class AppMgr {

    /**
     * 记录已激活的activity
     */
    private static Stack<Activity> mActivitiesStack = new Stack<Activity>();


    /**
     * 私有的构造函数
     */
    private AppMgr() {
    }

    /**
     * 获取当前Activity堆栈。
     */
    public static synchronized Stack<Activity> getActivitiesStack() {
        // Returns the live stack itself, so changes made by callers alter the state every method
        // here sees.
        return mActivitiesStack;
    }

    /**
     * 激活一个activity
     */
    public static synchronized void addActivity(Activity activity) {

        if (activity == null) {
            return;
        }
        // Only an activity whose simple name is MainActivity is moved to the top when added again;
        // any other activity pushed twice appears twice.
        if (activity.getClass().getSimpleName().equals("MainActivity") && mActivitiesStack.contains(activity)) {
            mActivitiesStack.remove(activity);
        }

        mActivitiesStack.push(activity);
    }


    /**
     * 反激活一个activity
     */
    public static synchronized void removeActivity(Activity activity) {

        if (activity == null) {
            return;
        }
        mActivitiesStack.remove(activity);
    }


    /**
     * 关闭指定的Activity列表
     *
     * @param activitys
     */
    public static synchronized void killActivities(Activity... activitys) {
        for (Activity activity : activitys) {
            mActivitiesStack.remove(activity);
            activity.finish();
        }
    }


    public static synchronized boolean isActivityExist(Class<?> cls) {
        for (Activity activity : getActivitiesStack()) {
            // Matches the exact class, so instances of a subclass of cls don't count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 关闭指定Activity。
     */
    public static synchronized void killActivities(Class<?>... cls) {

        if (cls == null || cls.length == 0) {
            return;
        }

        Iterator<Activity> iterator = mActivitiesStack.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            for (Class<?> activityCls : cls) {
                // Matches by fully qualified class name and finishes every instance of each listed
                // class, not just the topmost.
                if (activity.getClass().getName().equals(activityCls.getName())) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 获取最顶层的Activity。
     */
    public static synchronized Activity getTopActivity() {
        if (mActivitiesStack.empty()) {
            return null;
        }
        return mActivitiesStack.peek();
    }

    /**
     * 获取栈内activity个数。
     */
    public static synchronized int size() {
        return mActivitiesStack.size();
    }


    /**
     * 关闭最顶层的Activity。
     */
    public static synchronized void killTopActivity() {
        killActivities(getTopActivity());
    }


    /**
     * 关闭所有Activity。
     */
    public static synchronized void killAllActivities() {
        // Pops from the top, so activities finish newest first.
        while (!mActivitiesStack.isEmpty()) {
            mActivitiesStack.pop().finish();
        }
    }


    /**
     * 关闭指定的Activity之外的Activity。
     *
     * @param activities 指定的Activity
     */
    public static synchronized void killActivitiesExcept(Activity... activities) {
        if (activities == null || activities.length == 0) {
            return;
        }

        Iterator<Activity> it = mActivitiesStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Compared with equals, that is, by instance; every activity not passed in is
            // finished, duplicates included.
            if (!Arrays.asList(activities).contains(activity)) {
                it.remove();
                activity.finish();
            }
        }
    }


    /**
     * 关闭指定Activity之外的Activity。
     */
    public static synchronized void killActivitiesExcept(Class<?>... cls) {
        if (cls == null || cls.length == 0) {
            return;
        }

        Iterator<Activity> iterator = mActivitiesStack.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            boolean contains = false;
            for (Class<?> activityCls : cls) {
                // Keeps every activity whose fully qualified class name matches one in cls. For
                // example, passing MainActivity.class keeps all its instances and finishes the
                // rest.
                if (activity.getClass().getName().equals(activityCls.getName())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                iterator.remove();
                activity.finish();
            }
        }
    }


    /**
     * 退出应用程序
     */
    public static synchronized void exit(Context context) {
        // Finishes every tracked activity, then kills the process; the context argument is not
        // used.
        killAllActivities();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }


    public static boolean contais(String className) {
        for (Activity activity : mActivitiesStack) {
            // Compares simple class names, unlike the Class-based methods, so classes with the
            // same simple name in different packages all match.
            if (activity.getClass().getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 关闭当前 activity 之上所有指定名字的 activity
     *
     * @param currentActivity 当前 activity
     * @param mainActivity    要关闭的 activity 类名
     */
    public static void killActivitiesInTop(Activity currentActivity, String mainActivity) {
        // indexOf returns -1 when currentActivity is absent, and then the scan covers the whole
        // stack.
        int index = mActivitiesStack.indexOf(currentActivity);

        //从当前activity 到栈顶 把 mainActivity 任务销毁。
        int size = mActivitiesStack.size();
        for (int i = size - 1; i > index; i--) {
            Activity activity = mActivitiesStack.get(i);
            if (activity.getClass().getName().equals(mainActivity)) {
                // Matches by fully qualified name, and matching activities are finished but left
                // in the stack. For example, stack [A, Cur, M, B, M] finishes both M entries above
                // Cur.
                mActivitiesStack.get(i).finish();
            }
        }
    }
}
