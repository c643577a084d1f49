package com.zenviren.common.interfase;

/**
 * Hooks for an activity's pause, resume and destroy steps.
 */
public interface IActivity
{

    /**
     * activity暂停
     */
    void onPause();
    /**
     * activity resume
     */
    void onResume();

    /**
     * activity destory
     */
    void onDestory();
}
