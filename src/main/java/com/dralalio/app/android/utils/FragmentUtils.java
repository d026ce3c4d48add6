/*
 * Adds a fragment to a container view in a single transaction committed with state loss allowed.
 */
package com.dralalio.app.android.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment的工具类
 */
public class FragmentUtils {
    /**
     * 在指定的容器中添加一个Fragment
     */
    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, int containerId) {
        // Both arguments are checked before any transaction begins.
        ObjectUtils.requireNonNull(fm);
        ObjectUtils.requireNonNull(fragment);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerId, fragment);
        // commitAllowingStateLoss lets this run after the host has saved its state, at the cost
        // that the add may be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }
}
