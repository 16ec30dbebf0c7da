/*
 * Runs setup when its message queue goes idle: queueIdle installs a new RobotVerifyResultHandler
 * as BaseRobotVerifyActivity's static verifyResultHandler.
 */
package app.home.listeners;

import android.os.MessageQueue;

import app.net.client.RobotVerifyResultHandler;

import com.branelor.basic_core.ui.activity.BaseRobotVerifyActivity;
import com.branelor.worker.application.WorkerApp;

/**
 * 利用IdleHandler进行延迟初始化
 */
public final class IdleInitializer implements MessageQueue.IdleHandler {

    /**
     * 单例
     */
    public static final IdleInitializer instance = new IdleInitializer();

    @Override
    public final boolean queueIdle() {

        WorkerApp.Companion.getContext();
        BaseRobotVerifyActivity.verifyResultHandler = new RobotVerifyResultHandler();

        // Returning false removes this handler after one run.
        return false;
    }
}
